/*
 * Shows one vendor's storefront. A Koin-provided view model, built with the vendor id, streams
 * UiVendorDetails, and the screen draws nothing until the first value arrives. It then hands that
 * value to a stateless content composable together with navigation callbacks. The content draws a
 * 16:9 header with picture, name, rating, optional waiting time and description, then a row of
 * category chips, then a list of the selected category's products. A remembered category index is
 * the only local state: chips write it and the product list reads it. A cart panel slides in over
 * the bottom of the list when the details mark it visible.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.R
import com.solrara.gm.ui.components.GradientOverlay
import com.solrara.gm.ui.components.InfoChip
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.res.spacing98
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.theme.Yellow
import com.solrara.gm.ui.theme.caption1
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.ui_models.UiCategory
import com.solrara.gm.ui.ui_models.UiProduct
import com.solrara.gm.ui.ui_models.UiVendorDetails
import com.solrara.gm.ui.viewmodel.VendorDetailsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is resolved with vendorId as its Koin parameter, so the default argument ties the
 * model to this vendor. collectAsState starts from null, which keeps the empty column on screen
 * until the flow first emits.
 */
@Composable
fun VendorDetailsScreen(
    vendorId: Int,
    model: VendorDetailsViewModel = koinViewModel { parametersOf(vendorId) },
    navController: NavHostController,
) {
    // Collect vendorDetails to trigger recompositions whenever the state updates
    val vendorDetails: UiVendorDetails? by model.vendorDetails.collectAsState(null)

    val onNavigationUpClick: () -> Unit = { navController.navigateUp() }
    // The lambda's own vendorId parameter shadows the screen argument, so the route uses whatever
    // id the content passes in; vendor 7 gives Screen.Cart.route followed by "/7".
    val onCartClick: (Int) -> Unit = { vendorId -> navController.navigate("${Screen.Cart.route}/$vendorId") }
    // Route segments go product first, then vendor; product 101 of vendor 1 gives
    // Screen.ProductDetails.route followed by "/101/1".
    val onProductClick: (Int, Int) -> Unit = { productId, vendorId ->
        navController.navigate("${Screen.ProductDetails.route}/$productId/$vendorId")
    }

    // Only non-null details reach the content; on null the elvis branch shows an empty full-size
    // column instead.
    vendorDetails?.let {
        VendorDetailsScreenContent(
            it,
            onNavigationUpClick,
            onCartClick,
            onProductClick,
        )
    } ?: Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty while the vendor details are not available
    }
}

