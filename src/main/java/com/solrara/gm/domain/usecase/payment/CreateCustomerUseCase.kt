/*
 * Declares an argument-free call producing a Flow of Result-wrapped payment Customer values.
 */
package com.solrara.gm.domain.usecase.payment

import com.solrara.gm.data.network.service.payment.Customer
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface CreateCustomerUseCase {
    suspend operator fun invoke(): Flow<Result<Customer>>
}
