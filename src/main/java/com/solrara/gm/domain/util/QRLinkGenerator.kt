package com.solrara.gm.domain.util

import com.solrara.gm.data.network.RetrofitClient

object QRLinkGenerator {

	fun generateQRLink(vendorId: String, orderId: String): String {
		// Empty IDs would leave an empty path segment, so they throw IllegalArgumentException.
		require(vendorId.isNotEmpty()) { "Vendor ID must not be empty" }
		require(orderId.isNotEmpty()) { "Order ID must not be empty" }

		// The ORDER client's base URL (backend.properties) serves the code's image.
		return RetrofitClient.ORDER.baseUrl + "v1/vendor/$vendorId/order/$orderId/qrcode"
	}
}
