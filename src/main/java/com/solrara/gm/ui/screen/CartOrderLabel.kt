/*
 * Shows the cart's order heading as start-aligned text in the header3 style inside a Column.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solrara.gm.R
import com.solrara.gm.ui.theme.header3

/**
 * The warning is suppressed because this composable's name is capitalized, against the usual
 * function naming rule.
 */
@Suppress("FunctionName")
@Composable
internal fun ColumnScope.CartOrderLabel() = Text(
    text = stringResource(R.string.cart_order_label),
    modifier = Modifier.align(Alignment.Start),
    style = header3
)
