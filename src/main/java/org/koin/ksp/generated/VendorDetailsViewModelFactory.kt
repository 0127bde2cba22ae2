package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.cart.GetCartUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.viewmodel.VendorDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for VendorDetailsViewModel; params is not read.
 */
internal object VendorDetailsViewModelFactory : Function2<Scope, ParametersHolder, VendorDetailsViewModel> {
    /**
     * vendorId comes from an unqualified Int lookup, so it is whatever single Int the scope binds.
     */
    override operator fun invoke(it: Scope, params: ParametersHolder): VendorDetailsViewModel = VendorDetailsViewModel(
        vendorId = it.get<kotlin.Int>(qualifier = null, parameters = null),
        getVendorUseCase = it.get<com.solrara.gm.domain.usecase.vendor.GetVendorUseCase>(),
        getCartUseCase = it.get<com.solrara.gm.domain.usecase.cart.GetCartUseCase>(),
    )
}
