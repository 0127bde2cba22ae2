/*
 * Builds an AddToCartUseCaseImpl for Koin, taking its CartManager from the scope that requests it.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.usecase.cart.AddToCartUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddToCartUseCaseImplDefinition : Function2<Scope, ParametersHolder, AddToCartUseCaseImpl> {
  /**
   * Each call constructs a new instance; Koin's get throws if the scope cannot resolve a
   * CartManager.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): AddToCartUseCaseImpl =
      AddToCartUseCaseImpl(scope.get(CartManager::class))
}
