/*
 * Product details with a numeric Float price; nullable extras and tags let null differ from empty.
 */
package com.solrara.gm.ui.ui_models

data class UiProductDetails(

    val id:String,
    val vendorId:String,
    val name:String,
    val description:String,
    val image:String,
    val price:Float,
    val extras: List<UiExtra>?,
    val tags: List<UiTag>?,
    val note:String,
    val quantity:Int,
)
