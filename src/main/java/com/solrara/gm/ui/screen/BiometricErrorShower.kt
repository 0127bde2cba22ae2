/*
 * Records a biometric error text and sets the dialog flag, so one call both updates the message
 * and opens the dialog.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableState

private class BiometricErrorShower(
    private val biometricErrorMessage: MutableState<String>,
    private val showBiometricDialog: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(error: String) {
        biometricErrorMessage.value = error
        showBiometricDialog.value = true
    }
}