/**
 * The opt-in is needed for FlowRow, which wraps the header info chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VendorDetailsScreenContent(
    vendorDetails: UiVendorDetails,
    onNavigationUpClick: () -> Unit,
    onCartClick: (vendorId: Int) -> Unit,
    onProductClick: (productId: Int, vendorId: Int) -> Unit
) {
    // The index into vendorDetails.categories starts at 0 and is kept across recompositions,
    // including when a new vendorDetails arrives with as many categories. Otherwise it starts at 0
    // again, so it always lies in the list; apart from that, only a category tap changes it.
    val selectedCategoryIndex = remember(vendorDetails.categories.size) { mutableIntStateOf(0) }

    // The Box lets the cart panel, declared after the column, draw on top of the product list
    // rather than after it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(White),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize makes the column take the Box's full area without affecting the Box's
        // own measured size.
        Column(
            modifier = Modifier
                .matchParentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Vendor header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                contentAlignment = Alignment.TopStart
            ) {
                // LightGrey is used both as placeholder and as error painter, so a loading,
                // missing or failing picture leaves a flat grey header. Crop fills the whole 16:9
                // box, cutting off whatever overflows.
                GradientOverlay {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(vendorDetails.vendorPicture)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        placeholder = ColorPainter(LightGrey),
                        error = ColorPainter(LightGrey),
                        contentScale = ContentScale.Crop,
                    )
                }

                // Vendor Info
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(spacing16)
                        .align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The vendor name is kept to one line and ellipsized, so long names cannot
                    // push the chips and description out of the header.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = vendorDetails.vendorName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = header2.copy(color = White),
                    )
                    Spacer(modifier = Modifier.height(spacing8))
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(spacing4),
                    ) {
                        // The rating chip is always shown; vendorRating is passed as the format
                        // argument of the rating string.
                        InfoChip(
                            icon = R.drawable.ic_star,
                            text = stringResource(R.string.vendorItem_rating, vendorDetails.vendorRating),
                            iconColor = Yellow,
                            textStyle = caption1.copy(color = White),
                        )
                        // The waiting-time chip appears only when vendorAvgWaitingTime is
                        // non-null. When both chips do not fit on one line, FlowRow wraps the
                        // second one below with a spacing4 gap.
                        vendorDetails.vendorAvgWaitingTime?.let {
                            InfoChip(
                                icon = R.drawable.ic_stopwatch,
                                text = stringResource(R.string.vendorItem_avgWait, it),
                                iconColor = Blue,
                                textStyle = caption1.copy(color = White),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // The description is capped at two lines, keeping the info column inside the
                    // fixed-ratio header.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = vendorDetails.vendorDescription,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = content2.copy(color = White),
                    )
                }
                // Modifier order matters here. statusBarsPadding and padding move the button below
                // the status bar. size, clip, background and clickable then make the tap target
                // exactly the 48dp white circle. The last padding insets the icon by half of
                // spacing24 inside that circle.
                Icon(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(spacing16)
                        .size(spacing48)
                        .clip(CircleShape)
                        .background(White)
                        .clickable { onNavigationUpClick() }
                        .padding(spacing24 / 2),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_navigation_up),
                    contentDescription = null,
                    tint = Blue)
                // The same modifier chain, aligned to the top end, makes the cart button. A tap
                // passes this vendor's id to onCartClick, leading to the cart route.
                Icon(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(spacing16)
                        .size(spacing48)
                        .clip(CircleShape)
                        .background(White)
                        .clickable(onClick = { onCartClick(vendorDetails.vendorId) })
                        .padding(spacing24 / 2)
                        .align(Alignment.TopEnd),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_shopping_cart),
                    contentDescription = null,
                    tint = Blue)
            }

            // Categories
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = spacing16,
                    vertical = spacing24
                ),
                horizontalArrangement = Arrangement.spacedBy(spacing16)
            ) {
                // Each item captures its own index. The selected category's chip is drawn as
                // selected.
                vendorDetails.categories.forEachIndexed { index, category ->
                    item { CategoryChipItem(category, selectedCategoryIndex, index)(this) }
                }
            }

            // The bottom padding grows from spacing48 to spacing98 while the cart panel is
            // visible, so the last product can still scroll clear of the panel drawn over it.
            LazyColumn(
                contentPadding = PaddingValues(
                    start = spacing16,
                    end = spacing16,
                    bottom = if (vendorDetails.cartTotalPanelVisible) spacing98 else spacing48,
                ),
                verticalArrangement = Arrangement.spacedBy(spacing16)
            ) {
                // Without this guard, indexing an empty categories list would throw, so a vendor
                // with no categories gets an empty list. Reading intValue here makes a chip tap
                // recompose the list with the newly selected category's products.
                if (vendorDetails.categories.isNotEmpty()) {
                    val category = vendorDetails.categories[selectedCategoryIndex.intValue]
                    val categoryProducts = category.products

                    // Category name
                    item(key = category.name, contentType = category) { CategoryTitleItem(category)(this) }
                    // Items are keyed by product id, and Compose requires keys to be unique within
                    // a lazy list. Each ProductRowItem gets the whole product list plus its index
                    // and is invoked with the item scope.
                    items(categoryProducts.size, key = { categoryProducts[it].id }) { index ->
                        ProductRowItem(categoryProducts, onProductClick, vendorDetails)(this, index)
                    }
                }
            }
        }

        // Cart summary panel
        androidx.compose.animation.AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(bottom = spacing24),
            visible = vendorDetails.cartTotalPanelVisible,
        ) {
            // The panel's click leads to the same cart route as the header cart button, using this
            // vendor's id.
            CartTotalPanel(
                onClick = { onCartClick(vendorDetails.vendorId) },
                itemsCount = vendorDetails.cartItemsCount,
                vendorName = vendorDetails.vendorName,
                total = vendorDetails.cartTotal
            )
        }
    }
}

/**
 * A fixed-height orange bar showing the cart item count and vendor name on the left and the total
 * and a cart icon on the right. It formats nothing itself except the item count, so total is
 * displayed exactly as passed.
 */
