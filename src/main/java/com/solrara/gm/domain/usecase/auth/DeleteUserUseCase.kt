/*
 * Declares deleting the user through a no-argument call returning Unit results.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

interface DeleteUserUseCase {
    suspend operator fun invoke(): Flow<Result<Unit>>
}
