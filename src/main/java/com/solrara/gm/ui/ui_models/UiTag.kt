/*
 * Wraps one tag name; data class equality makes same-named tags equal.
 */
package com.solrara.gm.ui.ui_models

data class UiTag(
    val name:String,
)
