/*
 * Supplies a shared no-argument function object whose invocation does nothing.
 */
package com.solrara.gm.ui.screen

internal object OrderStatusPreviewAction4 : () -> Unit {
    override fun invoke() {

    }
}
