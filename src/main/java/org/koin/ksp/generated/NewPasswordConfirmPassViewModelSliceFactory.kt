/*
 * Supplies Koin with a function that constructs a new NewPasswordConfirmPassViewModelSliceImpl on
 * each resolution of this definition.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.NewPasswordConfirmPassViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [NewPasswordConfirmPassViewModelSliceImpl]
 */
internal object NewPasswordConfirmPassViewModelSliceFactory : Function2<Scope, ParametersHolder, NewPasswordConfirmPassViewModelSliceImpl> {
  /**
   * Both arguments are ignored, so extra parameters passed at lookup have no effect.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): NewPasswordConfirmPassViewModelSliceImpl = NewPasswordConfirmPassViewModelSliceImpl()
}
