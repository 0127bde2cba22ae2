/*
 * Turns a stored order, with its vendor and products, into a list-row model and a detail-screen
 * model. The row mapping fills placeholders when the vendor is missing, while the detail mapping
 * throws because it needs the vendor's tax rate. Both use OrderStatusMapper and TimeAgo; the
 * detail mapping recomputes the amounts from the line items and formats each with two decimals and
 * a "$" prefix.
 */
package com.solrara.gm.ui.mapper

import android.icu.text.DecimalFormat
import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import com.solrara.gm.domain.util.QRLinkGenerator
import com.solrara.gm.ui.ui_models.UiOrder
import com.solrara.gm.ui.ui_models.UiOrderDetails
import com.solrara.gm.ui.ui_models.UiOrderItem
import com.solrara.gm.ui.util.TimeAgo

object OrderWithDetailsEntityMapper {
    fun mapToUiOrder(orderWithDetailsEntity: OrderWithDetailsEntity): UiOrder {
        val orderEntity = orderWithDetailsEntity.order
        val vendorEntity = orderWithDetailsEntity.vendor

        val vendorId = orderEntity.vendorId
        val vendorName = vendorEntity?.name ?: "Unknown Vendor"
        val vendorPicture = vendorEntity?.picture ?: "Unknown picture"

        if (vendorEntity == null) {
            println(
                "Warning: Vendor is null for order ID ${orderWithDetailsEntity.order.id}. " +
                    "Using placeholder vendor information.",
            )
        }

        // total is the stored order total converted to Float, not recomputed from products.
        return UiOrder(
            orderId = orderEntity.id,
            orderCode = orderEntity.code,
            status = OrderStatusMapper.mapToUiOrderStatus(orderEntity.status),
            createdAt = TimeAgo.getTimeAgoDuration(orderEntity.createdAt),
            vendorId = vendorId,
            vendorName = vendorName,
            vendorPicture = vendorPicture,
            total = orderEntity.total.toFloat(),
        )
    }

    fun mapToUiOrderDetails(orderWithDetailsEntity: OrderWithDetailsEntity): UiOrderDetails {
        val orderEntity = orderWithDetailsEntity.order
        val products = orderWithDetailsEntity.products
        val vendorEntity =
            orderWithDetailsEntity.vendor
                ?: throw IllegalStateException("Vendor is null for order ID ${orderWithDetailsEntity.order.id}")

        // The subtotal comes from the line items, not the stored total; e.g. 2 × 3.50 plus 1 ×
        // 1.25 gives 8.25.
        val total = products.fold(0f) { acc, product -> acc + product.price * product.quantity }
        // productTaxRate is a percentage: a subtotal of 8.25 at rate 8 gives 8.25 * 8 / 100 = 0.66
        // VAT and a final total of 8.91.
        val vat = total * vendorEntity.productTaxRate / 100
        val decimalFormat =
            DecimalFormat("0.00").apply { isDecimalSeparatorAlwaysShown = true }
        val vatFormatted = decimalFormat.format(vat)
        val subTotalFormatted = decimalFormat.format(total)
        val finalTotalFormatted = decimalFormat.format(vat + total)

        // vendorId here is the vendor's firebaseUserId, unlike mapToUiOrder, while the QR link
        // uses the order's vendorId.
        return UiOrderDetails(
            orderId = orderEntity.id,
            orderCode = orderEntity.code,
            orderQRCode = QRLinkGenerator.generateQRLink(orderEntity.vendorId, orderEntity.id),
            status = OrderStatusMapper.mapToUiOrderStatus(orderEntity.status),
            createdAt = TimeAgo.getTimeAgoDuration(orderEntity.createdAt),
            vendorId = vendorEntity.firebaseUserId,
            vendorName = vendorEntity.name,
            orderItems =
                products.map { product ->
                    UiOrderItem(
                        id = product.id,
                        title = "${product.quantity}x ${product.name}",
                        price = "$" + decimalFormat.format(product.quantity * product.price),
                    )
                },
            feesAndTax = "$" + vatFormatted,
            subTotal = "$" + subTotalFormatted,
            total = "$" + finalTotalFormatted,
        )
    }
}
