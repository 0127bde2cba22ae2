package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.order.CancelOrderCaseUse
import com.solrara.gm.domain.usecase.order.GetOrderByIdUseCase
import com.solrara.gm.ui.viewmodel.OrderDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for OrderDetailsViewModel; params is never read, so all four arguments come from
 * the scope.
 */
internal object OrderDetailsViewModelFactory : Function2<Scope, ParametersHolder, OrderDetailsViewModel> {
    /**
     * Both Strings are looked up by type alone, with no qualifier, so they resolve to the same
     * definition.
     */
    override operator fun invoke(it: Scope, params: ParametersHolder): OrderDetailsViewModel = OrderDetailsViewModel(
        paymentStatus = it.get<kotlin.String>(qualifier = null, parameters = null),
        errorMessage = it.get<kotlin.String>(qualifier = null, parameters = null),
        getOrderByIdUseCase = it.get<com.solrara.gm.domain.usecase.order.GetOrderByIdUseCase>(),
        cancelOrderCaseUse = it.get<com.solrara.gm.domain.usecase.order.CancelOrderCaseUse>(),
    )
}
