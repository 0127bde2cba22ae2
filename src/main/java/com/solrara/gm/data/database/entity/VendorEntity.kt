/*
 * Defines the Room row for the "vendors" table, mapping each column to a field of an immutable
 * data class; most fields accept null, while the enabled flag, tax rate, fee coefficient and
 * rating always need values.
 */
package com.solrara.gm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vendors")
data class VendorEntity(
    @PrimaryKey
    val id: Int,
    val firebaseUserId: String?,
    val name: String?,
    val description: String?,
    val address: String?,
    val addressLatitude: Float?,
    val addressLongitude: Float?,
    val addressName: String?,
    val email: String?,
    val phoneNumber: String?,
    val avgWaitingTime: Int?,
    val isOpen: Boolean?,
    val picture: String?,
    val serviceCharge: Float?,
    val cost: Float?,
    val termsConditions: String?,
    val isEnabled: Boolean,
    val productTaxRate: Float,
    val applicationFeeCoefficient: Float,
    val stripeUserId: String?,
    val rating: Float
)
