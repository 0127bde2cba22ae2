/*
 * Declares confirming sign-up with no input, returning a flow of Unit results.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

interface ConfirmSignUpUseCase {
    suspend operator fun invoke(): Flow<Result<Unit>>
}
