/*
 * Requests an ephemeral key by passing the customer id straight to PaymentRepo.createEphemeralKey
 * and returning its Flow.
 */
package com.solrara.gm.domain.usecase.payment

import com.solrara.gm.data.network.service.payment.EphemeralKey
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.payment.PaymentRepo
import com.solrara.gm.data.repo.payment.PaymentRepoImpl
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * The default PaymentRepoImpl is created only when no repository is passed to the constructor.
 */
@Single
class CreateEphemeralKeyUseCaseImpl(
    private val paymentRepo: PaymentRepo = PaymentRepoImpl()
) : CreateEphemeralKeyUseCase {

    override suspend fun invoke(customerId: String): Flow<Result<EphemeralKey>> =
        paymentRepo.createEphemeralKey(customerId)
}
