/*
 * Drives the cart checkout screen for one vendor. CartScreen collects loading, success and
 * cart-details state plus one-shot action flows from a Koin-provided CartViewModel, then hands the
 * state to CartScreenContent, which draws the item list, the order-success or empty states and a
 * short-lived deletion banner. Checkout runs in a fixed order: the user must first agree in the
 * terms dialog, then pass a strong-biometric prompt from authenticateBiometric, and only then does
 * a PayAction built around the view model run. Payment requests on the view model's cartAction
 * flow go to a collector that wraps the remembered Stripe payment sheet, and the sheet's result
 * goes back to the view model.
 */
package com.solrara.gm.ui.screen

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.CartEmptyState
import com.solrara.gm.ui.components.CartItem
import com.solrara.gm.ui.components.OrderSuccessState
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing32
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.theme.caption2
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.ui_models.UiCartDetails
import com.solrara.gm.ui.viewmodel.CartAction
import com.solrara.gm.ui.viewmodel.CartViewModel
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.rememberPaymentSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stateful entry point that owns the dialog flags and the checkout gate and leaves drawing to
 * CartScreenContent. The navController is used only by the up and back-to-home callbacks.
 */
@Composable
fun CartScreen(
    vendorId: Int,
    viewModel: CartViewModel = koinViewModel {
        // vendorId is passed as a Koin parameter, so the view model is created with this vendor's
        // id.
        parametersOf(vendorId)
    },
    navController: NavHostController,
) {
    // Read during composition because stringResource is composable; the collector below receives
    // it as a plain string.
    val appName = stringResource(id = R.string.app_name)
    // The sheet is remembered across recompositions, and every payment result is handed straight
    // back to the view model.
    val paymentSheet =
        rememberPaymentSheet { paymentSheetResult ->
            viewModel.onPaymentSheetResult(paymentSheetResult)
        }

    val context = LocalContext.current
    // BiometricPrompt needs a FragmentActivity. If the composition's context is not one, the safe
    // cast yields null and checkout falls back to an error toast.
    val activity = context as? FragmentActivity
    // Plain remember, so the setup dialog closes on a configuration change, whereas the terms
    // flags below are saveable and survive it.
    var showSetupDialog by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }

    // Terms and Conditions Dialog
    var showPolicyDialog by rememberSaveable { mutableStateOf(false) }
    // Once checked, the agreement stays in saved state, so later checkout taps skip the terms
    // dialog and go straight to biometrics.
    var isPolicyChecked by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Only Action.Error is surfaced, as a toast; other actions are ignored here.
    LaunchedEffect(Unit) {
        viewModel.action.collect { action ->
            when (action) {
                is Action.Error -> context.errorToast(action.message)
                else -> {}
            }
        }
    }

    // Present the payment sheet, with the customer and Google Pay, when the view model requests a payment
    LaunchedEffect(Unit) {
        viewModel.cartAction.collect(PaymentSheetCollector(paymentSheet, appName))
    }

    // Each flow is collected as Compose state, so every new value from the view model recomposes
    // the screen.
    val isLoading by viewModel.isLoading.collectAsState()
    val isOrderSuccessful by viewModel.isOrderSuccessful.collectAsState()
    val cartDetails by viewModel.cartDetails.collectAsState()

    // Checkout gate. For example, on the first tap with the box unchecked the terms dialog opens;
    // after the user agrees, its Proceed button calls this lambda again, which now reaches the
    // biometric branch.
    val onClick: () -> Unit = {
        if (!isPolicyChecked) {
            showPolicyDialog = true
        } else if (activity != null) {
            // A successful scan runs PayAction with the view model. A failed or cancelled attempt
            // only shows a toast, and missing or unusable biometrics open the setup dialog
            // instead.
            authenticateBiometric(
                context = context,
                activity = activity,
                onAuthSuccess = PayAction(viewModel),
                onAuthError = { error ->
                    errorMessage = error
                    context.errorToast(error)
                },
                onAuthUnavailable = { message ->
                    errorMessage = message
                    showSetupDialog = true
                }
            )
        } else {
            context.errorToast("Unable to launch biometric prompt")
        }

    }
    val onItemDelete: (String) -> Unit = { viewModel.delete(it) }
    val onItemQuantity: (String, quantity: Int) -> Unit = { itemId, quantity ->
        viewModel.updateQuantity(itemId, quantity)
    }
    val onNavigationUpClick: () -> Unit = {
        navController.navigateUp()
    }
    // Pops everything above the graph's start destination but keeps that destination, so the user
    // returns to it after an order completes.
    val onBackToHomeClick: () -> Unit = {
        navController.popBackStack(
            destinationId = navController.graph.startDestinationId,
            inclusive = false
        )
    }
    // Until the view model publishes cart details, an empty full-size column is drawn as a
    // placeholder.
    if (cartDetails == null) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {}
    } else {
        // A delegated state property can't be smart-cast, so the elvis operator supplies a
        // non-null value; the enclosing branch has already excluded null.
        CartScreenContent(
            isOrderSuccessful = isOrderSuccessful,
            isLoading = isLoading,
            cart = cartDetails ?: return,
            onItemQuantity = onItemQuantity,
            onNavigationUpClick = onNavigationUpClick,
            onBackToHomeClick = onBackToHomeClick,
            onItemDelete = onItemDelete,
            onClick = onClick,
        )
    }

    // Error/Setup Dialog
    if (showSetupDialog) {
        // Shown when biometrics are missing or unusable. Set Up opens the system security
        // settings; Cancel and outside taps only close the dialog.
        AlertDialog(
            onDismissRequest = { showSetupDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showSetupDialog = false
                    context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                }) {
                    Text("Set Up")

                }
            },
            dismissButton = {
                TextButton(onClick = { showSetupDialog = false }) {
                    Text("Cancel")
                }

            },
            title = {
                Text("Biometric Setup Required")
            },
            text = {
                Text("Set up biometric authentication in your device settings to place your order.")
            }
        )
    }

    // Opened only by the checkout gate while the box is unchecked.
    if (showPolicyDialog) {
        AlertDialog(
            onDismissRequest = { showPolicyDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (isPolicyChecked) {
                            // Closing the dialog first and then re-invoking the gate means the
                            // check now passes, so biometric authentication starts straight from
                            // the dialog.
                            showPolicyDialog = false
                            onClick()
                        }
                    },
                    enabled = isPolicyChecked
                ) {
                    // The button stays disabled until the box is ticked, and the click handler
                    // checks the flag again before acting.
                    Text("Proceed to Payment")
                }
            },
            title = {
                Text("Terms and Conditions")
            },
            text = {
                Column {
                    // The two key words of the notice are drawn in red as separate styled spans
                    // between the plain appended text.
                    Text(
                        buildAnnotatedString {
                            append("All refunds, exchanges, and concerns regarding food quality are the sole ")
                            withStyle(style = SpanStyle(color = Color.Red)) {
                                append("responsibility")
                            }
                            append(" of the individual ")
                            withStyle(style = SpanStyle(color = Color.Red)) {
                                append("vendors")
                            }
                            append(". Solrara’s role is limited to facilitating the transaction. For any issues, please contact the vendor directly.")
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The checkbox writes the same saveable flag that the gate in CartScreen
                        // reads.
                        Checkbox(
                            checked = isPolicyChecked,
                            onCheckedChange = { isPolicyChecked = it }
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("I understand and agree")
                    }
                }
            }
        )
    }

}

