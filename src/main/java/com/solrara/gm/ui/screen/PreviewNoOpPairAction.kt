/*
 * A two-Int action that ignores both vendorId and productId and does nothing.
 */
package com.solrara.gm.ui.screen

private object PreviewNoOpPairAction : (Int, Int) -> Unit {
    override fun invoke(vendorId: Int, productId: Int) {}
}
