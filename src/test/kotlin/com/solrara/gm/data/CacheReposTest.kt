/*
 * Runs the order and notification repositories against the local BackendServer and the app's
 * database from provideDatabase. It checks that syncing fills the cache with related vendors,
 * products and orders, and that cancel, read and dismiss reach both the server and the cache.
 * Because a repository flow can emit cached data before its sync is done, the tests wait with
 * until for the first Success that meets a condition instead of taking the first emission. JUnit
 * builds a new instance per test, so each test gets its own server and database, and tearDown
 * closes both.
 */
package com.solrara.gm.data

import androidx.test.core.app.ApplicationProvider
import com.solrara.gm.data.di.provideDatabase
import com.solrara.gm.data.network.service.notifications.NotificationsServiceImpl
import com.solrara.gm.data.network.service.order.OrderServiceImpl
import com.solrara.gm.data.network.service.vendor.VendorServiceImpl
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.notifications.NotificationsRepoImpl
import com.solrara.gm.data.repo.order.OrderRepoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CacheReposTest {
    /**
     * Started during construction, before any repository call, so the service implementations find
     * it running.
     */
    private val backend = BackendServer().start()
    private val database = provideDatabase(ApplicationProvider.getApplicationContext())
    /**
     * Both repositories are wired by hand to DAOs of the same database, so orders cached here are
     * the ones the notification repository can join against.
     */
    private val orders = OrderRepoImpl(
        OrderServiceImpl(), VendorServiceImpl(), database.orderDao(), database.vendorDao(), database.productDao(),
    )
    private val notifications = NotificationsRepoImpl(
        NotificationsServiceImpl(), VendorServiceImpl(), database.notificationDao(), database.orderDao(), database.vendorDao(),
    )

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    /** The first Success the flow emits that satisfies [accept]: the cache, once the sync reached it. */
    private fun <T : Any> Flow<Result<T>>.until(accept: (T) -> Boolean): T = runBlocking {
        // The 10-second timeout fails the test with a TimeoutCancellationException instead of
        // hanging when no emission satisfies accept; the cast cannot fail because the predicate
        // already required Result.Success.
        withTimeout(10_000) { (first { it is Result.Success && accept(it.data) } as Result.Success).data }
    }

    @Test
    fun syncedOrdersComeWithTheirVendorAndProducts() = runBlocking {
        // Waits until all four orders are cached with vendor and products attached, since earlier
        // emissions may hold a partly synced cache.
        val list = orders.getOrders().until { it.size == 4 && it.all { o -> o.vendor != null && o.products.isNotEmpty() } }
        assertEquals(listOf("o-1001", "o-1002", "o-1003", "o-1004").sorted(), list.map { it.order.id }.sorted())
        val taco = list.first { it.order.id == "o-1001" }
        assertEquals("Taco Corner", taco.vendor!!.name)
        assertEquals("vendor-firebase-1", taco.vendor!!.firebaseUserId)
        assertEquals(listOf("Beef Taco" to 2), taco.products.map { it.name to it.quantity })
        assertEquals("received", taco.order.status)

        // until { true } accepts the first Success, whatever it holds.
        val one = orders.getOrderById("o-1003", "3").until { true }
        assertEquals("Dumpling House", one.vendor!!.name)
        assertEquals("collected", one.order.status)
    }

    @Test
    fun cancellingAnOrderCancelsItOnTheServerAndInTheCache() = runBlocking {
        orders.getOrders().until { it.size == 4 }
        // Only the first emission of cancelOrder is checked; then the server's stored record and
        // the cache, which is waited on until it shows the new status, are checked.
        assertEquals(Result.Success(Unit), orders.cancelOrder("o-1002", "2").first())
        assertEquals("cancelled", backend.orders.first { it["id"] == "o-1002" }["status"])
        assertEquals("cancelled", orders.getOrderById("o-1002", "2").until { it.order.status == "cancelled" }.order.status)
        // an order the server doesn't know stays as it was
        assert(orders.cancelOrder("o-1001", "9").first() is Result.Error)
        // Reads the DAO directly, bypassing the repository, to show the cached row still says
        // "received" after the failed cancel with second argument "9".
        assertEquals("received", database.orderDao().getOrderDetails("o-1001", "1").first()!!.order.status)
    }

    @Test
    fun readAndDismissedNotificationsOnTheServerAndInTheCache() = runBlocking {
        // Waits for all three notifications with their vendor joined before checking n-1's order
        // and vendor.
        val active = notifications.getNotifications().until { it.size == 3 && it.all { n -> n.vendor != null } }
        val received = active.first { it.notification.id == "n-1" }
        assertEquals("o-1001", received.order!!.id)
        assertEquals("Taco Corner", received.vendor!!.name)

        // toList drains the flow to completion, so the call has finished before the server's
        // record is inspected.
        notifications.readNotification("n-1").toList()
        assertEquals(true, backend.notifications.first { it["id"] == "n-1" }["read"])
        notifications.dismissNotification("n-2").toList()
        assertEquals(true, backend.notifications.first { it["id"] == "n-2" }["dismissed"])
        // The active list leaves out the dismissed n-2, so n-1 and n-3 remain, and n-1 now has
        // read set to true.
        val after = database.notificationDao().getAllActiveNotifications().first()
        assertEquals(listOf("n-1", "n-3"), after.map { it.notification.id }.sorted())
        assertEquals(true, after.first { it.notification.id == "n-1" }.notification.read)
    }
}
