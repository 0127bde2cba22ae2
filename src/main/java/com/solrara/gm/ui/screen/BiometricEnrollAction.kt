/*
 * Closes the biometric dialog and opens the system screen for enrolling biometrics, as a
 * no-argument callback.
 */
package com.solrara.gm.ui.screen

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

private class BiometricEnrollAction(
    private val showBiometricDialog: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before launching settings, so the dialog is hidden even if starting
        // the activity fails.
        showBiometricDialog.value = false
        val intent = Intent(
            android.provider.Settings.ACTION_BIOMETRIC_ENROLL
        ).apply {
            // Enrollment is limited to strong-class biometrics.
            putExtra(
                android.provider.Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
        }
        context.startActivity(intent)
    }
}
