/*
 * Copies a network vendor into a vendor row field by field, flattening the nested auth and Stripe
 * settings into two plain columns.
 */
package com.solrara.gm.data.mapper

import com.solrara.gm.data.database.entity.VendorEntity
import com.solrara.gm.data.network.service.vendor.Vendor

object VendorMapper {
    /**
     * When auth or stripeConfig is absent, the matching column is null. Every other field is
     * copied as is, with no defaults applied.
     */
    fun mapToVendorEntity(vendor: Vendor) = VendorEntity(
        id = vendor.id,
        firebaseUserId = vendor.auth?.firebaseUserId,
        name = vendor.name,
        description = vendor.description,
        address = vendor.address,
        addressLatitude = vendor.addressLatitude,
        addressLongitude = vendor.addressLongitude,
        addressName = vendor.addressName,
        email = vendor.email,
        phoneNumber = vendor.phoneNumber,
        avgWaitingTime = vendor.avgWaitingTime,
        isOpen = vendor.isOpen,
        picture = vendor.picture,
        serviceCharge = vendor.serviceCharge,
        cost = vendor.cost,
        termsConditions = vendor.termsConditions,
        isEnabled = vendor.isEnabled,
        productTaxRate = vendor.productTaxRate,
        applicationFeeCoefficient = vendor.applicationFeeCoefficient,
        stripeUserId = vendor.stripeConfig?.userId,
        rating = vendor.rating,
    )
}
