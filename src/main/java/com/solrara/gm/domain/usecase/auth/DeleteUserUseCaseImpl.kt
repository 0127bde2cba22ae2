/*
 * Deletes the user by delegating to the auth repository's deleteUser and returning its flow;
 * without an argument the repository defaults to a new AuthRepoImpl.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Single

@Single
class DeleteUserUseCaseImpl(private val authRepo: AuthRepo = AuthRepoImpl()) : DeleteUserUseCase {

    override suspend fun invoke(): Flow<Result<Unit>> {
        return authRepo.deleteUser()
    }
}
