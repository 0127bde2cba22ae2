/*
 * Implements PaymentService by forwarding each call to the inherited service proxy, which
 * BaseServiceImpl builds from PaymentApi and the RetrofitClient.PAYMENT client. Each request runs
 * inside handleRequest, so callers always receive a NetworkResponse. Koin's @Single annotation
 * gives the app one shared instance. Arguments pass through unchanged, and only
 * createPaymentIntent logs them first.
 */
package com.solrara.gm.data.network.service.payment

import android.util.Log
import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.NetworkResponse
import org.koin.core.annotation.Single

@Single
class PaymentServiceImpl :
    PaymentService,
    BaseServiceImpl<PaymentApi>(
        serviceType = PaymentApi::class.java,
        client = RetrofitClient.PAYMENT,
    ) {
    override suspend fun createPaymentIntent(
        amount: String,
        currency: String,
        destination: String,
        fee: String,
        customerId: String,
        vendorId: String,
        userId: String,
        userName: String,
        userEmail: String,
        userPhoneNumber: String,
        items: String,
    ): NetworkResponse<PaymentIntent> {
        // The debug log covers the amount, routing and id fields, while name, email, phone and
        // items are left out.
        Log.d("PaymentServiceImpl", "=== STRIPE API CALL ===")
        Log.d("PaymentServiceImpl", "amount: $amount")
        Log.d("PaymentServiceImpl", "currency: $currency")
        Log.d("PaymentServiceImpl", "destination: $destination")
        Log.d("PaymentServiceImpl", "application_fee_amount: $fee")
        Log.d("PaymentServiceImpl", "customer: $customerId")
        Log.d("PaymentServiceImpl", "vendorId: $vendorId")
        Log.d("PaymentServiceImpl", "userId: $userId")
        Log.d("PaymentServiceImpl", "========================")
        // The suspending Retrofit call runs inside handleRequest, and the NetworkResponse it
        // produces is returned as-is.
        return handleRequest {
            // Named arguments matter here. userName maps onto the API's username parameter, and
            // items and userPhoneNumber follow a different order than in the interface. All eleven
            // values are strings, so a positional mix-up would still compile.
            service.createPaymentIntent(
                amount = amount,
                currency = currency,
                destination = destination,
                fee = fee,
                customerId = customerId,
                vendorId = vendorId,
                userId = userId,
                username = userName,
                userEmail = userEmail,
                items = items,
                userPhoneNumber = userPhoneNumber,
            )
        }
    }

    override suspend fun createCustomer(): NetworkResponse<Customer> {
        return handleRequest {
            service.createCustomer()
        }
    }

    /**
     * Overrides inherit the interface default for stripeVersion, and the two arguments are renamed
     * to the API's header and field parameters.
     */
    override suspend fun createEphemeralKey(customerId: String, stripeVersion: String): NetworkResponse<EphemeralKey> {
        return handleRequest {
            service.createEphemeralKey(
                stripeVersion = stripeVersion,
                customer = customerId,
            )
        }
    }
}
