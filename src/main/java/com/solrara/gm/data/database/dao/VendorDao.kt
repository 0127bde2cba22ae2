/*
 * Room DAO that upserts vendors by primary key, either one or a list.
 */
package com.solrara.gm.data.database.dao

import androidx.room.Dao
import androidx.room.Upsert
import com.solrara.gm.data.database.entity.VendorEntity

@Dao
interface VendorDao {
    @Upsert
    suspend fun insertVendors(vendors: List<VendorEntity>)

    @Upsert
    suspend fun insertVendor(vendor: VendorEntity)
}
