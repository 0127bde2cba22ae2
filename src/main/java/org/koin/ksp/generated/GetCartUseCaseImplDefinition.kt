/*
 * A Koin definition function that builds GetCartUseCaseImpl from the scope's CartManager.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.usecase.cart.GetCartUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCartUseCaseImplDefinition : Function2<Scope, ParametersHolder, GetCartUseCaseImpl> {
  /**
   * params goes unused; Koin's get throws if the scope can resolve no CartManager.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetCartUseCaseImpl =
      GetCartUseCaseImpl(scope.get(CartManager::class))
}
