/*
 * Stand-in for Stripe's PaymentSheet (billing; its dependencies are not served here). It never takes
 * a payment: every sheet presented answers unpaid (Canceled). Only the members the app calls.
 */
package com.stripe.android.paymentsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Answers every presentWithPaymentIntent at once, inside the call, with the companion's settable
 * answer (Canceled unless replaced), and keeps what was presented in presented; Stripe's real
 * sheet shows its payment screen and reports the user's outcome later.
 */
class PaymentSheet internal constructor(private val callback: (PaymentSheetResult) -> Unit) {
    /** What was last presented, as the sheet would have shown it. */
    var presented: Presentation? = null
        private set

    class Presentation(val paymentIntentClientSecret: String, val configuration: Configuration?)

    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        presented = Presentation(paymentIntentClientSecret, configuration)
        callback(answer(presented!!))
    }

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val allowsDelayedPaymentMethods: Boolean = false,
    ) {
        class Builder(private val merchantDisplayName: String) {
            private var customer: CustomerConfiguration? = null
            private var googlePay: GooglePayConfiguration? = null

            fun customer(customer: CustomerConfiguration?) = apply { this.customer = customer }

            fun googlePay(googlePay: GooglePayConfiguration?) = apply { this.googlePay = googlePay }

            fun build() = Configuration(merchantDisplayName, customer, googlePay)
        }
    }

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
        val currencyCode: String? = null,
    ) {
        enum class Environment { Production, Test }
    }

    companion object {
        /** How every sheet answers: unpaid. */
        var answer: (Presentation) -> PaymentSheetResult = { PaymentSheetResult.Canceled }
    }
}

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}

@Composable
fun rememberPaymentSheet(paymentResultCallback: (PaymentSheetResult) -> Unit): PaymentSheet {
    val callback = rememberUpdatedState(paymentResultCallback)
    return remember { PaymentSheet { callback.value(it) } }
}