/**
 * Holds only the delete-confirmation and banner state. All data arrives as parameters, and every
 * user action leaves through the callbacks.
 */
@Composable
fun CartScreenContent(
    isOrderSuccessful: Boolean,
    isLoading: Boolean,
    cart: UiCartDetails,
    onItemQuantity: (String, quantity: Int) -> Unit,
    onNavigationUpClick: () -> Unit,
    onBackToHomeClick: () -> Unit,
    onItemDelete: (String) -> Unit,
    onClick: () -> Unit,
) {
    // Counts items deleted while the banner is showing and is passed into the banner text. It
    // returns to zero only after the banner has fully faded out.
    var deleteInfo by remember { mutableIntStateOf(0) }
    // The item whose removal waits for the confirm dialog.
    var itemToDelete by remember { mutableStateOf<String?>(null) }
    // Drives the banner's AnimatedVisibility. targetState is what the code requests, and
    // currentState changes only when a fade finishes; the effect below relies on that difference.
    val deleteInfoVisibleState = remember { MutableTransitionState(false) }
    // While an id is pending, the confirm dialog is shown. Confirming deletes that id, increments
    // the counter and asks the banner to appear.
    itemToDelete?.let { itemId ->
        DeleteItemDialog(onDismissRequest = { itemToDelete = null }, onItemDelete = {
            onItemDelete(itemId)
            deleteInfo++
            deleteInfoVisibleState.targetState = true
        })
    }
    // Restarts whenever either state changes. Trace: a delete sets target true while current is
    // still false, so nothing happens; when the fade-in ends both are true and a 2-second hide is
    // scheduled. A second delete in that window raises the counter to 2 without restarting the
    // timer, because neither key changes. After the fade-out both are false and the counter
    // returns to 0.
    LaunchedEffect(
        key1 = deleteInfoVisibleState.currentState,
        key2 = deleteInfoVisibleState.targetState
    ) {
        // Hide the delete info once it has been fully shown
        if (deleteInfoVisibleState.currentState && deleteInfoVisibleState.targetState) {
            launch {
                // If a key changes before the delay ends, the effect restarts and this pending
                // hide is cancelled with it.
                delay(2000)
                deleteInfoVisibleState.targetState = false
            }
        }

        // Reset the counter once the delete info is fully hidden
        if (!deleteInfoVisibleState.currentState && !deleteInfoVisibleState.targetState) {
            // Also runs on first composition, when both states start false and the counter is
            // already 0.
            launch {
                deleteInfo = 0
            }
        }
    }

    Box(
        modifier =
            Modifier
                .statusBarsPadding()
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Because Box is inline, the return exits CartScreenContent itself, so after a successful
        // order the header, list and delete banner are not drawn.
        if (isOrderSuccessful) {
            OrderSuccessState(
                modifier =
                    Modifier
                        .padding(horizontal = spacing16)
                        .align(Alignment.Center),
                onBackToHomeClick = onBackToHomeClick,
            )
            return
        } else if (cart.items.isEmpty()) {
            // With no items, the empty state is centred behind the header column, which is still
            // drawn; the list and checkout below are skipped.
            CartEmptyState(
                modifier = Modifier.align(alignment = Alignment.Center),
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The clip and clickable come after the spacing48 size, so the touch target is
                // that square. The inner padding of half of spacing24 shrinks only the drawn
                // glyph.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_navigation_up),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .statusBarsPadding()
                            .padding(spacing16)
                            .size(spacing48)
                            .clip(CircleShape)
                            .clickable(onClick = onNavigationUpClick)
                            .padding(spacing24 / 2),
                    tint = Blue
                )

                Column(
                    modifier =
                        Modifier
                            .align(alignment = Alignment.Center),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.cart_title),
                        style = caption2
                    )

                    Text(
                        text = cart.vendorName,
                        style = header4
                    )
                }
            }

            if (cart.items.isNotEmpty()) {
                LazyColumn(
                    contentPadding = PaddingValues(spacing16, spacing32),
                    verticalArrangement = Arrangement.spacedBy(spacing24)
                ) {
                    item {
                        Text(
                            text = stringResource(R.string.cart_header_text),
                        )
                    }

                    // Rows are keyed by item id, so each row keeps its state when others are
                    // removed. Ids must be unique, because duplicate keys in a lazy list throw.
                    items(cart.items.size, key = { cart.items[it].id }) { index ->
                        CartItem(
                            item = cart.items[index],
                            onQuantity = onItemQuantity,
                            onDelete = { itemToDelete = it },
                        )
                    }

                    // Checkout details are the last list item and scroll with the cart. Its click
                    // is the gate built in CartScreen.
                    item {
                        CheckoutInfo(
                            modifier = Modifier.fillMaxWidth(),
                            cart = cart,
                            isLoading = isLoading,
                            onClick = onClick
                        )
                    }
                }
            }
        }

        // Bound to the transition state rather than to a Boolean, so the effect above can see when
        // fades complete. The banner sits above the bottom edge by spacing48 plus spacing24.
        AnimatedVisibility(
            // State of the AnimatedVisibility
            visibleState = deleteInfoVisibleState,
            modifier =
                Modifier
                    .padding(horizontal = spacing16)
                    .padding(bottom = spacing48 + spacing24)
                    .fillMaxWidth()
                    .align(alignment = Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Blue),
                contentAlignment = Alignment.Center,
            ) {
                // The counter is the format argument of the banner text, so two deletions during
                // one showing appear as a count of 2.
                Text(
                    text =
                        stringResource(
                            R.string.cart_deleteItemInfo_text,
                            deleteInfo,
                        ),
                    style =
                        content1.copy(
                            color = White,
                            fontWeight = FontWeight.Bold,
                        ),
                )
            }
        }
    }
}

