/*
 * Builds a GetOrderByIdUseCaseImpl whose OrderRepo comes from the scope Koin supplies; any
 * parameters given to invoke are dropped, with null forwarded to the lookup.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.order.OrderRepo
import com.solrara.gm.domain.usecase.order.GetOrderByIdUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetOrderByIdUseCaseFactory : Function2<Scope, ParametersHolder,
    GetOrderByIdUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetOrderByIdUseCaseImpl(
    orderRepo = scope.get<OrderRepo>(parameters = null),
  )
}
