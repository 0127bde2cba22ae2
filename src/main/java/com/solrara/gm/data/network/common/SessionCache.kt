package com.solrara.gm.data.network.common

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

object SessionCache {
    /**
     * Read from FirebaseAuth on every access, so it reflects the current sign-in state.
     */
    val user: FirebaseUser?
        get() = FirebaseAuth.getInstance().currentUser

    // Function to check if user is logged in
    fun isUserLoggedIn(): Boolean {
        return user != null
    }

    // Backend token
    var idToken: String? = null

    // Device notification token
    var notificationToken: String? = null

    // Firebase ID token
    private var _firebaseToken: String? = null
    val firebaseToken: String?
        get() = _firebaseToken

    // Firebase user ID (UID from Firebase)
    private var _firebaseUserId: String? = null
    val firebaseUserId: String?
        get() = _firebaseUserId

    // Setter for Firebase token
    fun setFirebaseToken(token: String) {
        _firebaseToken = token
        Log.d("SessionCache", "Firebase token set")
    }

    // Setter for Firebase user ID
    fun setFirebaseUserId(userId: String) {
        _firebaseUserId = userId
        Log.d("SessionCache", "Firebase user ID set: $userId")
    }

    /**
     * Clears only idToken and signs out of Firebase; notificationToken, firebaseToken and
     * firebaseUserId keep their values.
     */
    fun invalidate() {
        // Clear backend token
        idToken = null

        // Sign out from Firebase completely
        FirebaseAuth.getInstance().signOut()
    }
}