/**
 * this function will start biometric id service
 */
fun authenticateBiometric(
    context: Context,
    activity: FragmentActivity,
    onAuthSuccess: () -> Unit,
    onAuthError: (String) -> Unit,
    onAuthUnavailable: (String) -> Unit
) {
    val biometricManager = BiometricManager.from(activity)

    // Only BIOMETRIC_STRONG is checked, which matches the authenticators the prompt allows, so the
    // prompt opens only when that class is ready.
    when (biometricManager.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_STRONG
    )) {
        BiometricManager.BIOMETRIC_SUCCESS -> {
            // Callbacks run on the main thread, so the lambdas from CartScreen can update Compose
            // state and show toasts directly.
            val executor = ContextCompat.getMainExecutor(activity)
            val biometricPrompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Also called when the user presses the negative button or cancels, so those
                    // cases reach onAuthError with the system's message.
                    onAuthError(errString.toString())
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onAuthSuccess()
                }

                override fun onAuthenticationFailed() {
                    // Called for each rejected attempt while the prompt stays open, so onAuthError
                    // can fire several times before a final success or error.
                    onAuthError(context.getString(R.string.authentication_failed))
                }
            })

            // A negative button text is required when device credentials are not among the allowed
            // authenticators; otherwise the builder rejects the prompt info.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.confirm_order))
                .setSubtitle(context.getString(R.string.authenticate_to_place_your_order))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .setAllowedAuthenticators(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                )
                .build()

            biometricPrompt.authenticate(promptInfo)
        }
        // Missing hardware, unavailable hardware and no enrolled biometrics share the setup
        // message. In CartScreen, every unavailable outcome opens the setup dialog.
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
            onAuthUnavailable(
                context.getString(R.string.biometric_setup_required)
            )
        }
        else -> {
            // Any other status, such as a required security update or an unsupported
            // configuration, gets the generic unavailable message.
            onAuthUnavailable(
                context.getString(R.string.biometric_authentication_not_available)
            )
        }
    }
}

