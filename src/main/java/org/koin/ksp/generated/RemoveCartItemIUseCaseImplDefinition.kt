package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.usecase.cart.RemoveCartItemIUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends only on CartManager, which is looked up by class each time this factory is invoked.
 */
internal object RemoveCartItemIUseCaseImplDefinition : Function2<Scope, ParametersHolder, RemoveCartItemIUseCaseImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): RemoveCartItemIUseCaseImpl =
      RemoveCartItemIUseCaseImpl(scope.get(CartManager::class))
}
