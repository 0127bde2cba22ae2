/*
 * Contract for creating an account from an email address and password.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface SignUpUseCase {
    suspend operator fun invoke(email: String, password: String): Flow<Result<Unit>>
}
