/*
 * Forwards a map of user attributes to the auth repository and returns its result flow unchanged.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class UpdateUserAttributesUseCaseImpl(
    private val authRepo: AuthRepo = AuthRepoImpl(),
) : UpdateUserAttributesUseCase {
    override suspend fun invoke(attrs: Map<String, String>): Flow<Result<Unit>> = authRepo.updateUserAttributes(attrs)
}
