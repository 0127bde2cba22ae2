/*
 * Room DAO with one batch upsert that stores order products.
 */
package com.solrara.gm.data.database.dao

import androidx.room.Dao
import androidx.room.Upsert
import com.solrara.gm.data.database.entity.ProductEntity

@Dao
interface ProductDao {
    @Upsert
    suspend fun insertProducts(products: List<ProductEntity>)
}
