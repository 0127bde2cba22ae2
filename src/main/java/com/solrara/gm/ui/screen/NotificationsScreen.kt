/*
 * Shows the user's active notifications with view and dismiss actions. NotificationsScreen
 * collects the view model's notification list as state, and its actions in a LaunchedEffect: on
 * Navigate it navigates, on Error it shows a toast. It forwards view and dismiss taps back to the
 * view model. NotificationsScreenContent draws a title, the list, and an empty-state message when
 * there is nothing to show.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.NotificationEmptyState
import com.solrara.gm.ui.components.NotificationItem
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.ui_models.UiNotification
import com.solrara.gm.ui.viewmodel.NotificationsViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun NotificationsScreen(
    viewModel: NotificationsViewModel = koinViewModel(),
    navController: NavHostController
) {
    // Captured during composition so the effect's error branch can show a toast.
    val context = LocalContext.current
    // "View" opens the notification's order; errors show as a toast.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and is
        // cancelled when it leaves. Actions sent while the screen is gone are not collected here.
        viewModel.action.collect { action ->
            when (action) {
                is Action.Navigate -> navController.navigate(action.route)
                is Action.Error -> context.errorToast(action.message)
            }
        }
    }
    // A null list becomes empty, which brings up the empty state.
    NotificationsScreenContent(
        notifications = viewModel.notifications.collectAsState().value.orEmpty(),
        onViewClick = { viewModel.readNotification(it) },
        onDismissClick = { viewModel.dismissNotification(it) }
    )
}

@Composable
fun NotificationsScreenContent(
    notifications: List<UiNotification>,
    onViewClick: (UiNotification) -> Unit,
    onDismissClick: (UiNotification) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // The empty state and the list share the Box. The list is composed after it, so it sits on
        // top, and the title stays visible in both cases.
        if (notifications.isEmpty()) NotificationEmptyState(modifier = Modifier.align(Alignment.Center))
        LazyColumn(
            contentPadding = PaddingValues(spacing16, spacing24),
            verticalArrangement = Arrangement.spacedBy(spacing16)
        ) {
            item { Text(text = stringResource(R.string.notifications_title), style = header2) }
            // Keyed by notification id; a repeated id would make the lazy list throw.
            items(notifications, key = { it.id }) { NotificationItem(it, onViewClick, onDismissClick) }
        }
    }
}
