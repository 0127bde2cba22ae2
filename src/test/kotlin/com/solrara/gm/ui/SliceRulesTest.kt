/*
 * Robolectric tests of the rules that turn on the register and update-password buttons. Each test
 * takes a view model from the global Koin context and sets field values. It then drains the main
 * looper and only afterwards reads isEnabled.
 */
package com.solrara.gm.ui

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.viewmodel.RegisterViewModel
import com.solrara.gm.ui.viewmodel.UpdatePasswordViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The field rules that turn the account screens' buttons on and off. */
@RunWith(RobolectricTestRunner::class)
class SliceRulesTest {
    /**
     * Runs every task queued on the main looper, so anything the setters queued there has run
     * before isEnabled is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun register(pass: String, confirm: String, consent: Boolean) = GlobalContext.get().get<RegisterViewModel>().apply {
        setPass(TextFieldValue(pass))
        setConfirmPass(TextFieldValue(confirm))
        onPrivacyCheckedChange(consent)
        idle()
    }

    @Test
    fun registerNeedsThePrivacyConsent() {
        // Password and confirmation are the same in both calls and only consent differs, so the
        // second assertion isolates the privacy checkbox.
        assertTrue(register("secret1", "secret1", consent = true).isEnabled.value)
        assertFalse(register("secret1", "secret1", consent = false).isEnabled.value)
    }

    @Test
    fun registerNeedsTheConfirmationToMatch() {
        assertFalse(register("secret1", "secret2", consent = true).isEnabled.value)
    }

    @Test
    fun registerNeedsAPassword() {
        // An empty password with a matching confirmation still disables the button, so a match
        // alone is not enough.
        assertFalse(register("", "", consent = true).isEnabled.value)
    }

    @Test
    fun updatePasswordNeedsTheConfirmationToMatch() {
        val viewModel = GlobalContext.get().get<UpdatePasswordViewModel>()
        viewModel.setNewPass(TextFieldValue("secret2"))
        viewModel.setConfirmPass(TextFieldValue("secret3"))
        idle()
        assertFalse(viewModel.isEnabled.value)
        viewModel.setConfirmPass(TextFieldValue("secret2"))
        idle()
        assertTrue(viewModel.isEnabled.value)
    }
}
