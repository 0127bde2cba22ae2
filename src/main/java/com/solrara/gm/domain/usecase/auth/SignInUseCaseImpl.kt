/*
 * Forwards the credentials to the repository's sign-in and returns its result flow unchanged;
 * without an argument the repository is a new AuthRepoImpl.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class SignInUseCaseImpl(
    private val authRepo: AuthRepo = AuthRepoImpl()
) : SignInUseCase {

    override suspend fun invoke(email: String, password: String): Flow<Result<Unit>> {
        return authRepo.signIn(email, password)
    }

}
