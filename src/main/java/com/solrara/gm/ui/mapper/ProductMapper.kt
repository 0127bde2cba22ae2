/*
 * Converts a network Product into the UI product model, copying fields as they are and formatting
 * price with two decimals, e.g. 4.5 as "4.50".
 */
package com.solrara.gm.ui.mapper

import android.icu.text.DecimalFormat
import com.solrara.gm.data.network.service.Product
import com.solrara.gm.ui.ui_models.UiProduct

object ProductMapper {
    private val decimalFormat = DecimalFormat("0.00").apply { isDecimalSeparatorAlwaysShown = true }

    fun mapProductToUiProduct(product: Product) =
        UiProduct(
            id = product.id,
            name = product.name,
            description = product.description,
            image = product.image,
            price = decimalFormat.format(product.price),
        )
}
