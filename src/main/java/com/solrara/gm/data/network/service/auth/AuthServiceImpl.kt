/*
 * Wraps Firebase email and password authentication in suspend functions that return
 * NetworkResponse values instead of throwing. Most methods await a Firebase Task, log the outcome
 * and map it to Success or Error.Unknown. The account methods (verification, password update,
 * profile update, delete) act on the signed-in user held by the shared auth instance, so sign-up
 * or sign-in must happen first. Without a signed-in user they return an error and make no Firebase
 * call. Koin's @Single provides one shared instance.
 */
package com.solrara.gm.data.network.service.auth

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.solrara.gm.data.network.common.NetworkResponse
import com.orhanobut.logger.Logger
import kotlinx.coroutines.tasks.await
import org.koin.core.annotation.Single

@Single
class AuthServiceImpl : AuthService {

    /**
     * Firebase.auth is the default app's FirebaseAuth instance, and its currentUser is the state
     * that every account method reads.
     */
    private val auth = Firebase.auth

    override suspend fun getCurrentUser(): NetworkResponse<FirebaseUser> {
        return try {
            // A null user returns from inside the try as Error.Unsupported, not Unknown, and also
            // logs the warning just before returning.
            val user = auth.currentUser
                ?: return NetworkResponse.Error.Unsupported("No user currently signed in").also {
                    Logger.w("Firebase current user is null")
                }
            Logger.i("Firebase current user fetched")
            NetworkResponse.Success(user)
        } catch (e: Exception) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    override suspend fun signUp(email: String, password: String): NetworkResponse<Unit> {
        return try {
            // await suspends until the Task completes and rethrows any failure as an exception; on
            // success Firebase signs in the new account, so currentUser points to it.
            auth.createUserWithEmailAndPassword(email, password).await()
            Logger.i("Firebase sign-up attempted")
            NetworkResponse.Success(Unit)
        } catch (e: FirebaseException) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    override suspend fun sendEmailVerification(): NetworkResponse<Unit> {
        return try {
            // With no signed-in user this returns Error.Unknown wrapping a plain Exception, unlike
            // getCurrentUser, which returns Unsupported.
            val user = auth.currentUser
                ?: return NetworkResponse.Error.Unknown(Exception("No user logged in"))
            user.sendEmailVerification().await()
            Logger.i("Firebase email verification sent")
            NetworkResponse.Success(Unit)
        } catch (e: FirebaseException) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    override suspend fun signIn(email: String, password: String): NetworkResponse<Unit> {
        return try {
            auth.signInWithEmailAndPassword(email, password).await()
            Logger.i("Firebase sign-in attempted")
            NetworkResponse.Success(Unit)
        } catch (e: FirebaseException) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    override suspend fun signOut(): NetworkResponse<Unit> {
        return try {
            // signOut is synchronous and returns no Task, so there is nothing to await; afterwards
            // currentUser is null.
            auth.signOut()
            Logger.i("Firebase sign-out successful")
            NetworkResponse.Success(Unit)
        } catch (e: Exception) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    override suspend fun resetPassword(email: String): NetworkResponse<Unit> {
        return try {
            // Firebase sends the email with a reset link; completing the reset happens through
            // that link, not through confirmResetPassword.
            auth.sendPasswordResetEmail(email).await()
            Logger.i("Firebase reset password triggered")
            NetworkResponse.Success(Unit)
        } catch (e: FirebaseException) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    /**
     * Always returns Unsupported without contacting Firebase; newPassword and oobCode are ignored.
     */
    override suspend fun confirmResetPassword(newPassword: String, oobCode: String): NetworkResponse<Unit> {
        Logger.w("confirmResetPassword is not supported on Android SDK")
        return NetworkResponse.Error.Unsupported("Password reset confirmation with code must be handled via the reset link.")
    }

    override suspend fun updatePassword(newPassword: String): NetworkResponse<Unit> {
        return try {
            val user = auth.currentUser
                ?: return NetworkResponse.Error.Unknown(Exception("No user logged in"))
            // Firebase may require a recent sign-in for this call; a rejection arrives as a
            // FirebaseException and maps to Error.Unknown.
            user.updatePassword(newPassword).await()
            Logger.i("Firebase password update triggered")
            NetworkResponse.Success(Unit)
        } catch (e: FirebaseException) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    override suspend fun updateUserAttributes(attrs: Map<String, String?>): NetworkResponse<Unit> {
        return try {
            val user = auth.currentUser
                ?: return NetworkResponse.Error.Unknown(Exception("No user logged in"))
            // Only the "name" key of attrs is used, and other keys are ignored; for example
            // {"name": " "} or a missing name leaves the builder empty, so updateProfile sends no
            // change.
            val builder = UserProfileChangeRequest.Builder()

            // The "name" attribute becomes the display name, which IsOnboardingCompleted reads
            attrs["name"]?.takeIf { it.isNotBlank() }?.let { builder.setDisplayName(it) }

            val request = builder.build()
            user.updateProfile(request).await()
            Logger.i("Firebase user profile update triggered")
            NetworkResponse.Success(Unit)
        } catch (e: FirebaseException) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }

    override suspend fun deleteUser(): NetworkResponse<Unit> {
        return try {
            val user = auth.currentUser
                ?: return NetworkResponse.Error.Unknown(Exception("No user logged in"))
            // Like updatePassword, this can be rejected without a recent sign-in; on success the
            // account is removed and currentUser becomes null.
            user.delete().await()
            Logger.i("Firebase delete user triggered")
            NetworkResponse.Success(Unit)
        } catch (e: FirebaseException) {
            Logger.e(e.toString())
            NetworkResponse.Error.Unknown(e)
        }
    }
}
