/*
 * Provides Koin with a function that instantiates OnboardingDateViewModelSliceImpl each time the
 * definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.OnboardingDateViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [OnboardingDateViewModelSliceImpl]
 */
internal object OnboardingDateViewModelSliceFactory : Function2<Scope, ParametersHolder, OnboardingDateViewModelSliceImpl> {
  /**
   * Scope and parameters are unused; the empty constructor needs no dependencies.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingDateViewModelSliceImpl = OnboardingDateViewModelSliceImpl()
}
