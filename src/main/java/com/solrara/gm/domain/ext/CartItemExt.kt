/*
 * Item price is the product price plus all extras' prices, times quantity.
 */
package com.solrara.gm.domain.ext

import com.solrara.gm.domain.common.CartItem

fun CartItem.calculateCartItemPrice(): Double {
    val cartProductPrice = cartProduct.price * quantity
    val extrasPrice = extras.sumOf { it.price.toDouble() } * quantity
    return cartProductPrice.plus(extrasPrice)
}
