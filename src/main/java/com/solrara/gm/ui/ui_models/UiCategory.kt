/*
 * Named product group with integer priority; as a data class, compared by value.
 */
package com.solrara.gm.ui.ui_models

data class UiCategory(
    val name: String,
    val products: List<UiProduct>,
    val priority: Int,
)
