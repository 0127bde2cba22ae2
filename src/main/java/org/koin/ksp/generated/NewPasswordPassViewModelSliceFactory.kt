/*
 * Supplies Koin with a function that constructs a new NewPasswordPassViewModelSliceImpl on each
 * resolution of this definition.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.NewPasswordPassViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [NewPasswordPassViewModelSliceImpl]
 */
internal object NewPasswordPassViewModelSliceFactory : Function2<Scope, ParametersHolder, NewPasswordPassViewModelSliceImpl> {
  /**
   * The arguments exist only to satisfy Function2; neither is read here.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): NewPasswordPassViewModelSliceImpl = NewPasswordPassViewModelSliceImpl()
}
