/*
 * Stand-ins for Firebase Auth's small types (see FirebaseAuth.kt): results, credentials, providers
 * and the profile change request, with only the members the app calls.
 */
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}

open class AuthCredential internal constructor(val provider: String, internal val token: String)

class PhoneAuthCredential internal constructor(token: String) : AuthCredential("phone", token)

object GoogleAuthProvider {
    /**
     * Keeps only one token, the ID token when given, where Firebase's credential holds both the ID
     * and the access token.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential("google.com", idToken ?: accessToken.orEmpty())
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        var displayName: String? = null
            private set

        fun setDisplayName(name: String?) = apply { displayName = name }

        fun build() = UserProfileChangeRequest(displayName)
    }
}

class GetTokenResult internal constructor(val token: String?)
