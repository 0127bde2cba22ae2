/*
 * Returns the repository's sign-out flow unchanged; when no repository is passed in, a new
 * AuthRepoImpl is used.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class SignOutUseCaseImpl(
    private val authRepo: AuthRepo = AuthRepoImpl()
) : SignOutUseCase {

    override suspend fun invoke(): Flow<Result<Unit>> {
        return authRepo.signOut()
    }

}
