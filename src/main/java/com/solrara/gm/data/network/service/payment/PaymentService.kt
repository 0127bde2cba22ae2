/*
 * Payment operations that return NetworkResponse wrappers, keeping Retrofit hidden from callers.
 * The intent and ephemeral-key calls both take a customer id, such as the one createCustomer
 * returns.
 */
package com.solrara.gm.data.network.service.payment

import com.solrara.gm.data.network.common.NetworkResponse

interface PaymentService {

    suspend fun createPaymentIntent(
        amount: String,
        currency: String = "usd",
        destination: String,
        fee: String,
        customerId: String,
        vendorId: String,
        userId: String,
        userName: String,
        userEmail: String,
        userPhoneNumber: String,
        items: String
    ): NetworkResponse<PaymentIntent>

    suspend fun createCustomer(): NetworkResponse<Customer>

    /**
     * stripeVersion defaults to a fixed string, which is sent as the Stripe-Version header.
     */
    suspend fun createEphemeralKey(
        customerId: String,
        stripeVersion: String = "2023-08-16"
    ): NetworkResponse<EphemeralKey>
}
