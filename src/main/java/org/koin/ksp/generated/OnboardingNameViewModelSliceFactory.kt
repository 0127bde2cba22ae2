/*
 * Provides Koin with a function that instantiates OnboardingNameViewModelSliceImpl each time the
 * definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.OnboardingNameViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [OnboardingNameViewModelSliceImpl]
 */
internal object OnboardingNameViewModelSliceFactory : Function2<Scope, ParametersHolder, OnboardingNameViewModelSliceImpl> {
  /**
   * Ignores scope and parameters, so lookup arguments change nothing about the result.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingNameViewModelSliceImpl = OnboardingNameViewModelSliceImpl()
}
