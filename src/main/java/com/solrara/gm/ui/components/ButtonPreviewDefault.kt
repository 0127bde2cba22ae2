/*
 * Default arguments for button previews: enabled, primary type, label "Button", and a click that
 * does nothing.
 */
package com.solrara.gm.ui.components

object ButtonPreviewDefault {

    const val isEnabled: Boolean = true
    const val text: String = "Button"
    val type: Type = Type.PRIMARY
    val onClick: () -> Unit = { }

}
