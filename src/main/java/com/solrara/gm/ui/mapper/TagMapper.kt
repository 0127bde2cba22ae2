/*
 * Wraps a network tag's name in the UI tag model.
 */
package com.solrara.gm.ui.mapper

import com.solrara.gm.data.network.service.Tag
import com.solrara.gm.ui.ui_models.UiTag

object TagMapper {
    fun mapToUiTag(tag: Tag) =
        UiTag(
            name = tag.name,
        )
}
