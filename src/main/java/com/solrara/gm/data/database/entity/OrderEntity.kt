/*
 * Room row for one order, keyed by id, whose id is the parent that orderProducts rows reference
 * through a cascading foreign key.
 */
package com.solrara.gm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey
    val id : String,
    val code : String,
    val vendorId: String,
    val userId : String,
    val status : String,
    val paymentIntentId : String,
    val total : Int,
    val createdAt : Long
)
