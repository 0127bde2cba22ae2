/*
 * Stand-in for Firebase Auth's user (see FirebaseAuth.kt): a view of one in-memory account.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth.Companion.fail
import com.google.firebase.auth.FirebaseAuth.Companion.task

class FirebaseUser internal constructor(private val account: FirebaseAuth.Account) {
    val uid: String get() = account.uid
    val email: String? get() = account.email
    val displayName: String? get() = account.displayName
    /**
     * Always null here, where Firebase gives the linked phone number.
     */
    val phoneNumber: String? get() = null
    val isEmailVerified: Boolean get() = account.emailVerified

    /** The mail counts as opened at the next reload(). */
    fun sendEmailVerification(): Task<Void> = task {
        account.verificationMailSent = true
        null
    }

    fun reload(): Task<Void> = task {
        if (account.verificationMailSent) account.emailVerified = true
        null
    }

    fun updatePassword(password: String): Task<Void> = task {
        if (password.length < 6) fail("The given password is invalid. [ Password should be at least 6 characters ]")
        account.password = password
        null
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = task {
        request.displayName?.let { account.displayName = it }
        null
    }

    fun delete(): Task<Void> = task {
        FirebaseAuth.getInstance().delete(account)
        null
    }

    /**
     * forceRefresh is ignored and the token is fixed text, unlike Firebase's signed, expiring JWT.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = task {
        GetTokenResult("id-token-${account.uid}")
    }
}
