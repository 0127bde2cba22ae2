/*
 * Checks CartManager's per-vendor carts: items with the same product, extras and notes merge by
 * adding their quantities, and quantity updates and removals affect only the vendor id they are
 * given. Carts are read back as the first emission of getCart.
 */
package com.solrara.gm.domain

import com.solrara.gm.data.network.service.Product
import com.solrara.gm.domain.common.CartItem
import com.solrara.gm.domain.common.CartManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CartManagerTest {
    private val taco = CartItem.CartProduct("11", "Beef Taco", 4.5f)
    private val guacamole = Product.Extra("e1", "Guacamole", 1.0f)
    private val cheese = Product.Extra("e2", "Extra cheese", 0.5f)
    /**
     * All items use the same product, so only extras, notes and quantity tell them apart.
     */
    private fun item(extras: Set<Product.Extra>, quantity: Int, notes: String = "") = CartItem(taco, extras, notes, quantity)
    private fun CartManager.cart(vendorId: Int) = runBlocking { getCart(vendorId).first() }

    @Test
    fun theSameProductExtrasAndNotesMergeOthersStayApart() {
        val cart = CartManager()
        cart.addItem(1, item(setOf(guacamole, cheese), 2))
        cart.addItem(1, item(setOf(cheese, guacamole), 1))
        cart.addItem(1, item(setOf(guacamole), 1))
        cart.addItem(1, item(setOf(guacamole), 1, notes = "no onion"))
        cart.addItem(2, item(emptySet(), 4))
        // 2 and 1 merge into 3 because extras are a set and order does not matter; guacamole alone
        // and guacamole with notes each stay separate at 1; vendor 2 keeps its own 4.
        assertEquals(listOf(3, 1, 1), cart.cart(1).map { it.quantity })
        // The key lists the extras by name, Extra cheese before Guacamole, whatever the order they
        // were added in, and ends with the empty notes.
        assertEquals("11; Extra cheese, Guacamole; ", cart.cart(1).first().key)
        assertEquals(listOf(4), cart.cart(2).map { it.quantity })
    }

    @Test
    fun quantityChangesAndRemovalsKeepToTheirVendor() {
        val cart = CartManager()
        val plain = item(emptySet(), 1)
        cart.addItem(1, plain)
        cart.addItem(1, item(setOf(guacamole), 1))
        cart.updateItemQuantity(1, plain.key, 5)
        // Vendor 2 has no such item, so this update leaves every cart unchanged.
        cart.updateItemQuantity(2, plain.key, 9)
        // The expected order [1, 5] puts the updated plain item after the guacamole one.
        assertEquals(listOf(1, 5), cart.cart(1).map { it.quantity })
        // Removing from vendor 2 leaves vendor 1's two items in place.
        cart.removeItem(2, plain.key)
        assertEquals(2, cart.cart(1).size)
        cart.removeItem(1, plain.key)
        assertEquals(listOf(setOf(guacamole)), cart.cart(1).map { it.extras })
        cart.removeCart(1)
        // After removeCart, getCart for that vendor emits an empty list rather than nothing.
        assertEquals(emptyList<CartItem>(), cart.cart(1))
    }
}
