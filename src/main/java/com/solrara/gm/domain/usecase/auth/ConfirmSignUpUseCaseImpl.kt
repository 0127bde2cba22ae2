/*
 * Confirms sign-up by asking the auth repository to send an email verification and returning that
 * flow unchanged; Koin must supply the repository.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Single

@Single
class ConfirmSignUpUseCaseImpl(private val authRepo: AuthRepo) : ConfirmSignUpUseCase {
    override suspend fun invoke(): Flow<Result<Unit>> {
        return authRepo.sendEmailVerification()
    }
}
