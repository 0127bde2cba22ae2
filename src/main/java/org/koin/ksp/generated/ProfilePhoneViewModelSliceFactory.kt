/*
 * Gives Koin a function that builds a new ProfilePhoneViewModelSliceImpl on every resolution of
 * this definition.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ProfilePhoneViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [ProfilePhoneViewModelSliceImpl]
 */
internal object ProfilePhoneViewModelSliceFactory : Function2<Scope, ParametersHolder, ProfilePhoneViewModelSliceImpl> {
  /**
   * Both arguments go unused, so any parameters passed at lookup are dropped.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfilePhoneViewModelSliceImpl = ProfilePhoneViewModelSliceImpl()
}
