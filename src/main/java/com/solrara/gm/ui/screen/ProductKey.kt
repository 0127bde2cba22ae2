/*
 * Maps an index to the id of the product at that position.
 */
package com.solrara.gm.ui.screen

import com.solrara.gm.ui.ui_models.UiProduct

private class ProductKey(
    private val products: List<UiProduct>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = products[index].id
}
