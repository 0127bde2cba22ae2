/*
 * Callback that forwards an item id unchanged to the wrapped delete handler.
 */
package com.solrara.gm.ui.screen

private class ItemDeleteAction(
    private val onItemDelete: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(itemId: String) = onItemDelete(itemId)
}
