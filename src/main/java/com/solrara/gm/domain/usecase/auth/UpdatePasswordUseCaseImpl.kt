/*
 * Changes the password only after signing in again with the existing one, inside a flow that runs
 * on collection.
 */
package com.solrara.gm.domain.usecase.auth

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

@Single
class UpdatePasswordUseCaseImpl(
    private val authRepo: AuthRepo = AuthRepoImpl()
) : UpdatePasswordUseCase {

    override suspend fun invoke(
        existingPassword: String,
        newPassword: String
    ): Flow<Result<Unit>> = flow {
        // Signing in again with the current password proves it before the password changes.
        val email = (authRepo.getCurrentUser().first() as? Result.Success)?.data?.email.orEmpty()
        // Only the first emission of each flow is read; a non-Success user lookup leaves the email
        // empty.
        val verified = authRepo.signIn(email, existingPassword).first()
        // A sign-in error is emitted and the update skipped; otherwise all update results are
        // forwarded.
        if (verified is Result.Error) emit(verified) else emitAll(authRepo.updatePassword(newPassword))
    }

}
