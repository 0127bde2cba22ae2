/*
 * Starts a payment intent by handing all ten String values to PaymentRepo.createPaymentIntent in
 * declaration order and returning its Flow.
 */
package com.solrara.gm.domain.usecase.payment

import com.solrara.gm.data.network.service.payment.PaymentIntent
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.payment.PaymentRepo
import com.solrara.gm.data.repo.payment.PaymentRepoImpl
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * When the constructor is called without an argument, a new PaymentRepoImpl is created for this
 * instance.
 */
@Single
class CreatePaymentIntentUseCaseImpl(
    private val paymentRepo: PaymentRepo = PaymentRepoImpl()
) : CreatePaymentIntentUseCase {

    override suspend operator fun invoke(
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
        // Arguments are passed by position and all ten are String, so the compiler cannot catch a
        // reordering; keep this list in step with the repository method's parameter order.
        return paymentRepo.createPaymentIntent(
            amount,
            destination,
            fee,
            customerId,
            vendorId,
            userId,
            userName,
            userEmail,
            userPhoneNumber,
            items
        )
    }
}
