/*
 * A no-argument action that stores its fixed tabIndex into the shared MutableIntState when
 * invoked.
 */
package com.solrara.gm.ui.screen

import androidx.compose.runtime.MutableIntState

internal class SetCategoryIndex(
    private val categoryIndex: MutableIntState,
    private val tabIndex: Int
) : () -> Unit {
    override fun invoke() {
        categoryIndex.intValue = tabIndex
    }
}
