/*
 * Product summary for display; as a plain class, instances compare by identity, not fields.
 */
package com.solrara.gm.ui.ui_models

class UiProduct (
    val id:Int,
    val name:String,
    val description:String,
    val image:String,
    val price:String,
)
