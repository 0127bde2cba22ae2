package com.solrara.gm.ui.viewmodel

import com.solrara.gm.data.network.service.Product

private const val DEFAULT_CATEGORY_NAME = "Other"

/**
 * Fallback category; both numeric fields use Int.MAX_VALUE.
 */
private val defaultCategory = Product.Category(Int.MAX_VALUE, DEFAULT_CATEGORY_NAME, Int.MAX_VALUE)
