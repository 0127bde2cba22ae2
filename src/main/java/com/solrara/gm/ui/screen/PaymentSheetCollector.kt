/*
 * Reacts to cart actions by opening the Stripe payment sheet for a payment intent, ignoring every
 * other action. Each display request builds a fresh configuration from the action's customer id
 * and ephemeral key plus fixed Google Pay settings.
 */
package com.solrara.gm.ui.screen

import com.solrara.gm.ui.viewmodel.CartAction
import com.stripe.android.paymentsheet.PaymentSheet
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentSheetCollector(
        private val paymentSheet: PaymentSheet,
        private val appName: String
) : FlowCollector<CartAction> {
    override suspend fun emit(value: CartAction) {
        if (value is CartAction.DisplayPaymentSheet) {
            // The client secret selects the payment intent, and the customer id and ephemeral key
            // tie the sheet to that customer. Google Pay is set to the test environment with US
            // country and USD currency.
            paymentSheet.presentWithPaymentIntent(
                paymentIntentClientSecret = value.secret,
                configuration = PaymentSheet.Configuration.Builder(appName)
                    .customer(
                        PaymentSheet.CustomerConfiguration(
                            id = value.customerId,
                            ephemeralKeySecret = value.ephemeralKeySecret
                        )
                    )
                    .googlePay(
                        PaymentSheet.GooglePayConfiguration(
                            environment = PaymentSheet.GooglePayConfiguration.Environment.Test,
                            countryCode = "US",
                            currencyCode = "USD"
                        )
                    )
                    .build()
            )
        }
    }
}
