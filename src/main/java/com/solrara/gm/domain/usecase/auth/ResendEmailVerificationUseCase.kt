/*
 * Contract for asking for the verification email to be sent again.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface ResendEmailVerificationUseCase {
    suspend operator fun invoke(): Flow<Result<Unit>>
}
