package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.order.CancelOrderUseCase
import com.solrara.gm.domain.usecase.order.GetOrderByIdUseCase
import com.solrara.gm.ui.viewmodel.OrderDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for OrderDetailsViewModel.
 */
internal object OrderDetailsViewModelFactory : Function2<Scope, ParametersHolder, OrderDetailsViewModel> {
    /**
     * The screen passes the route's orderId and vendorId, in that order.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): OrderDetailsViewModel = OrderDetailsViewModel(
        orderId = params[0],
        vendorId = params[1],
        getOrderByIdUseCase = scope.get<GetOrderByIdUseCase>(),
        cancelOrderUseCase = scope.get<CancelOrderUseCase>(),
    )
}
