/*
 * Loads one product from a vendor, holds it as editable UI state, and turns that state into a cart
 * item. Construction starts collecting the vendor flow for vendorId, and each successful result
 * picks the product matching productId and emits it into _productDetails. The update functions
 * then replace that StateFlow value with edited copies. addProductToCart reads whatever the flow
 * holds at call time, so a call made before the first successful load does nothing.
 */
package com.solrara.gm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.CartItem
import com.solrara.gm.domain.usecase.cart.AddToCartUseCase
import com.solrara.gm.domain.usecase.vendor.GetVendorUseCase
import com.solrara.gm.ui.mapper.ExtraMapper
import com.solrara.gm.ui.mapper.TagMapper
import com.solrara.gm.ui.ui_models.UiProductDetails

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

import org.koin.android.annotation.KoinViewModel

/**
 * Quantity every freshly converted product starts with, before the user changes it.
 */
private const val INIT_QUANTITY = 1
/**
 * Longest note updateNote accepts, counted as String length.
 */
private const val NOTE_MAX_LENGTH = 100

@KoinViewModel
class ProductDetailsViewModel(
    private val vendorId: Int,
    private val productId: Int,
    private val addToCartUseCase: AddToCartUseCase,
    private val getVendorUseCase: GetVendorUseCase
) : ViewModel() {
    /**
     * Stays null until a vendor result yields a matching product, and goes back to null if a later
     * result has none.
     */
    private val _productDetails: MutableStateFlow<UiProductDetails?> = MutableStateFlow(null)
    val productDetails: StateFlow<UiProductDetails?> = _productDetails.asStateFlow()

    init {
        viewModelScope.launch {
            getVendorUseCase(vendorId)
                .onCompletion {

                }
                .catch {

                }
                .collectLatest { value ->
                    when (value) {
                        is Result.Success -> {
                            // Each successful emission builds a brand-new model, so a refreshed
                            // vendor result discards the user's checked extras, note and quantity.
                            _productDetails.emit(
                                convertToProductDetails(
                                    productId,
                                    value.data
                                )
                            )
                        }

                        is Result.Error -> {

                        }

                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * Returns null when the vendor is null or none of its products has the given id, and find
     * takes the first match if several share it. Otherwise it builds the UI model with every extra
     * unchecked, an empty note and INIT_QUANTITY. The UI vendorId falls back to an empty string
     * when the vendor has no auth userId.
     */
    private fun convertToProductDetails(productId: Int, vendor: Vendor?): UiProductDetails? {
        if (vendor == null) return null

        val product = vendor.products
            ?.find { it.id == productId }

        if (product == null) return null

        return product.let { product ->
            UiProductDetails(
                id = product.id.toString(),
                vendorId = vendor.auth?.userId ?: "",
                name = product.name,
                description = product.description,
                image = product.image,
                price = product.price,
                extras = product.extras?.map { ExtraMapper.mapToUiExtra(it, false) },
                tags = product.tags?.map { TagMapper.mapToUiTag(it) },
                note = "",
                quantity = INIT_QUANTITY
            )
        }
    }

    /**
     * Sets isChecked on every extra whose id equals id and leaves the rest as they are. It does
     * nothing while no product is loaded, and extras stay null if the product has none.
     */
    fun updateExtra(id: String, value: Boolean) {
        _productDetails.value = _productDetails.value?.copy(
            extras = _productDetails.value?.extras?.map { extra ->
                if (extra.id == id) extra.copy(isChecked = value)
                else extra
            }
        )
    }

    /**
     * A value longer than NOTE_MAX_LENGTH is dropped whole rather than cut, so typing a 101st
     * character keeps the previous 100-character note.
     */
    fun updateNote(value: String) {
        if (value.length <= NOTE_MAX_LENGTH) {
            _productDetails.value = _productDetails.value?.copy(note = value)
        }
    }

    /**
     * Stores the value as given, with no range check here.
     */
    fun updateQuantity(value: Int) {
        _productDetails.value = _productDetails.value?.copy(quantity = value)
    }

    /**
     * Sends only the checked extras, mapped back to domain extras and collected into a set so
     * equal ones merge. A product without extras sends an empty set.
     */
    fun addProductToCart() {
        viewModelScope.launch {
            val product = productDetails.value ?: return@launch

            val item = CartItem(
                CartItem.CartProduct(
                    product.id,
                    product.name,
                    product.price
                ),
                product.extras?.filter { extra ->
                    extra.isChecked
                }
                    ?.map { extra ->
                        ExtraMapper.mapToExtra(extra)
                    }
                    ?.toSet()
                    ?: emptySet(),
                product.note,
                product.quantity
            )

            // Passes the constructor's Int vendorId, not the string vendorId held in the UI model.
            addToCartUseCase(
                vendorId,
                item
            )
        }
    }
}
