/*
 * Renders the cart's empty state as a column with a no-data illustration, a title and a grey
 * subtitle, each centred horizontally. A preview composable shows it on a background.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.header3

@Composable
fun CartEmptyState(modifier: Modifier = Modifier) {
    // The column defaults its children to Start, but each child overrides this with
    // align(CenterHorizontally), so all three are centred. The caller's modifier sets the column's
    // size and position.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The statusBarsPadding applies only to the image, so it stays below the status bar when
        // the column starts at the top of the screen. The image is decorative, so its description
        // is null.
        Image(
            ImageVector.vectorResource(id = R.drawable.ic_no_data),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .statusBarsPadding()
        )

        Spacer(modifier = Modifier.height(spacing48))

        Text(text = stringResource(R.string.cart_emptyState_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = header3)

        // The gap before the subtitle uses spacing16, which is a smaller spacing constant than the
        // spacing48 gap under the illustration.
        Spacer(modifier = Modifier.height(spacing16))

        // The subtitle keeps the content2 style and changes only its colour, to Grey.
        Text(text = stringResource(R.string.cart_emptyState_subtitle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = content2.copy(color = Grey)
        )
    }
}

/**
 * The showBackground flag draws a background behind the preview so the text is visible.
 */
@Preview(showBackground = true)
@Composable
fun CartEmptyStatePreview() {
    CartEmptyState()
}
