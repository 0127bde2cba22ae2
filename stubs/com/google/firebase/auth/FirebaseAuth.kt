/*
 * Stand-in for Firebase Auth (a sign-in service, not served here): accounts live in memory and every
 * call answers with a real, already completed Task. Only the members the app calls are here.
 */
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {
    internal class Account(val uid: String, val email: String?, var password: String?, var emailVerified: Boolean) {
        var displayName: String? = null
        var verificationMailSent = false
        val user = FirebaseUser(this)
    }

    private val accounts = mutableListOf<Account>()
    private var signedIn: Account? = null

    /** The addresses a password reset mail was sent to, in order. */
    val passwordResetMails = mutableListOf<String>()

    val currentUser: FirebaseUser?
        get() = signedIn?.user

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) fail("The email address is badly formatted.")
        if (password.length < 6) fail("The given password is invalid. [ Password should be at least 6 characters ]")
        if (accounts.any { it.email.equals(email, ignoreCase = true) }) fail("The email address is already in use by another account.")
        signIn(Account("uid-${accounts.size + 1}", email, password, emailVerified = false).also { accounts += it })
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        val account = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: fail("There is no user record corresponding to this identifier.")
        if (account.password != password) fail("The password is invalid or the user does not have a password.")
        signIn(account)
    }

    /** A provider sign-in signs in that provider's account for the credential, made at first use. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = task {
        signIn(providerAccount(credential.provider, credential.token))
    }

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> = task {
        signIn(providerAccount(provider.providerId, provider.providerId))
    }

    fun sendPasswordResetEmail(email: String): Task<Void> = task {
        if (accounts.none { it.email.equals(email, ignoreCase = true) }) fail("There is no user record corresponding to this identifier.")
        passwordResetMails += email
        null
    }

    fun signOut() {
        signedIn = null
    }

    internal fun delete(account: Account) {
        accounts -= account
        if (signedIn == account) signedIn = null
    }

    private fun providerAccount(provider: String, token: String): Account {
        val uid = "$provider:$token"
        return accounts.firstOrNull { it.uid == uid }
            ?: Account(uid, null, null, emailVerified = true).also { accounts += it }
    }

    private fun signIn(account: Account): AuthResult {
        signedIn = account
        return object : AuthResult {
            override val user = account.user
        }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        internal fun fail(message: String): Nothing = throw FirebaseException(message)

        /** Runs [block] now and hands its result or its failure over as a completed Task. */
        internal fun <T> task(block: () -> T?): Task<T> = try {
            Tasks.forResult(block())
        } catch (e: FirebaseException) {
            Tasks.forException(e)
        }
    }
}
