/*
 * Stores a biometric error text in Compose state without changing whether the dialog shows.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableState

private class BiometricErrorSetter(
    private val biometricErrorMessage: MutableState<String>
) : (String) -> Unit {
    override fun invoke(error: String) {
        biometricErrorMessage.value = error
    }
}
