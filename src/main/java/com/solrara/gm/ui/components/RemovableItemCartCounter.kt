/*
 * Renders a quantity stepper for one cart item: a bin button, a minus button when the count
 * exceeds one, the count itself, and a plus button. It keeps no state of its own. Callers own the
 * count, receive the new value through onCount or a removal request through onRemove, and
 * recompose with the updated count.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrara.gm.R
import com.solrara.gm.ui.theme.header4

@Composable
fun RemovableItemCartCounter(
    count: Int,
    modifier: Modifier = Modifier,
    onCount: (Int) -> Unit = {},
    onRemove: () -> Unit = {}
) {
    // A count of zero or less throws IllegalStateException while composing, so callers must always
    // pass at least 1.
    if (count <= 0) throw IllegalStateException()

    Row(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CounterButton(R.drawable.ic_bin, onRemove)

        // Minus is hidden at count 1, so this control never reports a value below 1, and going to
        // zero happens only through onRemove. With count 2, minus reports onCount(1).
        if (count > 1) {
            Spacer(Modifier.width(15.dp))
            CounterButton(R.drawable.ic_quantifier_minus, { onCount(count - 1) })
        }

        Text(
            text = count.toString(),
            textAlign = TextAlign.Center,
            style = header4,
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .wrapContentWidth(),
        )

        // Plus has no upper bound here: with count 2 it reports onCount(3), and any limit is left
        // to the caller.
        CounterButton(R.drawable.ic_quantifier_plus, { onCount(count + 1) })
    }
}

@Preview
@Composable
fun RemovableItemCartCounterPreview() {
    // Count 2 is used so the preview also shows the minus button.
    RemovableItemCartCounter(count = 2)
}
