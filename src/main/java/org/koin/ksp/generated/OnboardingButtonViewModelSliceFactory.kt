/*
 * Provides Koin with a function that instantiates OnboardingButtonViewModelSliceImpl each time the
 * definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.OnboardingButtonViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [OnboardingButtonViewModelSliceImpl]
 */
internal object OnboardingButtonViewModelSliceFactory : Function2<Scope, ParametersHolder, OnboardingButtonViewModelSliceImpl> {
  /**
   * Takes nothing from scope or parameters, so each call returns an independent instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingButtonViewModelSliceImpl = OnboardingButtonViewModelSliceImpl()
}
