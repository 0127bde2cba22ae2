/*
 * Declares fetching the auth session as a flow of FirebaseUser results.
 */
package com.solrara.gm.domain.usecase.auth

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

interface FetchAuthSessionUseCase {
    suspend operator fun invoke(): Flow<Result<FirebaseUser>>
}
