/*
 * Runs a checkout end to end. pay fills a cart, accepts the terms and passes the biometric prompt
 * through Robolectric shadows, and each test picks the payment sheet's result through
 * PaymentSheet.answer. The request the app sends to create the payment intent is read back from
 * BackendServer.paymentIntents. PaymentSheet.answer is set on the class, so stop resets it to
 * Canceled before the next test.
 */
package com.solrara.gm.jobs

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import standin.backend.BackendServer

/** J17: a signed-in user pays a vendor's cart: terms, biometric prompt, payment intent, payment sheet. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val backend = BackendServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() {
        PaymentSheet.answer = { PaymentSheetResult.Canceled }
        stopApp(backend)
    }

    /** A Beef Taco in Taco Corner's cart, then Pay, the terms and an enrolled fingerprint. */
    private fun pay(email: String) {
        // The shadowed BiometricManager reports a strong biometric that can authenticate, so a
        // biometric prompt can be shown.
        val biometrics = ApplicationProvider.getApplicationContext<Context>().getSystemService(BiometricManager::class.java)
        val shadow = Shadow.extract<ShadowBiometricManager>(biometrics)
        shadow.setCanAuthenticate(true)
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        launchApp(signedInAs = email)
        rule.waitForText("Riverside Food Festival")
        rule.tap("Riverside Food Festival", substring = true)
        rule.waitForText("Taco Corner")
        rule.tap("Taco Corner", substring = true)
        rule.waitForText("Beef Taco")
        rule.tap("Beef Taco", substring = true)
        rule.waitForText("Add item to cart")
        rule.tap("Add item to cart")
        rule.waitForText("1 items in cart")
        rule.tap("1 items in cart")
        // $6.36 is the 4.50 taco, 8 % tax of 0.36 and the 1.50 service fee.
        rule.waitForText("$6.36")
        rule.tap("Pay")
        rule.waitForText("Terms and Conditions")
        rule.onNode(isToggleable()).performClick()
        rule.tap("Proceed to Payment")
        // Completes the biometric prompt that Proceed to Payment opened.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        rule.waitForIdle()
    }

    @Test
    fun theUnpaidAnswerKeepsTheCart() {
        var answered = false
        PaymentSheet.answer = { answered = true; PaymentSheetResult.Canceled }
        pay("unpaid@example.com")
        // waitForIdle inside the condition lets the app's pending work run until the answer lambda
        // has been called.
        rule.waitUntil(10_000) { rule.waitForIdle(); answered }
        rule.onNodeWithText("Beef Taco").assertExists()
        // The intent the stand-in received: 6.36 in cents, 10 % of it plus the 1.50 service fee, the vendor's account.
        val intent = backend.paymentIntents.single()
        assertEquals("636", intent["amount"])
        // 10 % of 636 is 63.6, counted as 64 cents, and the 150-cent service fee brings it to 214.
        assertEquals("214", intent["application_fee_amount"])
        assertEquals("acct_taco_corner", intent["transfer_data[destination]"])
    }

    @Test
    fun aPaidAnswerClearsTheCartAndShowsTheOrderThenHome() {
        PaymentSheet.answer = { PaymentSheetResult.Completed }
        pay("paid@example.com")
        rule.waitForText("Order placed")
        rule.tap("Back to home")
        rule.waitForText("Events near you")
    }
}
