/*
 * Confirms the policy dialog only when the checkbox is checked, closing the dialog and then
 * running the wrapped click.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableState

private class PolicyConfirmAction(
    private val isPolicyChecked: MutableState<Boolean>,
    private val showPolicyDialog: MutableState<Boolean>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // While unchecked, the press does nothing and the dialog stays open.
        if (isPolicyChecked.value) {
            showPolicyDialog.value = false
            onClick()
        }
    }
}
