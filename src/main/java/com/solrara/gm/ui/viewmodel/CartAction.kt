/*
 * One-off cart events; the only case carries the three values the payment sheet needs.
 */
package com.solrara.gm.ui.viewmodel

sealed class CartAction() {
    data class DisplayPaymentSheet(
        val secret: String,
        val customerId: String,
        val ephemeralKeySecret: String,
    ) : CartAction()

}
