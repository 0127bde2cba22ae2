/*
 * Gives Koin a function that builds a new ProfileDateViewModelSliceImpl on every resolution.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.ProfileDateViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [ProfileDateViewModelSliceImpl]
 */
internal object ProfileDateViewModelSliceFactory : Function2<Scope, ParametersHolder, ProfileDateViewModelSliceImpl> {
  /**
   * Neither argument is read; the constructor takes none.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileDateViewModelSliceImpl = ProfileDateViewModelSliceImpl()
}
