/*
 * Runs app-start checks. It collects the onboarding-completed result to set the signed-in flag and
 * clear the loading flag. On each successful result it also fetches the Firebase messaging token
 * and registers the device with it. isLoading and isSignedIn both start as true, so the UI shows
 * loading until the first result arrives. isSignedIn(false) also starts sign-out and clears
 * SessionCache. setFirebaseToken is the only writer of firebaseToken and mirrors the value into
 * SessionCache.
 */
package com.solrara.gm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.network.common.SessionCache
import com.solrara.gm.data.network.service.device.DeviceServiceImpl
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.domain.usecase.auth.SignOutUseCase
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MainViewModel(
    private val isOnboardingCompletedUseCase: IsOnboardingCompletedUseCase,
    private val signOutUseCase: SignOutUseCase,
) : ViewModel() {

    /**
     * Stays true until finishLoading runs after the first emission of the onboarding flow.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isSignedIn = MutableStateFlow(true)
    val isSignedIn: StateFlow<Boolean> = _isSignedIn.asStateFlow()

    /**
     * Starts as null and is set only by setFirebaseToken. The token fetch in init does not write
     * it.
     */
    private val _firebaseToken = MutableStateFlow<String?>(null)
    val firebaseToken: StateFlow<String?> = _firebaseToken.asStateFlow()

    init {
        viewModelScope.launch {
            // With collectLatest, a new emission cancels the block still running for the previous
            // one.
            isOnboardingCompletedUseCase().collectLatest {
                if (it is Result.Success) {
                    // Only a Success result changes the signed-in state. Any other result leaves
                    // it as it is.
                    isSignedIn(it.data)

                    // withContext does not return until its child launch completes. The token
                    // request only attaches listeners, so the block ends without waiting for the
                    // token.
                    withContext(Dispatchers.IO) {
                        launch {
                            FirebaseMessaging.getInstance().token
                                .addOnSuccessListener { token ->
                                    Logger.d("=== FCM TOKEN RETRIEVED ===")
                                    Logger.d("Token Length: ${token.length}")
                                    // take(20) logs only a prefix. A token shorter than 20
                                    // characters is logged in full.
                                    Logger.d("Token Preview: ${token.take(20)}...")
                                    Logger.d("========================")

                                    // Registrar el dispositivo automáticamente
                                    viewModelScope.launch {
                                        Logger.d("Registering device with FCM token...")
                                        val deviceService = DeviceServiceImpl()
                                        val result = deviceService.registerDevice(token)
                                        Logger.d("Device registration result: $result")
                                    }
                                }
                                .addOnFailureListener { e ->
                                    Logger.e("Failed to get FCM token: $e")
                                    Logger.e("Exception details: ${e.message}")
                                }
                        }
                    }
                }
                // Runs after every emission, success or not, so loading always ends once the flow
                // emits.
                finishLoading()
            }
        }
    }

    internal fun finishLoading() {
        _isLoading.value = false
    }

    fun isSignedIn(value: Boolean) {
        // The flag is set right away, while sign-out and cache invalidation finish later in the
        // coroutine.
        if (!value) {
            viewModelScope.launch {
                // collect() waits for the sign-out flow to complete before the cache is cleared.
                signOutUseCase().collect()
                // Invalidar la sesión cache cuando el usuario se desloguea
                SessionCache.invalidate()
            }
        }
        _isSignedIn.value = value
    }

    fun setFirebaseToken(token: String) {
        _firebaseToken.value = token
        // También actualizar el SessionCache
        SessionCache.setFirebaseToken(token)
        // Only the first 10 characters are logged.
        Logger.d("Firebase token set: ${token.take(10)}...")
    }
}
