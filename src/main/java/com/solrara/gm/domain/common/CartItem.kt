/*
 * Serializable cart line holding a product snapshot, the chosen extras, notes and a quantity; its
 * key identifies lines that differ only in quantity, which lets CartManager merge them.
 */
package com.solrara.gm.domain.common

import com.solrara.gm.data.network.service.Product
import com.solrara.gm.data.network.service.vendor.Vendor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItem(
    @Json(name = "product")
    val cartProduct: CartProduct,

    @Json(name = "extras")
    val extras: Set<Product.Extra>,

    @Json(name = "notes")
    val notes: String,

    @Json(name = "quantity")
    val quantity: Int,
) {

    /**
     * Sorting extras by name makes the key independent of set order; for example, id "7", extras
     * {Salt, Chili} and empty notes give "7; Chili, Salt; ".
     */
    val key: String
        get() = listOf(cartProduct.id, extrasFormatted, notes).joinToString("; ")

    val extrasFormatted: String
        get() = extras.sortedBy { it.name }.joinToString(separator = ", ") { it.name }

    fun findProduct(vendor: Vendor): Product {
        // Compares each vendor product's id as a string with the cart id; the non-null cast throws
        // when no product matches or the products list is null.
        return vendor.products?.firstOrNull { it.id.toString() == cartProduct.id } as Product
    }

    @JsonClass(generateAdapter = true)
    data class CartProduct(
        @Json(name = "id")
        val id: String,

        @Json(name = "name")
        val name: String,

        @Json(name = "price")
        val price: Float,
    )
}
