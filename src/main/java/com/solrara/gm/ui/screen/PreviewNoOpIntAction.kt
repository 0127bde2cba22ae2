/*
 * An (Int) -> Unit action that ignores its vendorId argument and does nothing.
 */
package com.solrara.gm.ui.screen

private object PreviewNoOpIntAction : (Int) -> Unit {
    override fun invoke(vendorId: Int) {}
}
