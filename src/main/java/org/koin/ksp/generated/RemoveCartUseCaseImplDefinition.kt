/*
 * Builds RemoveCartUseCaseImpl for Koin with a CartManager from the scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.usecase.cart.RemoveCartUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveCartUseCaseImplDefinition : Function2<Scope, ParametersHolder, RemoveCartUseCaseImpl> {
  /**
   * Like the add and quantity factories, this resolves CartManager, so its Koin binding decides
   * whether they share one instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): RemoveCartUseCaseImpl =
      RemoveCartUseCaseImpl(scope.get(CartManager::class))
}
