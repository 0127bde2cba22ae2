package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.cart.GetCartUseCase
import com.solrara.gm.domain.usecase.cart.RemoveCartItemUseCase
import com.solrara.gm.domain.usecase.cart.RemoveCartUseCase
import com.solrara.gm.domain.usecase.cart.UpdateQuantityUseCase
import com.solrara.gm.domain.usecase.payment.CreateCustomerUseCase
import com.solrara.gm.domain.usecase.payment.CreateEphemeralKeyUseCase
import com.solrara.gm.domain.usecase.payment.CreatePaymentIntentUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.viewmodel.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartViewModelFactory : Function2<Scope, ParametersHolder, CartViewModel> {
  /**
   * Arguments are positional, so these lookups must stay in constructor order. The leading Int is
   * the vendor id the screen passes in p2.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CartViewModel = CartViewModel(p2.get<Int>(),
      p1.get<GetVendorUseCase>(),
      p1.get<GetCartUseCase>(),
      p1.get<RemoveCartUseCase>(),
      p1.get<RemoveCartItemUseCase>(),
      p1.get<UpdateQuantityUseCase>(),
      p1.get<CreateCustomerUseCase>(),
      p1.get<CreateEphemeralKeyUseCase>(),
      p1.get<CreatePaymentIntentUseCase>())
}
