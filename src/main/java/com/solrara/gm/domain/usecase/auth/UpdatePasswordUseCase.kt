/*
 * Contract for replacing the password, given the existing and the new one.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface UpdatePasswordUseCase {
    suspend operator fun invoke(existingPassword: String, newPassword: String): Flow<Result<Unit>>
}
