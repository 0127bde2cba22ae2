/*
 * Lays out a full-size sheet with a header and a body stacked in one Box, so both start at the
 * top-left and the body, drawn later, sits over the header. The outer Box and the header Box write
 * their measured pixel heights into remembered state. Each change recomposes the body with a
 * height derived from both values; on the first pass both are zero.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun SwipeableSheet(
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    initOffset: Float = 0f,
) {
    // Used to turn the pixel heights measured below into dp for the body's height modifier.
    val density = LocalDensity.current
    var height by remember { mutableFloatStateOf(0f) }
    var headerHeight by remember { mutableFloatStateOf(0f) }
    Box(modifier = Modifier
        .fillMaxSize()
        .onSizeChanged {
            height = it.height.toFloat()
        }) {
        Box(modifier = Modifier
            .wrapContentHeight()
            .onSizeChanged {
                // For example, a 2000 px sheet with a 400 px header gives the body 2000 - 100 =
                // 1900 px, converted to dp.
                headerHeight = it.height.toFloat()
            }) {
            header()
        }
        // Body takes the sheet height minus a quarter of the header height
        Box(modifier = Modifier
            .height(height = with(density) { (height - (headerHeight / 4)).toDp() })
            .nestedScroll(object : NestedScrollConnection {

            })) {
            body()
        }
    }
}

@Preview
@Composable
private fun SwipeableSheetPreview() {
    // Both slots are empty, so only the outer Box is laid out.
    SwipeableSheet(header = {

    }, body = {

    })
}
