/*
 * Checkbox callback that copies the new checked value into the policy state.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableState

private class PolicyCheckedChange(
    private val isPolicyChecked: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isPolicyChecked.value = checked
    }
}
