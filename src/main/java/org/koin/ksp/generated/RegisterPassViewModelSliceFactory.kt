/*
 * Hands Koin a function that creates a new RegisterPassViewModelSliceImpl whenever this definition
 * is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.RegisterPassViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [RegisterPassViewModelSliceImpl]
 */
internal object RegisterPassViewModelSliceFactory : Function2<Scope, ParametersHolder, RegisterPassViewModelSliceImpl> {
  /**
   * Ignores both arguments and returns a separate instance on each call.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterPassViewModelSliceImpl = RegisterPassViewModelSliceImpl()
}
