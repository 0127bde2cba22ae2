/*
 * Shows one event's details: a 16:9 header image overlaid with the title, a date chip, a distance
 * chip and a back button, followed by a scrolling list of the event's vendors. EventDetailsScreen
 * gets an EventDetailsViewModel from Koin, built with the initial event as a parameter. It
 * collects the model's event state and passes each value to EventDetailsScreenContent, which holds
 * no state and reports clicks only through callbacks. Error actions from the model appear as
 * toasts, and a vendor click navigates to the vendor details route with that vendor's id appended.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.R
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.GradientOverlay
import com.solrara.gm.ui.components.InfoChip
import com.solrara.gm.ui.components.VendorItem
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.theme.header3
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.viewmodel.EventDetailsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun EventDetailsScreen(
    initEvent: Event,
    model: EventDetailsViewModel = koinViewModel {
        // parametersOf hands initEvent to the view model's Koin definition; koinViewModel reuses
        // the existing model for the same owner, so initEvent only counts when the model is first
        // created.
        parametersOf(initEvent)
    },
    navController: NavHostController
) {
    val context = LocalContext.current

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves, so recompositions do not add more collectors.
    LaunchedEffect(key1 = Unit) {
        // Only Error actions are handled; an Action.Navigate arriving here throws
        // IllegalStateException inside this effect's coroutine.
        model.action.collect { action ->
            when (action) {
                is Action.Error -> context.errorToast(action.message)
                is Action.Navigate -> throw IllegalStateException()
            }
        }
    }

    // Reading collectAsState().value here makes the content recompose each time the model's event
    // changes.
    EventDetailsScreenContent(
        event = model.event.collectAsState().value,
        onNavigationUpClick = {
            navController.navigateUp()
        },
        onVendorClick = {
            navController.navigate(Screen.VendorDetails.route + "/$it")
        }
    )
}

/**
 * The opt-in is needed for FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventDetailsScreenContent(
    event: Event,
    onNavigationUpClick: () -> Unit,
    onVendorClick: (id: Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Height follows width at 16:9, e.g. 360dp wide gives 202.5dp tall; Box children stack in
        // order, so the image is drawn first, the text column over it and the back icon on top.
        Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9)) {
            GradientOverlay {

                // The same grey painter for placeholder and error gives the header a plain fill
                // while loading or when the picture fails; Crop fills the whole box and trims the
                // overflow.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(event.picture)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    placeholder = ColorPainter(LightGrey),
                    error = ColorPainter(LightGrey),
                    contentScale = ContentScale.Crop
                )
            }
            // Aligned BottomStart, the title and chips sit over the lower edge of the image.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(spacing16)
                    .align(Alignment.BottomStart),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // One line with an ellipsis keeps a long title from pushing the chips down.
                Text(
                    text = event.title,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = header2.copy(color = White)
                )
                Spacer(modifier = Modifier.height(spacing8))
                // FlowRow moves a chip to a new row when both don't fit across, with spacing4
                // between chips in both directions.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(spacing4),
                    verticalArrangement = Arrangement.spacedBy(spacing4)
                ) {
                    InfoChip(
                        icon = R.drawable.ic_calendar,
                        text = stringResource(
                            R.string.eventDetails_date,
                            event.startDateFormatted,
                            event.endDateFormatted
                        ),
                        iconColor = White,
                        textStyle = content1.copy(color = White)
                    )

                    // toInt drops the fraction rather than rounding, so a distance of 3.9 is shown
                    // as 3.
                    InfoChip(
                        icon = R.drawable.ic_map_pin,
                        text = stringResource(
                            R.string.eventDetails_distance_miles_away,
                            event.distanceFromCurrentLocation.toInt()
                        ),
                        iconColor = White,
                        textStyle = content1.copy(color = White)
                    )
                }
            }

            // Modifier order sets the layout: statusBarsPadding and the outer padding place a
            // 48-size circle below the status bar, clip and background paint it white, clickable
            // after clip limits touch to that circle, and the last padding insets the icon inside
            // it.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_navigation_up),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(spacing16)
                    .size(spacing48)
                    .clip(CircleShape)
                    .background(White)
                    .clickable { onNavigationUpClick() }
                    .padding(spacing24 / 2),
                tint = Blue
            )
        }

        // A null vendor list shows no list at all, while an empty list still shows the header with
        // a count of zero.
        event.vendors?.let { vendors ->
            LazyColumn(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                contentPadding = PaddingValues(horizontal = spacing16, vertical = spacing24),
                verticalArrangement = Arrangement.spacedBy(spacing24)
            ) {
                item {
                    Text(
                        text = stringResource(
                            R.string.eventDetails_all_vendors,
                            vendors.size
                        ), style = header3
                    )
                }
                // Keying items by vendor id keeps each item's state with its vendor when the list
                // changes; LazyColumn throws if two vendors share an id.
                items(
                    count = vendors.size,
                    key = {
                        vendors[it].id
                    }
                ) { index ->
                    VendorItem(vendors[index]) {
                        onVendorClick(vendors[index].id)
                    }
                }
            }
        }
    }

}

/**
 * Renders the content with mock data and empty callbacks, so no view model or navigation is
 * needed.
 */
@Preview
@Composable
private fun EventDetailsScreenContentPreview() {
    EventDetailsScreenContent(
        Event.mock.copy(vendors = Vendor.getMockAsList()),
        onNavigationUpClick = {},
        onVendorClick = {}
    )
}
