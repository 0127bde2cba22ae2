/*
 * Builds an OrdersViewModel for Koin by resolving its single dependency, the all-orders use case,
 * from the calling scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.order.GetAllOrdersUseCase
import com.solrara.gm.ui.viewmodel.OrdersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrdersViewModelFactory : Function2<Scope, ParametersHolder, OrdersViewModel> {
    /**
     * Nothing is read from params, so callers pass no arguments.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): OrdersViewModel = OrdersViewModel(
        getAllOrdersUseCase = scope.get<GetAllOrdersUseCase>(),
    )
}
