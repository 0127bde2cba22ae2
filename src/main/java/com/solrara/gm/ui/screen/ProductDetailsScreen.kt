/*
 * Shows one vendor product and lets the user build a cart line from it. `ProductDetailsScreen`
 * gets a Koin view model keyed by `vendorId` and `productId` and collects its `productDetails`
 * state. It passes that state to the stateless `ProductDetailsScreenContent` along with callbacks
 * that forward every edit (extras, note, quantity) back to the view model. Each edit therefore
 * reaches the screen only when the view model emits a new `UiProductDetails`. Adding to the cart
 * is gated on `SessionCache`: a logged-in user adds and leaves the screen, and anyone else first
 * sees a login dialog.
 */
package com.solrara.gm.ui.screen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.R
import com.solrara.gm.data.network.common.SessionCache
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.ProductTag
import com.solrara.gm.ui.components.SingleItemCartCounter
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.AlternativeGrey
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.Evergreen
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.theme.header3
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.PaleGrey
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.ui_models.UiProductDetails
import com.solrara.gm.ui.viewmodel.ProductDetailsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stateful entry point that owns the view model, the login dialog flag and navigation, and keeps
 * `ProductDetailsScreenContent` free of all three.
 */
@Composable
fun ProductDetailsScreen(
    vendorId: Int,
    productId: Int,
    viewModel: ProductDetailsViewModel = koinViewModel {
        // `koinViewModel` reuses an existing instance from the current `ViewModelStoreOwner`, so
        // these parameters only take effect when the view model is first created for this
        // destination.
        parametersOf(
            vendorId,
            productId
        )
    },
    navController: NavController,
) {
    // A null value means no details have been emitted yet, and the screen shows an empty
    // placeholder for it below; every new emission recomposes the content.
    val detailsState by viewModel.productDetails.collectAsState()
    // These three lambdas only forward to the view model; none of them changes the displayed
    // values directly.
    val onExtra = { id: String, checked: Boolean -> viewModel.updateExtra(id, checked) }
    val onNote = { note: String -> viewModel.updateNote(note) }
    val onQuantity = { quantity: Int -> viewModel.updateQuantity(quantity) }
    // Held with `remember` rather than `rememberSaveable`, so an open dialog closes again after a
    // configuration change.
    var showLoginDialog by remember { mutableStateOf(false) }
    val onNavigationUpClick: () -> Unit = { navController.navigateUp() }
    // Builds the cart route as the cart base route plus one path segment. `Uri.encode` escapes
    // characters such as "/" so the id stays a single segment; for vendorId 42 the segment is just
    // "42".
    val openCart = { vendorId: String ->
        navController.navigate(Screen.Cart.route + "/${Uri.encode(vendorId)}")
    }
    // Logged-in users add the item and are popped back to the previous screen right after the add
    // is requested. Others only get the dialog, and nothing is added at that point.
    val onAdd: () -> Unit = {
        if (SessionCache.isUserLoggedIn()) {
            viewModel.addProductToCart()
            navController.popBackStack()
        } else {
            showLoginDialog = true
        }
    }

    // While details are null, a full-size empty `Column` takes the screen's space instead of the
    // content.
    detailsState?.let { details ->
        ProductDetailsScreenContent(
            productDetails = details,
            onNavigationUpClick = onNavigationUpClick,
            onCartClick = { openCart(vendorId.toString()) },
            onExtra = onExtra,
            onNote = onNote,
            onQuantity = onQuantity,
            onAdd = onAdd
        )
    } ?: Column(modifier = Modifier
        .fillMaxSize()
    ) {}

    if (showLoginDialog) {
        // Dismissing, tapping outside, or choosing "Continue as Guest" only clears the flag; "Log
        // In" also clears it before navigating. This screen stays on the back stack under the
        // login screen.
        AlertDialog(
            onDismissRequest = { showLoginDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showLoginDialog = false
                    navController.navigate(Screen.Account.Login.route)
                }) {
                    Text("Log In")
                }
            },
            dismissButton = {
                TextButton(onClick = { showLoginDialog = false }) {
                    Text("Continue as Guest")
                }
            },
            title = { Text("Not logged in") },
            text = { Text("Are you sure you want to proceed without an account?") }
        )
    }
}

