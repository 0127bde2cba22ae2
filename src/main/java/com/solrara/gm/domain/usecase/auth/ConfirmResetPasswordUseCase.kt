/*
 * Declares completing a password reset from a reset code and the new password.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

interface ConfirmResetPasswordUseCase {
    suspend operator fun invoke(oobCode: String, newPassword: String): Flow<Result<Unit>>
}
