/*
 * Declares the Room database that caches orders, their products, vendors and notifications, and
 * hands out one DAO for each. Room generates the implementation. Version 1 with no exported schema
 * means changing an entity's columns also means raising this version, since Room checks the stored
 * schema against it.
 */
package com.solrara.gm.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.solrara.gm.data.database.dao.NotificationDao
import com.solrara.gm.data.database.dao.OrderDao
import com.solrara.gm.data.database.dao.ProductDao
import com.solrara.gm.data.database.dao.VendorDao
import com.solrara.gm.data.database.entity.NotificationEntity
import com.solrara.gm.data.database.entity.OrderEntity
import com.solrara.gm.data.database.entity.ProductEntity
import com.solrara.gm.data.database.entity.VendorEntity

/**
 * The local cache of orders, their products and vendors, and notifications.
 */
@Database(
    entities = [OrderEntity::class, ProductEntity::class, VendorEntity::class, NotificationEntity::class],
    version = 1,
    exportSchema = false,
)
/**
 * Abstract because Room generates the subclass, which implements each DAO getter below.
 */
abstract class SolraraDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao
    abstract fun vendorDao(): VendorDao
    abstract fun productDao(): ProductDao
    abstract fun notificationDao(): NotificationDao
}