/**
 * Stateless layout. Every value shown is read from `productDetails`, and every user action is
 * reported through a callback, so the UI reflects a change only after the caller supplies updated
 * details.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductDetailsScreenContent(
    productDetails: UiProductDetails,
    onNavigationUpClick: () -> Unit,
    onCartClick: () -> Unit,
    onExtra: (String, Boolean) -> Unit,
    onNote: (String) -> Unit,
    onQuantity: (Int) -> Unit,
    onAdd: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(White)
    ) {
        // The height follows from the width and this ratio; for example, a 360dp-wide screen gives
        // a header about 234dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5357143f)
        ) {
            // The placeholder and the error painter are the same grey, so a failed load looks the
            // same as one still in progress; `Crop` fills the whole header box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(productDetails.image)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                placeholder = ColorPainter(LightGrey),
                error = ColorPainter(LightGrey),
                contentScale = ContentScale.Crop
            )

            // Modifier order matters here. The outer paddings place the button, `size` then `clip`
            // and `background` make a white 48dp circle, `clickable` covers that whole circle, and
            // only the last padding shrinks the drawn icon.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_navigation_up),
                contentDescription = null,
                modifier = Modifier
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

        // The paddings come after `verticalScroll`, so they pad the scrolled content rather than
        // the viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = spacing16)
                .padding(vertical = spacing24)
        ) {
            Text(text = productDetails.name, style = header2)
            Spacer(modifier = Modifier.height(spacing8))
            Text(
                text = productDetails.description,
                style = content2.copy(color = WarmGrey)
            )
            Spacer(modifier = Modifier.height(spacing16))

            //tags
            productDetails.tags?.let { tags ->
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(spacing4),
                    verticalArrangement = Arrangement.spacedBy(spacing4)
                ) {
                    // Null tags skip the `FlowRow` entirely, while an empty list still adds an
                    // empty `FlowRow`. Tags wrap onto new lines with 4dp gaps both ways.
                    for (tag in tags) {
                        ProductTag(tag.name)
                    }
                }
            }

            Spacer(modifier = Modifier.height(spacing24))

            //extras
            if (!productDetails.extras.isNullOrEmpty()){
                Text(text = stringResource(R.string.productDetails_alsoAdd_label), style = header4)
                Spacer(modifier = Modifier.height(spacing16))
                Column(
                    verticalArrangement = Arrangement.spacedBy(spacing16)
                ) {
                    for (extra in productDetails.extras) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = extra.name,
                                modifier = Modifier.weight(1f),
                                maxLines = 1,
                                style = content1
                            )
                            // The price is inserted through plain string conversion with no
                            // formatting; a value of 1.5 shows as "$1.5".
                            Text(
                                text ="$" + "${extra.price}",
                                maxLines = 1,
                                style = content1.copy(fontWeight = FontWeight.Bold)
                            )
                            Spacer(modifier = Modifier.width(spacing16))
                            // The checkbox is controlled by `isChecked`, and a tap only reports
                            // the new value with the extra's id. The tick changes only when
                            // updated details arrive.
                            Checkbox(
                                checked = extra.isChecked,
                                onCheckedChange = {onExtra(extra.id, it)},
                                modifier = Modifier.size(spacing16),
                                colors = CheckboxDefaults.colors(
                                    checkedColor = Evergreen,
                                    uncheckedColor = WarmGrey,
                                    checkmarkColor = White
                                )
                            )
                        }
                    }
                }
            }


            Spacer(modifier = Modifier.height(spacing24))

            //special notes
            Text(text = stringResource(R.string.productDetails_specialNotes_label), style = header4)
            Spacer(modifier = Modifier.height(10.dp))
            // The field is controlled: each keystroke goes to `onNote`, and the typed text appears
            // only once the note comes back in `productDetails`.
            OutlinedTextField(
                value = productDetails.note,
                onValueChange = onNote,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(PaleGrey),
                textStyle = content1.copy(color = AlternativeGrey, fontStyle = FontStyle.Italic),
                placeholder = { Text(text = stringResource(R.string.productDetails_specialNotes_placeholder)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = LightGrey,
                    unfocusedBorderColor = LightGrey
                )
            )

            Spacer(modifier = Modifier.height(spacing24))

            // quantity
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(R.string.productDetails_quantity_label),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = header3
                )
                Spacer(modifier = Modifier.weight(1f))
                // The counter displays the state's quantity and reports changes through
                // `onQuantity`; the value shown depends on what the view model stores.
                SingleItemCartCounter(
                    count = productDetails.quantity,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onCount = onQuantity
                )
            }

            // The button label receives "s" as its format argument only when quantity is above 1,
            // so a quantity of 2 gives "s" and a quantity of 1 or 0 gives "".
            Spacer(modifier = Modifier.height(spacing24))

            // button
            Button(
                text = stringResource(R.string.productDetails_btn, if (productDetails.quantity > 1) "s" else ""),
                onClick = onAdd
            )
        }
    }
}


/**
 * The preview uses an empty extras list, which hides the extras section, and an empty tags list,
 * which renders an empty `FlowRow`. All of its callbacks do nothing.
 */
@Preview
@Composable
private fun ProductDetailsScreenContentPreview() {
    ProductDetailsScreenContent(
        productDetails = UiProductDetails(
            id = "1",
            vendorId = "vendor_123",
            name = "Sample Product",
            description = "This is a sample product description.",
            image = "https://via.placeholder.com/150",
            price = 9.99f,
            extras = listOf(),
            tags = listOf(),
            note = "",
            quantity = 1
        ),
        onNavigationUpClick = {},
        onCartClick = {},
        onExtra = { _, _ -> },
        onNote = {},
        onQuantity = {},
        onAdd = {}
    )
}
