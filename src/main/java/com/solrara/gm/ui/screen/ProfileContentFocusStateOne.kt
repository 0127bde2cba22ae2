/*
 * FocusState with all three flags fixed at false, so it always reports unfocused.
 */
package com.solrara.gm.ui.screen

import androidx.compose.ui.focus.FocusState

class ProfileContentFocusStateOne : FocusState {
    override val isCaptured: Boolean = false
    override val isFocused: Boolean = false
    override val hasFocus: Boolean = false
}
