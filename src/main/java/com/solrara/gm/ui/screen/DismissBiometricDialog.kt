/*
 * Callback that closes the biometric dialog by clearing its flag, leaving the error text as is.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableState

private class DismissBiometricDialog(
    private val showBiometricDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBiometricDialog.value = false
    }
}
