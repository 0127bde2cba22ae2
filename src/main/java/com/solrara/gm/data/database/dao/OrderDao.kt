/*
 * Room DAO for orders. It has two live queries that re-emit when the underlying tables change,
 * upserts for one order or a batch, and a status update that cancelling goes through.
 */
package com.solrara.gm.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.solrara.gm.data.database.entity.OrderEntity
import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import kotlinx.coroutines.flow.Flow

/**
 * Orders are upserted, not replaced: a replace would delete their products through the foreign key.
 */
@Dao
interface OrderDao {
    @Transaction
    @Query("SELECT * FROM orders ORDER BY createdAt DESC")
    fun getOrdersWithDetails(): Flow<List<OrderWithDetailsEntity>>

    /**
     * Emits null when no order has both this id and this vendor id, so a mismatched vendorId looks
     * the same as a missing order.
     */
    @Transaction
    @Query("SELECT * FROM orders WHERE id = :orderId AND vendorId = :vendorId")
    fun getOrderDetails(orderId: String, vendorId: String): Flow<OrderWithDetailsEntity?>

    @Upsert
    suspend fun insertOrders(orders: List<OrderEntity>)

    @Upsert
    suspend fun insertOrder(order: OrderEntity)

    /**
     * Writes the status string as given and does not check it against known values.
     */
    @Query("UPDATE orders SET status = :status WHERE id = :orderId")
    suspend fun updateStatus(orderId: String, status: String)

    /**
     * Writes the lowercase form, matching how OrderMapper stores statuses.
     */
    suspend fun cancelOrder(orderId: String) = updateStatus(orderId, CANCELLED)

    companion object {
        const val CANCELLED = "cancelled"
    }
}
