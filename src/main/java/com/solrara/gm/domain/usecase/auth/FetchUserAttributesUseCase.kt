package com.solrara.gm.domain.usecase.auth

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

/**
 * Attributes are the FirebaseUser object itself, not a separate model.
 */
interface FetchUserAttributesUseCase {

    /** Get user attributes.
     * @return Flow to be collected
     */
    suspend operator fun invoke(): Flow<Result<FirebaseUser>>
}
