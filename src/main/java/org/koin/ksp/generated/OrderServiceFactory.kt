/*
 * Constructs an OrderServiceImpl with no arguments each time invoke runs; scope and parameters go
 * unused.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.order.OrderServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object OrderServiceFactory : Function2<Scope, ParametersHolder, OrderServiceImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = OrderServiceImpl()
}
