/*
 * Callback that forwards an item id and quantity unchanged to the wrapped handler.
 */
package com.solrara.gm.ui.screen

private class ItemQuantityChange(
    private val onItemQuantity: (String, Int) -> Unit
) : (String, Int) -> Unit {
    override fun invoke(itemId: String, quantity: Int) = onItemQuantity(itemId, quantity)
}
