/*
 * Serves user attributes by returning the auth repository's current-user flow, so the FirebaseUser
 * itself carries them; Koin must supply the repository.
 */
package com.solrara.gm.domain.usecase.auth

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Single

@Single
class FetchUserAttributesUseCaseImpl(private val authRepo: AuthRepo): FetchUserAttributesUseCase {
    override suspend fun invoke(): Flow<Result<FirebaseUser>> {
        return authRepo.getCurrentUser()
    }
}
