/*
 * One cart line; price is kept as text, quantity as an integer.
 */
package com.solrara.gm.ui.ui_models

class UiCartItem(
    val id: String,
    val name: String,
    val notes: String,
    val image: String,
    val price: String,
    val quantity: Int
)
