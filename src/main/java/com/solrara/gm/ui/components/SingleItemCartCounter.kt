/*
 * Draws a fixed-size row with a minus button, the current count and a plus button. It keeps no
 * state of its own: each press passes the new value to onCount, so the caller must store it and
 * recompose with the updated count.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solrara.gm.R
import com.solrara.gm.ui.theme.header4

@Composable
fun SingleItemCartCounter(
    count: Int,
    modifier: Modifier = Modifier,
    onCount: (Int) -> Unit = {}
) {
    // A count of zero or below throws during composition, so callers must never pass 0 here.
    if (count <= 0) throw IllegalStateException()
    Row(
        modifier = modifier
            .width(110.dp)
            .height(44.dp)
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Decrement stops at 1, so pressing minus at count 1 does nothing.
        CounterButton(
            vectorResId = R.drawable.ic_quantifier_minus,
            onClick = { if (count > 1) onCount(count - 1) }
        )
        // The two equal-weight spacers keep the number centred between the buttons.
        Spacer(modifier = Modifier.weight(1f))
        Text(text = count.toString(), style = header4)
        Spacer(modifier = Modifier.weight(1f))
        // No upper bound is applied to the increment.
        CounterButton(
            vectorResId = R.drawable.ic_quantifier_plus,
            onClick = { onCount(count + 1) }
        )
    }
}

@Preview
@Composable
private fun QuantifierPreview() {
    // Uses 1, the smallest count the counter accepts.
    SingleItemCartCounter(count = 1)
}
