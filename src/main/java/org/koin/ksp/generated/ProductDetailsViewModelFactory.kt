package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.cart.AddToCartUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.viewmodel.ProductDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for ProductDetailsViewModel.
 */
internal object ProductDetailsViewModelFactory : Function2<Scope, ParametersHolder, ProductDetailsViewModel> {
    /**
     * vendorId and productId are the two Ints the screen passes, in that order.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProductDetailsViewModel = ProductDetailsViewModel(
        vendorId = params[0],
        productId = params[1],
        addToCartUseCase = scope.get<AddToCartUseCase>(),
        getVendorUseCase = scope.get<GetVendorUseCase>(),
    )
}
