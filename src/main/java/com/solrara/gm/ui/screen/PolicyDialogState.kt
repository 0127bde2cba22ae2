/*
 * Factory for the policy dialog visibility flag, starting hidden; each call returns a new state.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PolicyDialogState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
