/*
 * Converts product extras between the network and UI models, formatting price as a two-decimal
 * string and parsing it back with the same shared format.
 */
package com.solrara.gm.ui.mapper

import android.icu.text.DecimalFormat
import com.solrara.gm.data.network.service.Product
import com.solrara.gm.ui.ui_models.UiExtra

object ExtraMapper {
    private val decimalFormat = DecimalFormat("0.00").apply { isDecimalSeparatorAlwaysShown = true }

    fun mapToUiExtra(
        extra: Product.Extra,
        isChecked: Boolean,
    ) = UiExtra(
        id = extra.id,
        name = extra.name,
        price = decimalFormat.format(extra.price),
        isChecked = isChecked,
    )

    /**
     * Expects the string form made by mapToUiExtra; e.g. 2.5 becomes "2.50" and parses back to
     * 2.5.
     */
    fun mapToExtra(extra: UiExtra) =
        Product.Extra(
            id = extra.id,
            name = extra.name,
            price = decimalFormat.parse(extra.price).toFloat(),
        )
}
