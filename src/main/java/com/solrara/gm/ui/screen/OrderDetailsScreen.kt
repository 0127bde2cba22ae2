/*
 * Shows one order: vendor, status, pick-up code, line items and totals, with buttons to enlarge
 * the QR code and to cancel. OrderDetailsScreen gets a view model built from the route's order id
 * and vendor id. It collects the order, the QR-sheet flag and the cancel-button flag as state,
 * collects the actions in a LaunchedEffect, and sends taps back to the view model.
 * OrderDetailsScreenContent is stateless: it draws the order and reports the back, QR and cancel
 * taps.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.toOrderState
import com.solrara.gm.ui.components.OrderStatus
import com.solrara.gm.ui.components.QRCodeBottomSheet
import com.solrara.gm.ui.components.Type
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.ui_models.UiOrderDetails
import com.solrara.gm.ui.viewmodel.OrderDetailsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun OrderDetailsScreen(
    vendorId: String,
    orderId: String,
    // The factory reads the route's ids in this order.
    viewModel: OrderDetailsViewModel = koinViewModel { parametersOf(orderId, vendorId) },
    navController: NavHostController
) {
    // Read during composition so the action collector can show toasts.
    val context = LocalContext.current
    // Errors show as a toast; a cancelled order leaves for the orders list.
    LaunchedEffect(Unit) { viewModel.action.collect(ActionCollector(context, navController)) }

    // While the order is null the screen draws nothing, with no loading indicator, and the state
    // reads below are skipped until an order is emitted.
    val order = viewModel.order.collectAsState().value ?: return
    // The sheet's visibility lives in the view model, so it opens and closes only through
    // expandQRCode.
    val expandQRCode = viewModel.expandQRCode.collectAsState().value
    if (expandQRCode) {
        // Dismissing sets the flag back to false. Without that, the sheet would be composed again
        // on the next recomposition.
        QRCodeBottomSheet(
            vendorName = order.vendorName.orEmpty(),
            orderCode = order.orderCode,
            qrCode = order.orderQRCode,
            onDismiss = { viewModel.expandQRCode(false) }
        )
    }
    // Whether cancel is enabled comes from the view model, not from this order's status.
    OrderDetailsScreenContent(
        order = order,
        isCancelEnabled = viewModel.isCancelOrderButtonEnabled.collectAsState().value,
        onNavigationUpClick = OrderStatusNavigationUpClick { navController.navigateUp() },
        onQRCodeClick = { viewModel.expandQRCode(true) },
        onCancelClick = { viewModel.cancelOrder() }
    )
}

@Composable
fun OrderDetailsScreenContent(
    order: UiOrderDetails,
    isCancelEnabled: Boolean,
    onNavigationUpClick: () -> Unit,
    onQRCodeClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())
            .padding(spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16)
    ) {
        // The 48 dp size and the click handler come before the 8 dp padding, so the whole 48 dp
        // square takes taps while the glyph draws in the inner 32 dp.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_navigation_up),
            contentDescription = null,
            modifier = Modifier.size(spacing48).clickable(onClick = onNavigationUpClick).padding(spacing8),
            tint = Blue
        )
        // A missing vendor name shows as an empty heading.
        Text(text = order.vendorName.orEmpty(), style = header2)
        // The status is turned into the component's state by toOrderState.
        OrderStatus(state = order.status.toOrderState())
        Text(text = stringResource(R.string.orderDetails_yourPickCode) + ": " + order.orderCode, style = header4)
        // One row for each item. Prices appear exactly as formatted in UiOrderDetails, in
        // AmountRow's default content1 style, unlike the header4 amounts at checkout.
        order.orderItems.forEach { item -> AmountRow(item.title, item.price) }
        AmountRow(stringResource(R.string.cart_subtotal_label), order.subTotal)
        AmountRow(stringResource(R.string.orderDetails_feesAndTax_label), order.feesAndTax)
        AmountRow(stringResource(R.string.cart_total_label), order.total)
        Button(text = stringResource(R.string.orderDetails_qr_btn), onClick = onQRCodeClick)
        // Drawn in the secondary style; whether it is enabled follows isCancelEnabled alone.
        Button(
            text = stringResource(R.string.orderDetails_cancel_btn),
            isEnabled = isCancelEnabled,
            type = Type.SECONDARY,
            onClick = onCancelClick
        )
    }
}
