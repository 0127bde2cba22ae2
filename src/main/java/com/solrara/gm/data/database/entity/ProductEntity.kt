/*
 * Room row for one line item of an order, stored in the orderProducts table.
 */
package com.solrara.gm.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * CASCADE removes an order's products when that order row is deleted, and each product's orderId
 * must match an existing order.
 */
@Entity(
    tableName = "orderProducts",
    foreignKeys = [
        ForeignKey(entity = OrderEntity::class, parentColumns = ["id"], childColumns = ["orderId"], onDelete = ForeignKey.CASCADE)
    ]
)
data class ProductEntity(
    @PrimaryKey
    val id : String,
    val orderId : String,
    val name : String,
    val quantity : Int,
    val price : Float,
    val note : String?
)
