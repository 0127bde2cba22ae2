/*
 * Factory that creates the policy checkbox state, starting unchecked; each call returns a new
 * state.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PolicyCheckedState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
