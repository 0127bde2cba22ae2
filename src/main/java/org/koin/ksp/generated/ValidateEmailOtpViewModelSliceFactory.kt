/*
 * Hands Koin a function that creates a new ValidateEmailOtpViewModelSliceImpl whenever this
 * definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ValidateEmailOtpViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [ValidateEmailOtpViewModelSliceImpl]
 */
internal object ValidateEmailOtpViewModelSliceFactory : Function2<Scope, ParametersHolder, ValidateEmailOtpViewModelSliceImpl> {
  /**
   * Scope and parameters are unused; each invocation returns its own freshly constructed instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ValidateEmailOtpViewModelSliceImpl = ValidateEmailOtpViewModelSliceImpl()
}
