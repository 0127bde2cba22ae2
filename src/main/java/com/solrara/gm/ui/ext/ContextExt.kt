/*
 * Holds two UI helpers: a short toast that falls back to the generic error text, and a sign-in
 * that runs Firebase credential sign-in in the caller's coroutine scope. The sign-in suspends on
 * the Firebase task, then hands the signed-in user to onSuccess or an exception to onError.
 */
package com.solrara.gm.ui.ext

import android.content.Context
import android.widget.Toast
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.ui.res.error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The default and the fallback both come from Context.error, so passing an explicit null still
 * shows the generic error text.
 */
fun Context.errorToast(message: String? = error) {
    Toast
        .makeText(this, message ?: error, Toast.LENGTH_SHORT)
        .show()
}

fun signInWithFirebaseCredential(
    scope: CoroutineScope,
    credential: AuthCredential,
    onSuccess: (FirebaseUser) -> Unit,
    onError: (Exception) -> Unit,
) {
    // Callbacks run in the given scope's coroutine context, so the caller chooses their thread.
    scope.launch {
        try {
            val authResult =
                FirebaseAuth
                    .getInstance()
                    .signInWithCredential(credential)
                    .await()
            val firebaseUser: FirebaseUser? = authResult.user

            if (firebaseUser != null) {
                onSuccess(firebaseUser)
            } else {
                onError(Exception("Authentication failed"))
            }
        } catch (e: Exception) {
            // Every exception inside the try, including one thrown from onSuccess, is passed to
            // onError.
            onError(e)
        }
    }
}
