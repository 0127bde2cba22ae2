/*
 * One order line for display, with its price kept as preformatted text.
 */
package com.solrara.gm.ui.ui_models

data class UiOrderItem(
    val id:String,
    val title:String,
    val price:String,
)
