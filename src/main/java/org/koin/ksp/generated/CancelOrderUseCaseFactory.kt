/*
 * Builds a CancelOrderUseCaseImpl as a Koin definition function, resolving its OrderRepo from the
 * passed scope; the ParametersHolder is never read, and the lookup gets null parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.order.OrderRepo
import com.solrara.gm.domain.usecase.order.CancelOrderUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CancelOrderUseCaseFactory : Function2<Scope, ParametersHolder,
    CancelOrderUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = CancelOrderUseCaseImpl(
    orderRepo = scope.get<OrderRepo>(parameters = null),
  )
}
