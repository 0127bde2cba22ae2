/*
 * Adapts a stored callback into a function object, so invoking this instance just runs that
 * callback.
 */
package com.solrara.gm.ui.screen

internal class OrderStatusNavigationUpClick(
    private val onNavigationUpClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigationUpClick()
    }
}
