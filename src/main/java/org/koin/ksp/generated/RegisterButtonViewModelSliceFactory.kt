/*
 * Hands Koin a function that creates a new RegisterButtonViewModelSliceImpl whenever this
 * definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.RegisterButtonViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [RegisterButtonViewModelSliceImpl]
 */
internal object RegisterButtonViewModelSliceFactory : Function2<Scope, ParametersHolder, RegisterButtonViewModelSliceImpl> {
  /**
   * Nothing comes from the scope or parameters; the constructor is empty.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterButtonViewModelSliceImpl = RegisterButtonViewModelSliceImpl()
}
