/*
 * Implements PaymentRepo by forwarding each call to a PaymentService and turning the raw response
 * into a Result with the handle method inherited from BaseRepoImpl. Each method returns a cold
 * flow, so the service call runs only when the flow is collected and emits one Result per
 * collection. No state is held between calls beyond the service.
 */
package com.solrara.gm.data.repo.payment

import com.solrara.gm.data.network.service.payment.Customer
import com.solrara.gm.data.network.service.payment.EphemeralKey
import com.solrara.gm.data.network.service.payment.PaymentIntent
import com.solrara.gm.data.network.service.payment.PaymentService
import com.solrara.gm.data.network.service.payment.PaymentServiceImpl
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

/**
 * The Koin annotation has the container provide one shared instance of this class.
 */
@Single
class PaymentRepoImpl(
    private val service: PaymentService = PaymentServiceImpl(),
) : BaseRepoImpl(),
    PaymentRepo {
    override suspend fun createPaymentIntent(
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
    ): Flow<Result<PaymentIntent>> {
        // Nothing is sent until collection, so collecting this flow twice sends two
        // createPaymentIntent requests.
        return flow {
            val response =
                service.createPaymentIntent(
                    amount = amount,
                    destination = destination,
                    fee = fee,
                    customerId = customerId,
                    vendorId = vendorId,
                    userId = userId,
                    userName = userName,
                    userEmail = userEmail,
                    userPhoneNumber = userPhoneNumber,
                    items = items,
                )
            // handle converts the service response into the Result that the caller receives.
            emit(handle(response))
        }
    }

    override suspend fun createCustomer(): Flow<Result<Customer>> {
        return flow {
            emit(handle(service.createCustomer()))
        }
    }

    override suspend fun createEphemeralKey(customerId: String): Flow<Result<EphemeralKey>> {
        return flow {
            // The customer id goes to the service unchanged.
            emit(handle(service.createEphemeralKey(customerId = customerId)))
        }
    }

}
