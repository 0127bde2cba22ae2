/*
 * Wraps each AuthService call in a cold Flow that emits a single Result. The service call runs
 * inside the flow builder. Its outcome passes through the inherited handle, and the result is
 * emitted once before the flow completes. Nothing runs until a collector subscribes, and
 * collecting the same flow again repeats the service call.
 */
package com.solrara.gm.data.repo.auth

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.data.network.service.auth.AuthService
import com.solrara.gm.data.network.service.auth.AuthServiceImpl
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

/**
 * Koin's Single annotation registers one shared instance, and the default argument builds an
 * AuthServiceImpl when no service is supplied.
 */
@Single
class AuthRepoImpl(
    private val service: AuthService = AuthServiceImpl(),
) : BaseRepoImpl(), AuthRepo {

    override suspend fun getCurrentUser(): Flow<Result<FirebaseUser>> =
        flow {
            // The service call sits inside the flow builder, so it runs in the collector's
            // coroutine and only at collection time.
            val result = handle(service.getCurrentUser())
            emit(result)
        }

    override suspend fun signUp(email: String, password: String): Flow<Result<Unit>> =
        flow {
            val result = handle(service.signUp(email, password))
            emit(result)
        }

    override suspend fun sendEmailVerification(): Flow<Result<Unit>> =
        flow {
            val result = handle(service.sendEmailVerification())
            emit(result)
        }

    override suspend fun signIn(email: String, password: String): Flow<Result<Unit>> =
        flow {
            val result = handle(service.signIn(email, password))
            emit(result)
        }

    override suspend fun signOut(): Flow<Result<Unit>> =
        flow {
            val result = handle(service.signOut())
            emit(result)
        }

    override suspend fun resetPassword(email: String): Flow<Result<Unit>> =
        flow {
            val result = handle(service.resetPassword(email))
            emit(result)
        }

    override suspend fun confirmResetPassword(oobCode: String, newPassword: String): Flow<Result<Unit>> =
        flow {
            // Named arguments keep the reset code and new password in place, since this method
            // takes oobCode first.
            val result = handle(service.confirmResetPassword(newPassword = newPassword, oobCode = oobCode))
            emit(result)
        }

    override suspend fun updatePassword(newPassword: String): Flow<Result<Unit>> =
        flow {
            val result = handle(service.updatePassword(newPassword))
            emit(result)
        }

    override suspend fun updateUserAttributes(attrs: Map<String, String>): Flow<Result<Unit>> =
        flow {
            // The attribute map is passed on unchanged, so an empty map still reaches the service.
            val result = handle(service.updateUserAttributes(attrs))
            emit(result)
        }

    override suspend fun deleteUser(): Flow<Result<Unit>> =
        flow {
            val result = handle(service.deleteUser())
            emit(result)
        }
}
