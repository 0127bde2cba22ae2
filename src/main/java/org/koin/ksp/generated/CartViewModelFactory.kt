/*
 * Builds a CartViewModel from one Int supplied by the caller and eight scope lookups: a vendor use
 * case, four cart use cases and three payment use cases. Each invoke runs every lookup again and
 * constructs a new view model. If any definition is missing from the container, scope.get throws
 * and no view model is built.
 */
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

/**
 * Function2<Scope, ParametersHolder, CartViewModel> has the same shape as a Koin definition lambda
 * with Scope as receiver. The object holds no state, so one instance serves every resolution.
 */
internal object CartViewModelFactory : Function2<Scope, ParametersHolder, CartViewModel> {
  /**
   * Arguments are positional, so these lookups must stay in constructor order. The leading Int is
   * the vendor id the screen passes in params.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): CartViewModel = CartViewModel(params.get<Int>(),
      scope.get<GetVendorUseCase>(),
      scope.get<GetCartUseCase>(),
      scope.get<RemoveCartUseCase>(),
      scope.get<RemoveCartItemUseCase>(),
      scope.get<UpdateQuantityUseCase>(),
      scope.get<CreateCustomerUseCase>(),
      scope.get<CreateEphemeralKeyUseCase>(),
      scope.get<CreatePaymentIntentUseCase>())
}
