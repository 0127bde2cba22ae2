/*
 * Gives Koin a function that builds a new ProfileNameViewModelSliceImpl on every resolution.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ProfileNameViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [ProfileNameViewModelSliceImpl]
 */
internal object ProfileNameViewModelSliceFactory : Function2<Scope, ParametersHolder, ProfileNameViewModelSliceImpl> {
  /**
   * Scope and parameters are ignored in favour of the no-argument constructor.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileNameViewModelSliceImpl = ProfileNameViewModelSliceImpl()
}
