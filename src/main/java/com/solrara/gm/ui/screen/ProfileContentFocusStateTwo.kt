/*
 * Constant FocusState reporting not captured, not focused and no focus, always.
 */
package com.solrara.gm.ui.screen

import androidx.compose.ui.focus.FocusState

class ProfileContentFocusStateTwo : FocusState {
    override val isCaptured: Boolean = false
    override val isFocused: Boolean = false
    override val hasFocus: Boolean = false
}
