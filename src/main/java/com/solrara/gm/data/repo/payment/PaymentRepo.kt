/*
 * Contract for payment setup calls that create a payment intent, a customer and an ephemeral key,
 * each delivered as a Flow of Result wrapping the matching network model.
 */
package com.solrara.gm.data.repo.payment

import com.solrara.gm.data.network.service.payment.Customer
import com.solrara.gm.data.network.service.payment.EphemeralKey
import com.solrara.gm.data.network.service.payment.PaymentIntent
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface PaymentRepo {
    /**
     * Every argument, including amount, fee and items, is passed as a String, so callers format
     * the values before calling.
     */
    suspend fun createPaymentIntent(
        amount: String,
        destination: String,
        fee: String,
        customerId: String,
        vendorId: String,
        userId: String,
        userName: String,
        userEmail: String,
        userPhoneNumber: String,
        items: String,
    ): Flow<Result<PaymentIntent>>

    suspend fun createCustomer(): Flow<Result<Customer>>

    suspend fun createEphemeralKey(
        customerId: String,
    ): Flow<Result<EphemeralKey>>
}
