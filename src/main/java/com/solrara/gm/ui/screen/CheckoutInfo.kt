/*
 * Lays out the cart's money summary and the pay button. CheckoutInfo prints the subtotal, tax,
 * service fee and grand total, each through AmountRow, putting a dollar sign before the strings
 * already formatted in UiCartDetails. AmountRow is also used by the order details screen. It puts
 * a label and an amount at opposite edges of one row.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.solrara.gm.R
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.ui_models.UiCartDetails

/**
 * The cart's sums as CartViewModel formats them, and the pay button, which waits while loading.
 */
@Composable
fun CheckoutInfo(
    modifier: Modifier = Modifier,
    cart: UiCartDetails,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // spacedBy puts 8 dp between every child, including the label, the rows and the button.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(spacing8)) {
        CartOrderLabel()
        // Only "$" is added here, so any rounding or decimal places must already be in
        // UiCartDetails. The subtotal row reads cart.total, while the total row reads
        // totalWithTaxAndFees.
        AmountRow(stringResource(R.string.cart_subtotal_label), "$" + cart.total, header4)
        AmountRow(stringResource(R.string.cart_tax_label), "$" + cart.tax, header4)
        AmountRow(stringResource(R.string.cart_serviceFee_label), "$" + cart.serviceFee, header4)
        AmountRow(stringResource(R.string.cart_total_label), "$" + cart.totalWithTaxAndFees, header4)
        // Disabled while isLoading is true, so further taps do nothing until loading ends.
        Button(
            modifier = Modifier.fillMaxWidth().height(50.dp),
            text = stringResource(R.string.cart_pay_btn),
            isEnabled = !isLoading,
            onClick = onClick
        )
    }
}

/**
 * A label on the left and its amount, as shown, on the right.
 */
@Composable
internal fun AmountRow(label: String, amount: String, amountStyle: TextStyle = content1) {
    // SpaceBetween pushes the amount to the right edge, however short the label is.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, style = content1)
        Text(text = amount, style = amountStyle)
    }
}
