/*
 * Completes a password reset by handing the code and new password to the auth repository and
 * returning its flow.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Single

/**
 * Koin keeps a single instance; the repository defaults to a new AuthRepoImpl when none is passed.
 */
@Single
class ConfirmResetPasswordUseCaseImpl(private val authRepo: AuthRepo = AuthRepoImpl()) : ConfirmResetPasswordUseCase {
    override suspend fun invoke(oobCode: String, newPassword: String): Flow<Result<Unit>> {
        return authRepo.confirmResetPassword(oobCode, newPassword)
    }
}
