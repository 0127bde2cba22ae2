/*
 * Gives Koin a function that creates a fresh LoginButtonViewModelSliceImpl whenever this
 * definition is requested.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.LoginButtonViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [LoginButtonViewModelSliceImpl]
 */
internal object LoginButtonViewModelSliceFactory : Function2<Scope, ParametersHolder, LoginButtonViewModelSliceImpl> {
  /**
   * Scope and parameters go unused; the no-argument constructor needs nothing from them.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginButtonViewModelSliceImpl = LoginButtonViewModelSliceImpl()
}
