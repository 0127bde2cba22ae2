/*
 * Gets the current user by returning the auth repository's current-user flow unchanged.
 */
package com.solrara.gm.domain.usecase.auth

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Single

/**
 * Koin keeps a single instance; built without an argument, it creates its own AuthRepoImpl.
 */
@Single
class GetCurrentUserUseCaseImpl(private val authRepo: AuthRepo = AuthRepoImpl()) : GetCurrentUserUseCase {
    override suspend fun invoke(): Flow<Result<FirebaseUser>> {
        return authRepo.getCurrentUser()
    }
}
