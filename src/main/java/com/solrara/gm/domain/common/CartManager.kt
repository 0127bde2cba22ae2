/*
 * Keeps the carts of all vendors in one in-memory StateFlow list, with each entry tagged by its
 * vendor id and the item's key. Every mutation copies the current list, edits the copy and assigns
 * it back, so collectors of getCart receive a freshly filtered list for their vendor.
 */
package com.solrara.gm.domain.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class CartManager() {

    private val cache = MutableStateFlow<List<VendorCartItem>>(emptyList())

    fun getCart(vendorId: Int): Flow<List<CartItem>> =
        cache.map { list -> list.filter { it.vendorId == vendorId }.map { it.cartItem } }

    // When the user add the same item, just change quantity
    fun addItem(vendorId: Int, cartItem: CartItem) {
        val list = cache.value.toMutableList()
        // The lookup uses the key alone; adding quantity 2 to an existing line with quantity 1
        // leaves one line with quantity 3.
        val index = list.indexOfFirst { it.id == cartItem.key }
        if (index != -1) {
            list[index] = list[index].run {
                copy(cartItem = this.cartItem.copy(quantity = this.cartItem.quantity + cartItem.quantity))
            }
        } else {
            list.add(VendorCartItem(cartItem.key, vendorId, cartItem))
        }
        cache.value = list
    }

    fun updateItemQuantity(vendorId: Int, itemId: String, newQuantity: Int) {
        val list = cache.value.toMutableList()
        val old = list.firstOrNull { it.vendorId == vendorId && it.id == itemId }
        if (old != null) {
            // Removing and re-adding moves the updated entry to the end of the list.
            list.remove(old)
            list.add(old.copy(cartItem = old.cartItem.copy(quantity = newQuantity)))
            cache.value = list
        }

    }

    fun removeItem(vendorId: Int, cartItem: CartItem) {
        val list = cache.value.toMutableList()
        // Matches the whole CartItem by data equality, so the quantity must also match for the
        // entry to go.
        list.removeAll { it.vendorId == vendorId && it.cartItem == cartItem }
        cache.value = list
    }

    fun removeItem(vendorId: Int, itemId: String) {
        val list = cache.value.toMutableList()
        list.removeAll { it.vendorId == vendorId && it.id == itemId }
        cache.value = list
    }

    fun removeCart(vendorId: Int) {
        val list = cache.value.toMutableList()
        list.removeAll { it.vendorId == vendorId }
        cache.value = list
    }

}

private data class VendorCartItem(
    val id: String,
    val vendorId: Int,
    val cartItem: CartItem
)
