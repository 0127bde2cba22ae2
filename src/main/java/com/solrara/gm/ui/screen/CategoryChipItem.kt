/*
 * Draws one category as a chip in a lazy list. The chip is shown as selected when the shared index
 * equals this chip's position, and tapping it writes that position back into the shared index.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

import com.solrara.gm.ui.components.ChipButton
import com.solrara.gm.ui.ui_models.UiCategory

internal class CategoryChipItem(
    private val category: UiCategory,
    private val categoryIndex: MutableIntState,
    private val tabIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // remember keyed on tabIndex keeps one SetCategoryIndex per position across
        // recompositions. For example, with tabIndex 2 the chip is selected only while intValue is
        // 2.
        ChipButton(text = category.name, selected = categoryIndex.intValue == tabIndex, onClick = remember(tabIndex) { SetCategoryIndex(categoryIndex, tabIndex) })
    }
}
