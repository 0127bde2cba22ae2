/*
 * Declares a call that produces an ephemeral key for a given customer id.
 */
package com.solrara.gm.domain.usecase.payment

import com.solrara.gm.data.network.service.payment.EphemeralKey
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface CreateEphemeralKeyUseCase {
    suspend operator fun invoke(customerId: String): Flow<Result<EphemeralKey>>
}
