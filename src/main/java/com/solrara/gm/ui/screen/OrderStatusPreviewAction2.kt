/*
 * Provides a single shared no-argument action whose invocation has no effect.
 */
package com.solrara.gm.ui.screen

internal object OrderStatusPreviewAction2 : () -> Unit {
    override fun invoke() {

    }
}
