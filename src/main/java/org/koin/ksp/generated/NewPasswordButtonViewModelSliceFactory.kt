/*
 * Supplies Koin with a function that constructs a new NewPasswordButtonViewModelSliceImpl on each
 * resolution of this definition.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.NewPasswordButtonViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [NewPasswordButtonViewModelSliceImpl]
 */
internal object NewPasswordButtonViewModelSliceFactory : Function2<Scope, ParametersHolder, NewPasswordButtonViewModelSliceImpl> {
  /**
   * Nothing is pulled from the scope or parameters; the constructor takes no arguments.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): NewPasswordButtonViewModelSliceImpl = NewPasswordButtonViewModelSliceImpl()
}
