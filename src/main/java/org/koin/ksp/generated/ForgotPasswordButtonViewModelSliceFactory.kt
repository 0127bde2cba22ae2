/*
 * Hands Koin a two-argument function that builds a new ForgotPasswordButtonViewModelSliceImpl each
 * time this definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ForgotPasswordButtonViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [ForgotPasswordButtonViewModelSliceImpl]
 */
internal object ForgotPasswordButtonViewModelSliceFactory : Function2<Scope, ParametersHolder, ForgotPasswordButtonViewModelSliceImpl> {
  /**
   * Neither the scope nor the parameters are read, because the constructor takes no arguments.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ForgotPasswordButtonViewModelSliceImpl = ForgotPasswordButtonViewModelSliceImpl()
}
