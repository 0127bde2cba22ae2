/*
 * Declares the authentication operations as suspend functions that each return a Flow of Result,
 * so callers receive either Success or an Error wrapping a NetworkResponse.Error.
 */
package com.solrara.gm.data.repo.auth

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface AuthRepo {
    suspend fun signIn(email: String, password: String): Flow<Result<Unit>>
    suspend fun signUp(email: String, password: String): Flow<Result<Unit>>
    suspend fun updateUserAttributes(attrs: Map<String, String>): Flow<Result<Unit>>
    suspend fun resetPassword(email: String): Flow<Result<Unit>>
    suspend fun confirmResetPassword(oobCode: String, newPassword: String): Flow<Result<Unit>>
    suspend fun sendEmailVerification(): Flow<Result<Unit>>
    suspend fun updatePassword(newPassword: String): Flow<Result<Unit>>
    suspend fun deleteUser(): Flow<Result<Unit>>
    suspend fun signOut(): Flow<Result<Unit>>
    /**
     * Only getCurrentUser carries data; every other operation reports just success or failure
     * through Result<Unit>.
     */
    suspend fun getCurrentUser(): Flow<Result<FirebaseUser>>
}
