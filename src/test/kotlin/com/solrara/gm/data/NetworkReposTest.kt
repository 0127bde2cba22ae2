/*
 * Calls the event, vendor and payment repositories and the device and user-registration services
 * against the local BackendServer, and checks both the parsed results and what the server stored.
 * The server is started before each test and stopped after it. Results are unwrapped with data(),
 * which casts to Result.Success, so an error result fails with a ClassCastException rather than an
 * assertion message. The last test checks that HTTP error statuses become
 * NetworkResponse.Error.Api with their code, and that a stopped server gives
 * NetworkResponse.Error.Network.
 */
package com.solrara.gm.data

import com.solrara.gm.data.network.common.NetworkResponse
import com.solrara.gm.data.network.service.auth.UserRegistrationServiceImpl
import com.solrara.gm.data.network.service.device.DeviceServiceImpl
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.event.EventRepoImpl
import com.solrara.gm.data.repo.payment.PaymentRepoImpl
import com.solrara.gm.data.repo.vendor.VendorRepoImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class NetworkReposTest {
    /**
     * lateinit because it is assigned in startBackend, which runs before each test.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun <T : Any> Result<T>.data(): T = (this as Result.Success).data

    @Test
    fun eventsListAndOneEventWithItsVendors() = runBlocking {
        val repo = EventRepoImpl()
        // The event result wraps its list in a further data field, hence the second .data.
        val chicago = repo.index(city = "Chicago").first().data().data
        assertEquals(listOf("Riverside Food Festival"), chicago.map { it.title })
        assertEquals(2, chicago.single().numberOfVendors)
        assertEquals("6/12", chicago.single().startDateFormatted)
        // With no city filter, index returns all three events.
        assertEquals(3, repo.index().first().data().data.size)
        val event = repo.show(1).first().data().data
        assertEquals(listOf("Taco Corner", "Lemon Stand"), event.vendors!!.map { it.name })
    }

    @Test
    fun vendorsByEventByIdsAndOne() = runBlocking {
        val repo = VendorRepoImpl()
        // The event id is passed as a string; event "2" has only vendor 3.
        assertEquals(listOf(3), repo.index(eventId = "2").first().data().map { it.id })
        // Vendors come back in the order requested, 2 and then 4.
        assertEquals(listOf(2, 4), repo.show(listOf("2", "4")).first().data().map { it.id })
        val vendor = repo.show(1).first().data()
        assertEquals(listOf("Beef Taco", "Veggie Taco", "Horchata"), vendor.products!!.map { it.name })
        assertEquals("acct_taco_corner", vendor.stripeConfig!!.userId)
        assertEquals("4.5", vendor.ratingFormatted)
    }

    @Test
    fun paymentCustomerEphemeralKeyAndIntent() = runBlocking {
        val repo = PaymentRepoImpl()
        // The new customer id is reused for the ephemeral key and as the customer of the payment
        // intent.
        val customer = repo.createCustomer().first().data().id!!
        assertTrue(repo.createEphemeralKey(customer).first().data().secret!!.startsWith("ek_test_"))
        val intent = repo.createPaymentIntent(
            "1250", "acct_taco_corner", "62", customer, "1", "user-1", "Ann Lee", "ann@example.com",
            "+15555550100", "[]",
        ).first().data()
        // The client secret must start with the intent's own id followed by "_secret_".
        assertTrue(intent.clientSecret.startsWith("${intent.id}_secret_"))
        // The server keeps form field names as sent, such as transfer_data[destination], and
        // amounts stay strings ("1250", "62"); single also fails if more than one intent was
        // stored.
        val stored = backend.paymentIntents.single()
        assertEquals("1250", stored["amount"])
        assertEquals("acct_taco_corner", stored["transfer_data[destination]"])
        assertEquals("62", stored["application_fee_amount"])
        assertEquals(customer, stored["customer"])
    }

    @Test
    fun deviceAndUserRegistration() = runBlocking {
        // The services are called directly, without a repository, so they return NetworkResponse
        // rather than Result.
        val device = DeviceServiceImpl().registerDevice("token-1") as NetworkResponse.Success
        assertEquals("token-1", device.body.data.token)
        assertEquals("token-1", backend.devices.single()["token"])
        val user = UserRegistrationServiceImpl().registerUser("uid-1", "ann@example.com", "firebase-token")
        assertEquals("uid-1", (user as NetworkResponse.Success).body.data.user_id)
        assertEquals("ann@example.com", backend.clients.single()["email"])
    }

    @Test
    fun httpErrorsAndRefusedConnectionsAreMapped() = runBlocking {
        val repo = VendorRepoImpl()
        // Vendor 99 does not exist on the server, which answers 404.
        val missing = (repo.show(99).first() as Result.Error).error
        assertEquals(404, (missing as NetworkResponse.Error.Api).code)
        val badKey = (PaymentRepoImpl().createEphemeralKey("cus_unknown").first() as Result.Error).error
        assertEquals(400, (badKey as NetworkResponse.Error.Api).code)
        // Stopping the server mid-test makes the next call fail to connect.
        backend.stop()
        val refused = (repo.show(1).first() as Result.Error).error
        assertTrue(refused is NetworkResponse.Error.Network)
    }
}
