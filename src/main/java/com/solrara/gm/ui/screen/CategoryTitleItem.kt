/*
 * Draws a category's name as a lazy list item, using Text in the header2 style, and holds no state
 * of its own.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.ui_models.UiCategory

internal class CategoryTitleItem(
    private val category: UiCategory
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(text = category.name, style = header2)
    }
}
