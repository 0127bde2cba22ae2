package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.cart.AddToCartUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.viewmodel.ProductDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ProductDetailsViewModel; params is not read.
 */
internal object ProductDetailsViewModelFactory : Function2<Scope, ParametersHolder, ProductDetailsViewModel> {
    /**
     * vendorIdNav and productIdNav are both an unqualified Int lookup, so they receive the same
     * bound value.
     */
    override operator fun invoke(it: Scope, params: ParametersHolder): ProductDetailsViewModel = ProductDetailsViewModel(
        vendorIdNav = it.get<kotlin.Int>(qualifier = null, parameters = null),
        productIdNav = it.get<kotlin.Int>(qualifier = null, parameters = null),
        addToCartUseCase = it.get<com.solrara.gm.domain.usecase.cart.AddToCartUseCase>(),
        getVendorUseCase = it.get<com.solrara.gm.domain.usecase.vendor.GetVendorUseCase>(),
    )
}
