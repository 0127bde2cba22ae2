/*
 * Hands Koin a function that builds a ForgotPasswordEmailViewModelSliceImpl from a String looked
 * up in the requesting scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ForgotPasswordEmailViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [ForgotPasswordEmailViewModelSliceImpl]
 */
internal object ForgotPasswordEmailViewModelSliceFactory : Function2<Scope, ParametersHolder, ForgotPasswordEmailViewModelSliceImpl> {
  /**
   * Only the scope is used; passed parameters are ignored, and the lookup throws if no String
   * definition is reachable from that scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ForgotPasswordEmailViewModelSliceImpl = ForgotPasswordEmailViewModelSliceImpl(scope.get<String>())
}
