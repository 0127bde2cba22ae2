/*
 * A single shared no-argument action whose invoke does nothing.
 */
package com.solrara.gm.ui.screen

private object CartTotalPanelAction : () -> Unit {
    override fun invoke() {}
}
