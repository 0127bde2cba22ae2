/*
 * Drives a per-vendor cart screen and its payment. At creation three coroutines run side by side.
 * One reads the signed-in user, then creates a payment customer and an ephemeral key in turn. One
 * streams the cart, and one loads the vendor. Cart and vendor are combined into display prices,
 * and that step also caches the subtotal and tax that pay reads, so pay does nothing until
 * cartDetails has been collected at least once. pay creates a payment intent and emits
 * DisplayPaymentSheet, and the sheet's outcome comes back through onPaymentSheetResult.
 */
package com.solrara.gm.ui.viewmodel

import android.icu.text.DecimalFormat
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.common.CartItem
import com.solrara.gm.domain.ext.adapter
import com.solrara.gm.domain.usecase.cart.GetCartUseCase
import com.solrara.gm.domain.usecase.cart.RemoveCartItemUseCase
import com.solrara.gm.domain.usecase.cart.RemoveCartUseCase
import com.solrara.gm.domain.usecase.cart.UpdateQuantityUseCase
import com.solrara.gm.domain.usecase.payment.CreateCustomerUseCase
import com.solrara.gm.domain.usecase.payment.CreateEphemeralKeyUseCase
import com.solrara.gm.domain.usecase.payment.CreatePaymentIntentUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.ui_models.UiCartDetails
import com.solrara.gm.ui.ui_models.UiCartItem
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.math.roundToInt
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class CartViewModel(
    private val vendorId: Int,
    private val getVendorUseCase: GetVendorUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val removeCartUseCase: RemoveCartUseCase,
    private val removeCartItemUseCase: RemoveCartItemUseCase,
    private val updateQuantityUseCase: UpdateQuantityUseCase,
    private val createCustomerUseCase: CreateCustomerUseCase,
    private val createEphemeralKeyUseCase: CreateEphemeralKeyUseCase,
    private val createPaymentIntentUseCase: CreatePaymentIntentUseCase,
) : ViewModel() {
    /**
     * Starts true and is cleared when the ephemeral key arrives or when the vendor flow ends,
     * whichever happens first.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    private val _isOrderSuccessful = MutableStateFlow(false)
    val isOrderSuccessful = _isOrderSuccessful.asStateFlow()

    /**
     * Neither this flow nor _cartAction replays, so an event emitted while the UI is not
     * collecting is lost.
     */
    private val _action = MutableSharedFlow<Action>()
    val action = _action.asSharedFlow()

    private val _cartAction = MutableSharedFlow<CartAction>()
    val cartAction = _cartAction.asSharedFlow()

    private val _vendor = MutableStateFlow<Vendor?>(null)
    private val _cart = MutableStateFlow<List<CartItem>?>(null)
    /**
     * Stays null until both the vendor and the cart have a value, and is recomputed whenever
     * either changes, but only while something collects it.
     */
    val cartDetails = combine(_vendor, _cart) { vendor, cartItems ->
        convertToUiCartDetails(
            cartItems = cartItems,
            vendor = vendor
        )
    }.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), null)

    /**
     * Left null if customer creation fails; the getter then hands an empty string to the payment
     * intent and the sheet.
     */
    private var _customerId: String? = null
    private val customerId get() = _customerId.orEmpty()

    private var _ephemeralKeySecret: String? = null
    private val ephemeralKeySecret get() = _ephemeralKeySecret.orEmpty()

    private var _paymentIntentId: String? = null
    /**
     * Written only by convertToUiCartDetails and read by pay.
     */
    private var _total: Double? = null
    private var _tax: Double? = null
    private var _userDisplayName: String? = null
    private var _userEmail: String? = null
    private var _userPhoneNumber: String? = null

    init {
        viewModelScope.launch {
            // Get current user details from Firebase Auth
            val currentUser = FirebaseAuth.getInstance().currentUser
            // Without a user the customer and key are never created and the user fields stay null,
            // so pay later returns early.
            if (currentUser == null) {
                _action.emit(Action.Error("User not logged in"))
                return@launch
            }
            _userDisplayName = currentUser.displayName.orEmpty()
            _userEmail = currentUser.email.orEmpty()
            
            // Fetch phone number from Firestore
            val firestore = FirebaseFirestore.getInstance()
            try {
                val userDoc = firestore.collection("users")
                    .document(currentUser.uid)
                    .get()
                    .await()
                // If the document exists but has no phoneNumber, this gives an empty string; only
                // a thrown exception falls back to the Auth number.
                _userPhoneNumber = userDoc.getString("phoneNumber").orEmpty()
            } catch (e: Exception) {
                // Fallback to Firebase Auth phone number if Firestore fails
                _userPhoneNumber = currentUser.phoneNumber.orEmpty()
            }

            var customerId: String? = null
            // collectLatest suspends until this flow completes, so the key request below starts
            // only afterwards; if several successes arrive, the last id wins.
            createCustomerUseCase()
                .catch { _action.emit(Action.Error(it.message)) }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            customerId = result.data.id.orEmpty()
                            _customerId = customerId
                        }

                        is Result.Error -> _action.emit(Action.Error(result.error.getFormattedMessage()))
                        else -> Unit
                    }
                }

            // Stops on a missing or empty id and leaves clearing isLoading to the vendor
            // coroutine.
            if (customerId.isNullOrEmpty()) return@launch
            createEphemeralKeyUseCase(customerId!!)
                .catch { _action.emit(Action.Error(it.message)) }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            _ephemeralKeySecret = result.data.secret.orEmpty()
                            _isLoading.value = false
                        }

                        is Result.Error -> _action.emit(Action.Error(result.error.getFormattedMessage()))
                        else -> Unit
                    }
                }
        }
        viewModelScope.launch {
            getCartUseCase(vendorId)
                .catch { _action.emit(Action.Error(it.message)) }
                .collectLatest { cart -> _cart.emit(cart) }
        }
        // onCompletion sits upstream of catch, so loading is cleared whether the vendor flow
        // finishes normally or fails.
        viewModelScope.launch {
            getVendorUseCase(vendorId)
                .onCompletion { _isLoading.value = false }
                .catch { _action.emit(Action.Error(it.message)) }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> _vendor.emit(result.data)
                        is Result.Error -> _action.emit(Action.Error(result.error.getFormattedMessage()))
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Nothing here updates state directly; the screen changes only if the cart flow collected in
     * init emits a new list.
     */
    fun updateQuantity(itemId: String, quantity: Int) {
        updateQuantityUseCase(vendorId = vendorId, itemId = itemId, quantity = quantity)
    }

    fun delete(itemId: String) {
        removeCartItemUseCase(vendorId = vendorId, itemId = itemId)
    }

    private fun convertToUiCartDetails(
        cartItems: List<CartItem>?,
        vendor: Vendor?,
    ): UiCartDetails? {
        // If either input is still null, cartDetails stays null.
        if (cartItems == null || vendor == null) return null
        val df = DecimalFormat("0.00")
        // Forces two decimals and a separator, so 13.0 is shown as 13.00.
        df.isDecimalSeparatorAlwaysShown = true

        var totalPrice = 0.0
        val uiItems = cartItems.map {
            val price = calculateCartItemPrice(it)
            totalPrice += price
            UiCartItem(
                id = it.key,
                name = it.cartProduct.name,
                notes = it.notes,
                image = it.findProduct(vendor).image,
                price = df.format(price),
                quantity = it.quantity,
            )
        }
        // productTaxRate is a percentage: a subtotal of 13.0 at rate 8 gives 1.04 tax, and with a
        // service charge of 2 the total is 16.04.
        val tax = vendor.productTaxRate * totalPrice / 100
        val serviceCharge = vendor.serviceCharge?.toDouble() ?: 0.0
        val totalPriceWithTaxAndServiceCharge = totalPrice + tax + serviceCharge

        // This mapping function has a side effect: pay relies on these cached values.
        _total = totalPrice
        _tax = tax

        return UiCartDetails(
            vendorName = vendor.name.orEmpty(),
            items = uiItems,
            tax = df.format(tax),
            total = df.format(totalPrice),
            serviceFee = df.format(serviceCharge),
            totalWithTaxAndFees = df.format(totalPriceWithTaxAndServiceCharge),
        )
    }

    /**
     * Extras are priced per unit, so base 5.0, quantity 2 and extras 1.0 and 0.5 give 10.0 + 1.5 ×
     * 2 = 13.0.
     */
    private fun calculateCartItemPrice(cartItem: CartItem): Double {
        val price = cartItem.cartProduct.price * cartItem.quantity
        var totalExtrasPrice = 0.0
        cartItem.extras.forEach {
            totalExtrasPrice += it.price
        }
        return price + totalExtrasPrice * cartItem.quantity
    }

    fun pay() {
        viewModelScope.launch {
            // The order items come from the cart's current first emission, while the amounts come
            // from the totals cached by the last cartDetails computation.
            val cart = getCartUseCase(vendorId).first()
            val cartJson = adapter(List::class.java).toJson(cart)

            // This early return and each one below ends pay silently, with no action emitted.
            val total = _total ?: return@launch
            val tax = _tax ?: return@launch
            val vendor = _vendor.value ?: return@launch
            val serviceCharge = vendor.serviceCharge?.toDouble() ?: 0.0
            val totalWithTaxAndServiceCharge = total + tax + serviceCharge
            // Convert to cents for Stripe API
            val finalTotalForStripe = (totalWithTaxAndServiceCharge * 100).roundToInt()
            // Use commission rate from API, fallback to applicationFeeCoefficient if not available
            val commissionRate = vendor.commissionRate ?: vendor.applicationFeeCoefficient
            // The rate is applied as a fraction of the full total: 16.04 × 0.1 = 1.604 dollars,
            // rounded to 160 cents. Adding a 2.00 service charge (200 cents) gives a fee of 360
            // against an amount of 1604.
            val baseApplicationFeeInDollars = totalWithTaxAndServiceCharge * commissionRate
            val baseApplicationFee = (baseApplicationFeeInDollars * 100).roundToInt()
            // Add service charge in cents to the application fee amount
            val serviceChargeInCents = (serviceCharge * 100).roundToInt()
            val applicationFeeAmount = baseApplicationFee + serviceChargeInCents
            val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return@launch

            Log.d("CartViewModel", "=== PAYMENT DETAILS ===")
            Log.d("CartViewModel", "Items Total: $total")
            Log.d("CartViewModel", "Tax: $tax")
            Log.d("CartViewModel", "Service Fee: $serviceCharge")
            Log.d("CartViewModel", "Total with Tax and Fees: $totalWithTaxAndServiceCharge")
            Log.d("CartViewModel", "Final Total (cents): $finalTotalForStripe")
            Log.d("CartViewModel", "Commission Rate (from API): ${vendor.commissionRate}")
            Log.d("CartViewModel", "Application Fee Coefficient (fallback): ${vendor.applicationFeeCoefficient}")
            Log.d("CartViewModel", "Used Commission Rate: $commissionRate")
            Log.d("CartViewModel", "Application Fee in Dollars: $baseApplicationFeeInDollars")
            Log.d("CartViewModel", "Base Application Fee (cents): $baseApplicationFee")
            Log.d("CartViewModel", "Service Fee (cents): $serviceChargeInCents")
            Log.d("CartViewModel", "Final Application Fee Amount (cents): $applicationFeeAmount")
            Log.d("CartViewModel", "========================")

            // The vendor's connected account is passed as the payment destination.
            val connectedStripeAccountId = vendor.stripeConfig?.userId ?: return@launch
            // Shadows the constructor vendorId with the vendor's own id as text.
            val vendorId = vendor.id.toString()
            val userDisplayName = _userDisplayName ?: return@launch
            val userEmail = _userEmail ?: return@launch
            val userPhoneNumber = _userPhoneNumber ?: return@launch

            createPaymentIntentUseCase(
                amount = finalTotalForStripe.toString(),
                destination = connectedStripeAccountId,
                fee = applicationFeeAmount.toString(),
                customerId = customerId,
                vendorId = vendorId,
                userId = userId,
                userName = userDisplayName,
                userEmail = userEmail,
                userPhoneNumber = userPhoneNumber,
                items = cartJson
            )
                .catch { _action.emit(Action.Error(it.message)) }
                .collectLatest { paymentIntent ->
                    when (paymentIntent) {
                        is Result.Success -> {
                            _paymentIntentId = paymentIntent.data.id
                            // Sends the customer id and ephemeral key cached in init; either is
                            // empty if that setup failed.
                            _cartAction.emit(
                                CartAction.DisplayPaymentSheet(
                                    secret = paymentIntent.data.clientSecret,
                                    customerId = customerId,
                                    ephemeralKeySecret = ephemeralKeySecret
                                )
                            )
                        }

                        is Result.Error -> _action.emit(Action.Error(paymentIntent.error.getFormattedMessage()))
                        else -> Unit
                    }
                }
        }
    }

    fun onPaymentSheetResult(result: PaymentSheetResult) {
        viewModelScope.launch {
            when (result) {
                // Cancelling changes no state and emits nothing.
                PaymentSheetResult.Canceled -> {
                }

                is PaymentSheetResult.Failed -> _action.emit(Action.Error(result.error.message))

                // Flags success first, then clears this vendor's cart.
                PaymentSheetResult.Completed -> {
                    _isOrderSuccessful.emit(true)
                    // Remove cart
                    removeCartUseCase(vendorId = vendorId)
                }
            }
        }
    }
}


private const val CUSTOMER_ID_KEY = "custom:stripe_customer_id"
