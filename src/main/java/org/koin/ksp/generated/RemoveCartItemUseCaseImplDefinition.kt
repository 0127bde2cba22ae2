/*
 * A Koin definition function that builds RemoveCartItemUseCaseImpl, handing it the CartManager
 * resolved from the scope it is called with.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.usecase.cart.RemoveCartItemUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveCartItemUseCaseImplDefinition : Function2<Scope, ParametersHolder, RemoveCartItemUseCaseImpl> {
  /**
   * The parameters holder is never read.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): RemoveCartItemUseCaseImpl =
      RemoveCartItemUseCaseImpl(scope.get(CartManager::class))
}
