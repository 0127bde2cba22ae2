package com.solrara.gm.ui.viewmodel

/**
 * Key for the country code. The "custom:" prefix is part of the key.
 */
private const val COUNTRY_CODE_KEY = "custom:countryCode"