@Composable
@Preview
fun CartScreenContentPreview() {
    // With an empty item list, the preview shows the empty state under the header, with no list or
    // checkout.
    val cartItem =
        UiCartDetails(
            "",
            listOf(),
            "",
            "",
            "",
            "",
        )

    CartScreenContent(
        isOrderSuccessful = false,
        isLoading = false,
        cart = cartItem,
        onItemQuantity = { _, _ -> },
        onNavigationUpClick = {},
        onBackToHomeClick = {},
        onItemDelete = {},
        onClick = {},
    )
}

/**
 * A confirm-or-cancel dialog that holds no item itself; the caller's onItemDelete already knows
 * which item to remove.
 */
@Composable
fun DeleteItemDialog(
    onDismissRequest: () -> Unit,
    onItemDelete: () -> Unit,
) {
    // Every way out of the dialog calls onDismissRequest, which in CartScreenContent clears the
    // pending item and hides the dialog. Confirming deletes the item before dismissing; cancel and
    // outside taps only dismiss.
    AlertDialog(
        onDismissRequest = {
            onDismissRequest.invoke()
        },
        confirmButton = {
            TextButton(onClick = {
                onItemDelete.invoke()
                onDismissRequest.invoke()
            }) {
                Text(text = stringResource(R.string.cart_deleteItem_positiveState_text))
            }
        },
        dismissButton = {
            TextButton(onClick = {
                onDismissRequest.invoke()
            }) {
                Text(text = stringResource(R.string.cart_deleteItem_negativeState_text))
            }
        },
        title = {
            Text(text = stringResource(R.string.cart_deleteItem_title_text))
        },
        text = {
            Text(text = stringResource(R.string.cart_deleteItem_subtitle_text))
        },
    )
}
