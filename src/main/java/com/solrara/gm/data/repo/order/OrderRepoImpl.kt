/*
 * Keeps orders, their vendors and their products in the local database in step with the order and
 * vendor services. The read methods merge two flows. The database side emits Success values. The
 * server side fetches orders and then their vendors, stores them with the orders' products, and
 * emits only errors. saveOrder writes locally without any network call. cancelOrder changes the
 * local row only once the server accepts the cancellation.
 */
package com.solrara.gm.data.repo.order

import com.solrara.gm.data.database.dao.OrderDao
import com.solrara.gm.data.database.dao.ProductDao
import com.solrara.gm.data.database.dao.VendorDao
import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import com.solrara.gm.data.mapper.OrderMapper
import com.solrara.gm.data.mapper.ProductMapper
import com.solrara.gm.data.mapper.VendorMapper
import com.solrara.gm.data.network.common.NetworkResponse
import com.solrara.gm.data.network.service.order.Order
import com.solrara.gm.data.network.service.order.OrderService
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.network.service.vendor.VendorService
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

/**
 * Registered as a single Koin instance; it holds no state of its own beyond the injected services
 * and DAOs.
 */
@Single
class OrderRepoImpl(
    private val orderService: OrderService,
    private val vendorService: VendorService,
    private val orderDao: OrderDao,
    private val vendorDao: VendorDao,
    private val productDao: ProductDao
) : BaseRepoImpl(), OrderRepo {

    /**
     * Callers get the cached orders as Success values, plus at most one Error if a network call
     * fails. A successful sync emits nothing itself, so refreshed data can only reach callers
     * through ordersFlow. flattenMerge lets both sides emit as they go.
     */
    override suspend fun getOrders(): Flow<Result<List<OrderWithDetailsEntity>>> {

        // Obtain a data flow over orders from the database
        val ordersFlow = orderDao.getOrdersWithDetails()

        // Perform a remote request to synchronize data with a server
        val serverSyncFlow = flow {
            // Perform a network request
            val response = orderService.getOrders()

            // A response that is neither Success nor Error ends the sync silently, and nothing is
            // written.
            if (response !is NetworkResponse.Success) {
                if (response is NetworkResponse.Error) emit(Result.Error(response))
                return@flow
            }

            // Get orders
            val orders = response.body

            // Get vendors
            val vendorsResponse = vendorService.getVendorsByUserIds(
                usernames = orders.mapNotNull { it.vendorId }.distinct()
            )

            if (vendorsResponse !is NetworkResponse.Success) {
                if (vendorsResponse is NetworkResponse.Error) emit(Result.Error(vendorsResponse))
                return@flow
            }

            // Vendor ids were gathered from all orders with nulls dropped and duplicates removed,
            // so one request covers every order; ids [a, null, a, b] become [a, b].
            val vendors = vendorsResponse.body.data

            // Insert data in the database
            val orderEntities = orders.map { OrderMapper.mapToOrderEntity(it) }
            val vendorEntities = vendors.map { VendorMapper.mapToVendorEntity(it) }
            // Orders with null products add no rows, and each product is tagged with its order's
            // id; two orders with 2 and 3 products give 5 rows.
            val productEntities = orders.flatMap { order ->
                order.products?.map { product ->
                    ProductMapper.mapToProductEntity(product, order.id)
                } ?: emptyList()
            }

            // These inserts run only after both requests succeeded, so a failed sync leaves the
            // tables untouched.
            orderDao.insertOrders(orderEntities)
            vendorDao.insertVendors(vendorEntities)
            productDao.insertProducts(productEntities)
        }

        // Merge the flows
        return flowOf(ordersFlow.map { Result.Success(it) }, serverSyncFlow).flattenMerge()
    }

    override suspend fun getOrderById(
        orderId: String,
        vendorId: String
    ): Flow<Result<OrderWithDetailsEntity>> {

        // Null rows are dropped, so this side stays silent until the order with this id and vendor
        // exists locally.
        val orderSelectFlow = orderDao.getOrderDetails(orderId = orderId, vendorId = vendorId)
            .map { if (it != null) Result.Success(it) else null }
            .filterNotNull()

        // Same steps as the sync in getOrders, for one order; a null vendorId sends an empty id
        // list.
        val orderServerFlow = flow {
            // Perform a network request
            val response = orderService.getOrder(orderId, vendorId)

            // If failed, just return error
            if (response !is NetworkResponse.Success) {
                if (response is NetworkResponse.Error) emit(Result.Error(response))
                return@flow
            }

            // Get order
            val order = response.body

            // Get vendor
            val vendorsResponse = vendorService.getVendorsByUserIds(
                usernames = listOfNotNull(order.vendorId)
            )

            if (vendorsResponse !is NetworkResponse.Success) {
                if (vendorsResponse is NetworkResponse.Error) emit(Result.Error(vendorsResponse))
                return@flow
            }

            // Only the first vendor in the reply is stored.
            val vendor = vendorsResponse.body.data.first()

            // Insert data in the database
            val orderEntity = OrderMapper.mapToOrderEntity(order)
            val vendorEntity = VendorMapper.mapToVendorEntity(vendor)
            val productEntities = order.products?.map { product ->
                ProductMapper.mapToProductEntity(product, order.id)
            } ?: emptyList()

            // The vendor goes in first: the details row needs it as soon as the order appears.
            vendorDao.insertVendor(vendorEntity)
            orderDao.insertOrder(orderEntity)
            productDao.insertProducts(productEntities)
        }

        // Merge the flows
        return flowOf(orderSelectFlow, orderServerFlow).flattenMerge()
    }

    /**
     * Being a cold flow, nothing is written until a caller collects it; it then emits one Success
     * after all three inserts.
     */
    override suspend fun saveOrder(
        order: Order,
        vendor: Vendor,
        products: List<Order.Product>
    ) = flow {

        // Insert data in the database
        val orderEntity = OrderMapper.mapToOrderEntity(order)
        val vendorEntity = VendorMapper.mapToVendorEntity(vendor)
        val productEntities = products.map { product ->
            ProductMapper.mapToProductEntity(product, order.id)
        }

        orderDao.insertOrder(orderEntity)
        vendorDao.insertVendor(vendorEntity)
        productDao.insertProducts(productEntities)

        emit(Result.Success(Unit))
    }

    /**
     * The local row is marked cancelled only after the server reports success; any other response
     * leaves the database unchanged.
     */
    override suspend fun cancelOrder(
        orderId: String,
        vendorId: String
    ) = flow {
        // Perform a network request
        val response = orderService.cancelOrder(orderId, vendorId)

        // If failed, just return error
        if (response !is NetworkResponse.Success) {
            if (response is NetworkResponse.Error) emit(Result.Error(response))
            return@flow
        }

        orderDao.cancelOrder(orderId)
        emit(Result.Success(Unit))
    }
}
