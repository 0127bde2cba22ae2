/*
 * Provides a single shared no-argument action that does nothing when invoked.
 */
package com.solrara.gm.ui.screen

internal object OrderStatusPreviewAction1 : () -> Unit {
    override fun invoke() {

    }
}
