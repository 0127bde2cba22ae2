/*
 * Creates a payment customer by returning PaymentRepo.createCustomer() unchanged.
 */
package com.solrara.gm.domain.usecase.payment

import com.solrara.gm.data.network.service.payment.Customer
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.payment.PaymentRepo
import com.solrara.gm.data.repo.payment.PaymentRepoImpl
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * When the constructor is called without an argument, the default builds a fresh PaymentRepoImpl
 * for this instance rather than sharing one.
 */
@Single
class CreateCustomerUseCaseImpl(
    private val paymentRepo: PaymentRepo = PaymentRepoImpl()
) : CreateCustomerUseCase {

    override suspend fun invoke(): Flow<Result<Customer>> = paymentRepo.createCustomer()
}
