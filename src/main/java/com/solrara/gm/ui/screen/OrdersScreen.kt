/*
 * Lists the user's orders in two sections, active and past, from OrdersViewModel. OrdersScreen
 * collects both lists as state and the view model's actions, and turns a tap on any order into
 * navigation to the order details route. That route carries the order's id and vendor id.
 * OrdersScreenContent draws a title, then each section with its heading only when that section has
 * orders.
 */
package com.solrara.gm.ui.screen

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.ui.components.ActiveOrderItem
import com.solrara.gm.ui.components.HistoryOrderItem
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.withArg
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.theme.header3
import com.solrara.gm.ui.ui_models.UiOrder
import com.solrara.gm.ui.viewmodel.OrdersViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun OrdersScreen(
    viewModel: OrdersViewModel = koinViewModel(),
    navController: NavHostController
) {
    val context = LocalContext.current
    // Actions are collected once, for as long as the screen stays in composition.
    LaunchedEffect(Unit) { viewModel.action.collect(ActionCollector(context)) }

    // Appends the order id first, then the vendor id, each URI-encoded so that slashes or spaces
    // do not break the route. A null vendor id becomes an empty segment.
    val onOrderClick: (UiOrder) -> Unit = { order ->
        navController.navigate(
            Screen.OrderDetails.route.withArg(Uri.encode(order.orderId)).withArg(Uri.encode(order.vendorId.orEmpty()))
        )
    }
    // Lists are null before the first emission and become empty here, leaving only the title.
    OrdersScreenContent(
        activeOrders = viewModel.activeOrders.collectAsState().value.orEmpty(),
        pastOrders = viewModel.pastOrders.collectAsState().value.orEmpty(),
        onOrderClick = onOrderClick
    )
}

@Composable
fun OrdersScreenContent(activeOrders: List<UiOrder>, pastOrders: List<UiOrder>, onOrderClick: (UiOrder) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        contentPadding = PaddingValues(spacing16, spacing24),
        verticalArrangement = Arrangement.spacedBy(spacing16)
    ) {
        item { Text(text = stringResource(R.string.orders_title), style = header2) }
        // When both lists are empty the screen shows only the title; there is no empty-state
        // message here.
        if (activeOrders.isNotEmpty()) {
            item { Text(text = stringResource(R.string.orders_active_label), style = header3) }
            // Keys are order ids. An order present in both lists would give two items the same
            // key, and the lazy list would throw.
            items(activeOrders, key = { it.orderId }) { ActiveOrderItem(order = it, onClick = onOrderClick) }
        }
        if (pastOrders.isNotEmpty()) {
            item { Text(text = stringResource(R.string.orders_past_label), style = header3) }
            // Past orders use HistoryOrderItem, whose callback parameter is onOrderClick, while
            // active orders use ActiveOrderItem with onClick. Both get the same handler.
            items(pastOrders, key = { it.orderId }) { HistoryOrderItem(order = it, onOrderClick = onOrderClick) }
        }
    }
}
