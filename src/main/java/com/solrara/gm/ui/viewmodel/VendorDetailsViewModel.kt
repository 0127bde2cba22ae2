/*
 * Loads one vendor and that vendor's cart into separate state flows. Once both are present it
 * combines them into a UiVendorDetails, which holds the category lists and a formatted cart total.
 * Loading is cleared when the vendor stream ends. Vendor failures are sent as error actions, and
 * cart failures are dropped.
 */
package com.solrara.gm.ui.viewmodel

import android.icu.text.DecimalFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.network.service.Product
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.common.CartItem
import com.solrara.gm.domain.ext.calculateCartItemPrice
import com.solrara.gm.domain.usecase.cart.GetCartUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.mapper.ProductMapper
import com.solrara.gm.ui.ui_models.UiCategory
import com.solrara.gm.ui.ui_models.UiVendorDetails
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

private const val DEFAULT_CATEGORY_NAME = "Other"

/**
 * Int.MAX_VALUE as the priority makes products without a category sort after every real category.
 */
private val defaultCategory = Product.Category(Int.MAX_VALUE, DEFAULT_CATEGORY_NAME, Int.MAX_VALUE)

@KoinViewModel
class VendorDetailsViewModel(
    vendorId: Int, private val getVendorUseCase: GetVendorUseCase, private val getCartUseCase: GetCartUseCase
) : ViewModel() {

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    private val _vendor = MutableStateFlow<Vendor?>(null)
    private val _cart = MutableStateFlow<List<CartItem>?>(null)
    // Emits null until both vendor and cart are non-null. The upstream runs only while there are
    // subscribers.
    val vendorDetails = combine(_vendor, _cart) { vendor, cart ->
        convertToUiVendorDetails(vendor, cart)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        viewModelScope.launch {
            // onCompletion sits before catch, so loading stops on success, failure or
            // cancellation.
            getVendorUseCase(vendorId).onCompletion { _isLoading.value = false }.catch {
                _action.emit(Action.Error(it.message))
            }.collectLatest {
                when (it) {
                    is Result.Success -> _vendor.emit(it.data)
                    is Result.Error -> _action.emit(Action.Error(it.error.getFormattedMessage()))
                }
            }
        }
        // A cart error is swallowed and leaves _cart null, so vendorDetails stays null.
        viewModelScope.launch { getCartUseCase(vendorId).catch { }.collectLatest { _cart.value = it } }
    }

    private fun convertToUiVendorDetails(
        vendor: Vendor?, cart: List<CartItem>?
    ): UiVendorDetails? {

        if (vendor == null || cart == null) return null

        // "0.00" always prints two decimals, so 23.5 becomes "23.50".
        val priceFormatter = DecimalFormat("0.00").apply {
            isDecimalSeparatorAlwaysShown = true
        }

        // Example for cartTotal: a subtotal of 20.0 with productTaxRate 10 and serviceCharge 1.5
        // gives 20 + 2 + 1.5 = "23.50". Products are grouped by their category object, and null
        // categories fall under "Other". The groups are then ordered by ascending priority.
        return UiVendorDetails(
            vendorId = vendor.id,
            vendorName = vendor.name.orEmpty(),
            vendorPicture = vendor.picture.orEmpty(),
            vendorRating = vendor.rating.toString(),
            vendorAvgWaitingTime = vendor.avgWaitingTime,
            vendorDescription = vendor.description.orEmpty(),
            cartItemsCount = cart.sumOf { it.quantity },
            // Cart subtotal plus product tax and the optional service charge
            cartTotal = priceFormatter.format((cart.sumOf { it.calculateCartItemPrice() } + (vendor.productTaxRate * cart.sumOf { it.calculateCartItemPrice() }) / 100) + (vendor.serviceCharge?.toDouble() ?: 0.0)),
            cartTotalPanelVisible = cart.isNotEmpty(),
            categories = (vendor.products?.groupBy { it.category }?.map { (category, items) ->
                UiCategory(category?.name ?: defaultCategory.name, items.map { ProductMapper.mapProductToUiProduct(it) }, category?.priority ?: defaultCategory.priority)
            } ?: listOf()).sortedBy { it.priority }
        )
    }
}
