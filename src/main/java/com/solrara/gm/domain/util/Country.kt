/*
 * One parsed country entry; the JSON keys code and dial_code map onto isoCode and dialCode.
 */
package com.solrara.gm.domain.util

import com.squareup.moshi.Json

data class Country(
	@Json(name = "name") val name: String,
	@Json(name = "flag") val flag: String,
	@Json(name = "code") val isoCode: String,
	@Json(name = "dial_code") val dialCode: String,
)
