/*
 * Gives Koin a factory for UpdateQuantityUseCaseImpl, supplying CartManager from the scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.usecase.cart.UpdateQuantityUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateQuantityUseCaseImplDefinition : Function2<Scope, ParametersHolder, UpdateQuantityUseCaseImpl> {
  /**
   * Resolves the same CartManager type as the add and remove factories, so all three receive
   * whatever instance that binding yields.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): UpdateQuantityUseCaseImpl =
      UpdateQuantityUseCaseImpl(scope.get(CartManager::class))
}
