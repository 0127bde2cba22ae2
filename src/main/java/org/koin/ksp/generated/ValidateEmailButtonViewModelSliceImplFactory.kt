/*
 * Creates a ValidateEmailButtonViewModelSliceImpl with its no-argument constructor, ignoring both
 * the scope and params.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ValidateEmailButtonViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It holds no state, so the single object can serve every resolution.
 */
internal object ValidateEmailButtonViewModelSliceImplFactory : Function2<Scope, ParametersHolder, ValidateEmailButtonViewModelSliceImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): ValidateEmailButtonViewModelSliceImpl = ValidateEmailButtonViewModelSliceImpl()
}
