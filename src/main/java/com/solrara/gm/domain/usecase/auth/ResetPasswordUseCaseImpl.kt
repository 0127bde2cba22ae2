/*
 * Forwards the email to the repository's reset call and returns its flow unchanged; without an
 * argument the repository is a new AuthRepoImpl.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class ResetPasswordUseCaseImpl(
    private val authRepo: AuthRepo = AuthRepoImpl()
) : ResetPasswordUseCase {

    override suspend fun invoke(email: String): Flow<Result<Unit>> {
        return authRepo.resetPassword(email)
    }
}
