/*
 * No-argument callback that starts payment by calling the cart view model's pay.
 */
package com.solrara.gm.ui.screen

import com.solrara.gm.ui.viewmodel.CartViewModel

internal class PayAction(
    private val viewModel: CartViewModel
) : () -> Unit {
    override fun invoke() = viewModel.pay()
}
