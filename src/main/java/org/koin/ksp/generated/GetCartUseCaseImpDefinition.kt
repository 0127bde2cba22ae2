package org.koin.ksp.generated

import com.solrara.gm.domain.common.CartManager
import com.solrara.gm.domain.usecase.cart.GetCartUseCaseImp

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the CartManager resolved from the scope. Without that binding, creation throws.
 */
internal object GetCartUseCaseImpDefinition : Function2<Scope, ParametersHolder, GetCartUseCaseImp> {
  override fun invoke(scope: Scope, params: ParametersHolder): GetCartUseCaseImp =
      GetCartUseCaseImp(scope.get(CartManager::class))
}
