/*
 * Produces a GetAllOrdersUseCaseImpl from the given Koin scope by resolving its OrderRepo
 * dependency there; the ParametersHolder argument plays no part.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.order.OrderRepo
import com.solrara.gm.domain.usecase.order.GetAllOrdersUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetAllOrdersUseCaseFactory : Function2<Scope, ParametersHolder,
    GetAllOrdersUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetAllOrdersUseCaseImpl(
    orderRepo = scope.get<OrderRepo>(parameters = null),
  )
}
