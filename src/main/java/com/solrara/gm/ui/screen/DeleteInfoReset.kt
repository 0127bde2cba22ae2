/*
 * Sets the delete info int state back to zero.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableIntState

private fun MutableIntState.resetDeleteInfo() {
    intValue = 0
}
