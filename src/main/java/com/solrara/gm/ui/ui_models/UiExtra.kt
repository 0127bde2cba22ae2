/*
 * Selectable add-on: text price plus an isChecked flag, compared by value.
 */
package com.solrara.gm.ui.ui_models

data class UiExtra(
    val id: String,
    val name: String,
    val price: String,
    val isChecked: Boolean
)
