/*
 * Gives Koin a function that creates a fresh LoginPassViewModelSliceImpl whenever this definition
 * is requested.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.LoginPassViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [LoginPassViewModelSliceImpl]
 */
internal object LoginPassViewModelSliceFactory : Function2<Scope, ParametersHolder, LoginPassViewModelSliceImpl> {
  /**
   * Scope and parameters are accepted only to match Function2 and are never read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginPassViewModelSliceImpl = LoginPassViewModelSliceImpl()
}
