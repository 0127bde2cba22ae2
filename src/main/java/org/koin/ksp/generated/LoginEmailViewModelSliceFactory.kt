/*
 * Gives Koin a function that creates a fresh LoginEmailViewModelSliceImpl whenever this definition
 * is requested.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.LoginEmailViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [LoginEmailViewModelSliceImpl]
 */
internal object LoginEmailViewModelSliceFactory : Function2<Scope, ParametersHolder, LoginEmailViewModelSliceImpl> {
  /**
   * Ignores both arguments and calls the empty constructor, so every call yields a separate
   * instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginEmailViewModelSliceImpl = LoginEmailViewModelSliceImpl()
}