@Composable
private fun CartTotalPanel(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    itemsCount: Int,
    vendorName: String,
    total: String
) {
    // RoundedCornerShape with an Int takes a percentage, so the corners are 8% of the bar's size.
    // clickable comes before the horizontal padding, so the whole 60dp bar reacts to taps, padding
    // included.
    Row(
        modifier = modifier
            .background(Orange, RoundedCornerShape(8))
            .height(60.dp)
            .clickable { onClick() }
            .padding(horizontal = spacing16)
            .fillMaxWidth()
    ) {
        // Products summary
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // itemsCount fills the format argument of the summary string, e.g. 3 becomes part of a
            // "3 items"-style text.
            Text(
                text = stringResource(R.string.vendorDetails_cartSummeryPanel_items, itemsCount),
                style = caption1.copy(
                    color = White
                )
            )
            Text(
                text = vendorName,
                style = content2.copy(
                    color = White
                )
            )
        }
        // The weighted spacer takes all remaining width, pushing the total and the icon to the end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = total,
            style = content1.copy(
                color = White,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.width(spacing8))
        Icon(
            modifier = Modifier.align(Alignment.CenterVertically),
            imageVector = ImageVector.vectorResource(R.drawable.ic_shopping_cart),
            contentDescription = null,
            tint = White)
    }
}

/**
 * The preview relies on the default modifier and a no-op onClick, so only the three data arguments
 * are needed.
 */
@Preview
@Composable
private fun CartTotalPanelPreview() {
    CartTotalPanel(
        itemsCount = 3,
        vendorName = "Smash Burguers",
        total = "$46.44"
    )
}

/**
 * The preview renders the content with two categories. The remembered index starts at 0, so
 * Beverages and its two products are listed. cartTotalPanelVisible is true, so the panel is shown
 * and the list uses the larger bottom padding.
 */
@Preview
@Composable
private fun VendorDetailsScreenContentPreview() {
    // Create sample vendor details mock data
    val vendorDetails = UiVendorDetails(
        vendorId = 1,
        vendorName = "Sample Vendor",
        vendorPicture = "https://via.placeholder.com/150",
        vendorRating = "4.5",
        vendorAvgWaitingTime = 15,
        vendorDescription = "A sample vendor providing high-quality products.",
        cartItemsCount = 2,
        cartTotal = "$20.00",
        cartTotalPanelVisible = true,
        categories = listOf(
            UiCategory(
                priority = 1,
                name = "Beverages",
                products = listOf(
                    UiProduct(
                        id = 101,
                        name = "Coffee",
                        description = "Freshly brewed coffee",
                        image = "https://via.placeholder.com/150",
                        price = "$5.00"
                    ),
                    UiProduct(
                        id = 102,
                        name = "Tea",
                        description = "Organic green tea",
                        image = "https://via.placeholder.com/150",
                        price = "$3.50"
                    )
                )
            ),
            UiCategory(
                priority = 2,
                name = "Snacks",
                products = listOf(
                    UiProduct(
                        id = 201,
                        name = "Sandwich",
                        description = "Grilled chicken sandwich",
                        image = "https://via.placeholder.com/150",
                        price = "$7.00"
                    )
                )
            )
        ),
    )

    // Render the VendorDetailsScreenContent and pass the mock data
    VendorDetailsScreenContent(
        vendorDetails = vendorDetails,
        onNavigationUpClick = { },
        onCartClick = { },
        onProductClick = { _, _ -> }
    )
}
