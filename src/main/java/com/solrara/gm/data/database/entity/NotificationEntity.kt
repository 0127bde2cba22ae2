/*
 * Room row for one notification, keyed by id, pointing to its order and vendor through plain
 * orderId and vendorId strings.
 */
package com.solrara.gm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey
    val id : String,
    val ownerId : String,
    val title : String,
    val message : String,
    val orderId : String,
    val vendorId : String,
    val read : Boolean,
    val dismissed : Boolean,
    val createdAt : String
)
