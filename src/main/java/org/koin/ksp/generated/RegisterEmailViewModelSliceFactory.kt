/*
 * Hands Koin a function that creates a new RegisterEmailViewModelSliceImpl whenever this
 * definition is resolved.
 */
package org.koin.ksp.generated

import com.solrara.gm.ui.viewmodel.RegisterEmailViewModelSliceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for class : [RegisterEmailViewModelSliceImpl]
 */
internal object RegisterEmailViewModelSliceFactory : Function2<Scope, ParametersHolder, RegisterEmailViewModelSliceImpl> {
  /**
   * Scope and parameters are present only to fit Function2 and are not read.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterEmailViewModelSliceImpl = RegisterEmailViewModelSliceImpl()
}
