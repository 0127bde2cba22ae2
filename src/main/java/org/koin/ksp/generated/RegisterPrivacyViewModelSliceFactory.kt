/*
 * Hands Koin a function that creates a new RegisterPrivacyViewModelSliceImpl whenever this
 * definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.RegisterPrivacyViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [RegisterPrivacyViewModelSliceImpl]
 */
internal object RegisterPrivacyViewModelSliceFactory : Function2<Scope, ParametersHolder, RegisterPrivacyViewModelSliceImpl> {
  /**
   * Neither scope nor parameters are consulted, because the constructor takes no arguments.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterPrivacyViewModelSliceImpl = RegisterPrivacyViewModelSliceImpl()
}
