/*
 * Shows the home screen: a header, a title and the list of events from HomeViewModel. HomeScreen
 * collects the view model's events as state and its one-off actions. It also turns a tap on an
 * event into navigation to the event details route. HomeScreenContent only draws what it is given
 * and reports taps, so it needs no view model.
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
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.domain.ext.toJson
import com.solrara.gm.ui.components.EventItem
import com.solrara.gm.ui.components.Header
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.withArg
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.viewmodel.HomeViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeScreen(
    viewModel: HomeViewModel = koinViewModel(),
    navController: NavHostController
) {
    // Read during composition, outside the effect, because LocalContext is a composition local.
    val context = LocalContext.current

    // Errors from loading the events show as a toast; the list keeps what it had.
    LaunchedEffect(Unit) { viewModel.action.collect(ActionCollector(context)) }

    // Null until events arrive. It becomes an empty list below, so the screen then shows only the
    // header and the title.
    val events = viewModel.events.collectAsState().value

    // The event travels in the route as URI-encoded JSON, which EventType reads back.
    HomeScreenContent(events = events.orEmpty()) { event ->
        navController.navigate(
            Screen.EventDetails.route.withArg(Uri.encode(event.toJson()))
        )
    }
}

@Composable
fun HomeScreenContent(events: List<Event>, onEventClick: (Event) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        contentPadding = PaddingValues(spacing16, spacing24),
        verticalArrangement = Arrangement.spacedBy(spacing16)
    ) {
        item { Header() }
        item { Text(text = stringResource(R.string.home_title), style = header2) }
        // Keyed by event id, so rows keep their state as the list changes. Two events with the
        // same id would make the lazy list throw.
        items(events, key = { it.id }) { event -> EventItem(event = event, onClick = onEventClick) }
    }
}
