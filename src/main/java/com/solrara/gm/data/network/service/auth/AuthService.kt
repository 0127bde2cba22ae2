/*
 * Defines the contract for account lifecycle and credential changes; every call suspends and
 * reports its outcome as a NetworkResponse, which carries data only for getCurrentUser.
 */
package com.solrara.gm.data.network.service.auth

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.data.network.common.NetworkResponse

interface AuthService {

  suspend fun signIn(email: String, password: String): NetworkResponse<Unit>

  suspend fun signUp(
    email: String,
    password: String
  ): NetworkResponse<Unit>

  suspend fun resetPassword(email: String): NetworkResponse<Unit>

  /**
   * Unlike resetPassword, this takes no email, only the new password and the oobCode.
   */
  suspend fun confirmResetPassword(
    newPassword: String,
    oobCode: String
  ): NetworkResponse<Unit>

  suspend fun sendEmailVerification(): NetworkResponse<Unit>

  /**
   * Values are nullable, so an attribute key can be passed with no value.
   */
  suspend fun updateUserAttributes(attrs: Map<String, String?>): NetworkResponse<Unit>

  suspend fun updatePassword(newPassword: String): NetworkResponse<Unit>

  suspend fun signOut(): NetworkResponse<Unit>

  suspend fun deleteUser(): NetworkResponse<Unit>

  suspend fun getCurrentUser(): NetworkResponse<FirebaseUser>
}
