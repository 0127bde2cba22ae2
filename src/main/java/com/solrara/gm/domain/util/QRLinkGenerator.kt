package com.solrara.gm.domain.util

object QRLinkGenerator {

	fun generateQRLink(vendorId: String, orderId: String): String {
		// Empty IDs would leave an empty path segment, so they throw IllegalArgumentException.
		require(vendorId.isNotEmpty()) { "Vendor ID must not be empty" }
		require(orderId.isNotEmpty()) { "Order ID must not be empty" }

		return "https://dev-order.example/api/v1/vendor/$vendorId/order/$orderId/qrcode"
	}
}
