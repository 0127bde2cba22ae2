/*
 * Contract for starting a password reset for the given email address.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface ResetPasswordUseCase {
    suspend operator fun invoke(email: String): Flow<Result<Unit>>
}
