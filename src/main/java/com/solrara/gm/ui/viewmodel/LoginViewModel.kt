package com.solrara.gm.ui.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Timestamp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.withArg
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.annotation.KoinViewModel

// This ViewModel manages the UI state and logic for the Login screen
// It connects email/password validation and Firebase login operations

@KoinViewModel
class LoginViewModel (
    private val loginEmailViewModelSlice: LoginEmailViewModelSliceImpl,
    private val loginPassViewModelSlice: LoginPassViewModelSliceImpl,
    private val loginButtonViewModelSlice: LoginButtonViewModelSliceImpl,
    private val isOnboardingCompletedUseCase: IsOnboardingCompletedUseCase,
) : ViewModel(),
    LoginEmailViewModelSlice by loginEmailViewModelSlice,
    LoginPassViewModelSlice by loginPassViewModelSlice,
    LoginButtonViewModelSlice by loginButtonViewModelSlice,
    LoginActions
{

    // Firebase Authentication and Firestore instances
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    private val db = FirebaseFirestore.getInstance()

    init {
        // Initialize email, password, and button ViewModel slices
        loginEmailViewModelSlice.set(viewModelScope)
        loginPassViewModelSlice.set(viewModelScope)
        loginButtonViewModelSlice.set(viewModelScope)
    }


    // Shared flow to communicate one-time actions (navigation, errors, etc.)
    private val _action = MutableSharedFlow<Action>()
    // Without a replay buffer, an action emitted while nothing collects is dropped rather than
    // queued.
    override val action: SharedFlow<Action> = _action.asSharedFlow()

    // Signs in with the entered email and password
    override fun logIn() {
        viewModelScope.launch {
            // The button is re-enabled in the completion listener, so it comes back after both
            // success and failure.
            isEnabled(false) // disable login button while processing

            // Only the email is trimmed. The password is passed exactly as typed because spaces
            // can be part of it.
            val rawEmail = email.value.text.trim()
            val password = pass.value.text

            firebaseAuth.signInWithEmailAndPassword(rawEmail, password)
                .addOnCompleteListener { task ->
                    isEnabled(true) // re-enable login button

                    if (task.isSuccessful) {
                        val user = firebaseAuth.currentUser
                        if (user?.isEmailVerified == true) {
                            // Email verified, continue after login
                            handleSuccessfulLogin()
                        } else {
                            // Email not verified, navigate to validation screen
                            val emailEncoded = Uri.encode(rawEmail)
                            // The email is URI-encoded so characters like '/' or '?' cannot break
                            // the route. The password stays out of it: the user is signed in.
                            val route = Screen.Account.ValidateEmail.route.withArg(emailEncoded)
                            viewModelScope.launch { _action.emit(Action.Navigate(route)) }
                        }
                    } else {
                        // Login failed
                        val message = when {
                            // This matches the raw credential error code in the exception text.
                            // Other failures show the localized message, or a generic fallback
                            // when that is null.
                            task.exception?.message?.contains("INVALID_LOGIN_CREDENTIALS", ignoreCase = true) == true ->
                                "Invalid email or password. Please try again."

                            else -> task.exception?.localizedMessage
                                ?: "Login failed. Please try again later."
                        }
                        // The completion listener is not a coroutine, so emitting the suspending
                        // action needs a new launch.
                        viewModelScope.launch { _action.emit(Action.Error(message) ) }
                    }
                }
        }
    }

    // Called after a successful sign-in
    // Checks onboarding state, then navigates to Home, or to Onboarding when it is incomplete
    private fun handleSuccessfulLogin() {
        viewModelScope.launch {
            val isOnboardingCompleted = async {
                var isCompleted = false
                // collectLatest returns only when the flow completes, so navigation waits
                // until then. The last value wins, and any non-Success result counts as false.
                isOnboardingCompletedUseCase().collectLatest {
                    isCompleted = when(it) {
                        is Result.Success -> it.data
                        else -> false
                    }
                }
                isCompleted
            }.await()

            val destination = if (isOnboardingCompleted) Screen.Home.route else Screen.Account.Onboarding.route
            _action.emit( Action.Navigate(destination))
        }
    }

    fun signInWithGoogle(activity: Activity) {
        // "google.com" is Firebase's provider id for Google sign-in.
        val provider = OAuthProvider.newBuilder("google.com").build()
        val auth = FirebaseAuth.getInstance()

        auth.startActivityForSignInWithProvider(activity, provider)
            .addOnSuccessListener { authResult ->
                handleGoogleLoginSuccess(authResult)
            }
            .addOnFailureListener { exception ->
                handleGoogleLoginFailure(exception)
            }
    }
    private fun handleGoogleLoginSuccess(authResult: AuthResult) {
        val firebaseUser: FirebaseUser? = authResult.user
        // The verified flag and email are read from the sign-in result before the coroutine
        // starts.
        val emailVerified = firebaseUser?.isEmailVerified ?: false
        val email = firebaseUser?.email ?: ""

        viewModelScope.launch {
            val user = firebaseUser
            if (user == null) {
                _action.emit(Action.Error("Google login failed. User info not found.") )
                return@launch
            }

            val uid = user.uid
            val userDocRef = db.collection("users").document(uid)
            // A failed read or write (offline, or refused by the backend) is shown, not thrown.
            val userDocSnapshot = try {
                userDocRef.get().await()
            } catch (e: Exception) {
                handleGoogleLoginFailure(e)
                return@launch
            }

            // Create the user document on first Google sign-in
            if (!userDocSnapshot.exists()) {
                val now = Timestamp.now()
                val displayName = user.displayName ?: ""
                // For "Ada King Lovelace" this gives firstname "Ada" and lastname "King Lovelace".
                // A blank name gives both as empty strings.
                val nameParts = displayName.split(" ")
                val firstname = nameParts.firstOrNull() ?: ""
                val lastname = nameParts.drop(1).joinToString(" ")
                val newUserData = mutableMapOf<String, Any>(
                    "uid" to uid,
                    "email" to (user.email ?: ""),
                    "emailVerified" to user.isEmailVerified,
                    "firstname" to firstname,
                    "lastname" to lastname,
                    "group" to "client",
                    "createdAt" to now,
                    "updatedAt" to now
                )
                try {
                    db.collection("users")
                        .document(uid)
                        .set(newUserData, SetOptions.merge())
                        .await()
                } catch (e: Exception) {
                    handleGoogleLoginFailure(e)
                    return@launch
                }


            }

            if (emailVerified) {
               handleSuccessfulLogin()
            } else {
                val emailEncoded  = Uri.encode(email)
                // Google sign-in has no password, so the optional PASS argument is left out.
                val routeValidate  = Screen.Account.ValidateEmail.route.withArg(emailEncoded )
                _action.emit(Action.Navigate(routeValidate))
            }
        }
    }

    private fun handleGoogleLoginFailure(exception: Exception) {
        viewModelScope.launch {
            _action.emit(Action.Error(exception.localizedMessage ?: "Google login failed") )
        }
    }
}
