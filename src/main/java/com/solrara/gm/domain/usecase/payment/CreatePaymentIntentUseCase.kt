/*
 * Declares the payment-intent request, which carries amount, fee, destination, customer, vendor,
 * buyer contact details and items, all as String.
 */
package com.solrara.gm.domain.usecase.payment

import com.solrara.gm.data.network.service.payment.PaymentIntent
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface CreatePaymentIntentUseCase {
    /**
     * Every parameter is required; none has a default value.
     */
    suspend operator fun invoke(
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
}
