/*
 * Supplies Koin with a function that constructs a new NewPasswordOtpViewModelSliceImpl on each
 * resolution.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.NewPasswordOtpViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [NewPasswordOtpViewModelSliceImpl]
 */
internal object NewPasswordOtpViewModelSliceFactory : Function2<Scope, ParametersHolder, NewPasswordOtpViewModelSliceImpl> {
  /**
   * Scope and parameters stay unused; the class is built with its no-argument constructor.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): NewPasswordOtpViewModelSliceImpl = NewPasswordOtpViewModelSliceImpl()
}
