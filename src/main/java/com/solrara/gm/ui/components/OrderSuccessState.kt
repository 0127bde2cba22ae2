/*
 * Shows an order confirmation screen as one top-down Column: a centred illustration, a title, a
 * grey centred subtitle and a button that returns home. Spacers of spacing48, spacing16 and
 * spacing48 separate the four children in that order. The caller supplies the outer modifier and
 * the button's click handler; with the default empty lambda, as in the preview, the button does
 * nothing.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.header3

@Composable
fun OrderSuccessState(
    modifier: Modifier = Modifier,
    onBackToHomeClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // statusBarsPadding sits on this first child so the illustration starts below the status
        // bar, and the null contentDescription keeps screen readers from announcing it.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_order_confirmed),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .statusBarsPadding()
        )
        Spacer(modifier = Modifier.height(spacing48))
        Text(
            text = stringResource(id = R.string.cart_successState_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = header3,
        )
        Spacer(modifier = Modifier.height(spacing16))
        // Modifier.align only centres the text box, so textAlign is also set to keep each wrapped
        // line of a long subtitle centred.
        Text(
            text = stringResource(id = R.string.cart_successState_subtitle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = content2.copy(color = Grey),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(spacing48))
        // The click goes straight to onBackToHomeClick; nothing is done here before calling it.
        com.solrara.gm.ui.components.Button(
            text = stringResource(id = R.string.cart_successState_backToHome_btn),
            onClick = onBackToHomeClick,
        )
    }
}

@Preview()
@Composable
fun OrderReceivedStatePreview() {
    // The preview relies on every default, so the modifier is empty and the button is inert.
    OrderSuccessState()
}
