/*
 * Builds a VendorDetailsViewModel for Koin from a vendor id passed by the caller plus the vendor
 * and cart use cases resolved from the calling scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.cart.GetCartUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.viewmodel.VendorDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the index-based lookups in the other factories, the id is found by its Int type, so its
 * position in params does not matter.
 */
internal object VendorDetailsViewModelFactory : Function2<Scope, ParametersHolder, VendorDetailsViewModel> {
    /**
     * vendorId is the Int the screen passes in params.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): VendorDetailsViewModel = VendorDetailsViewModel(
        vendorId = params.get<kotlin.Int>(),
        getVendorUseCase = scope.get<GetVendorUseCase>(),
        getCartUseCase = scope.get<GetCartUseCase>(),
    )
}
