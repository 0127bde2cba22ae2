/*
 * Waits one second, then animates the delete info out by targeting false; cancelling the coroutine
 * skips the hide.
 */
package com.solrara.gm.ui.screen

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay

private suspend fun MutableTransitionState<Boolean>.hideDeleteInfo() {
    delay(1000)
    targetState = false
}
