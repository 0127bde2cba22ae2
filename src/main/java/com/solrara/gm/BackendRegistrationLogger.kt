/*
 * Registers a signed-in user with the backend through UserRegistrationServiceImpl and reports the
 * outcome in the log and in a toast on the activity. The NetworkResponse result is matched case by
 * case: success gets a short toast, and each error kind gets a long toast saying the user is still
 * logged in. Exceptions thrown during the call are caught and reported the same way, so none reach
 * the caller.
 */
package com.solrara.gm

import android.util.Log
import android.widget.Toast
import com.solrara.gm.data.network.common.NetworkResponse
import com.solrara.gm.data.network.service.auth.UserRegistrationServiceImpl

internal suspend fun logBackendRegistration(
    uid: String,
    email: String,
    idToken: String,
    activity: MainActivity
) {
    try {
        Log.d("MainActivity", "Registering user with backend - UID: $uid, Email: $email")

        // A new service instance is built on every call, and none is kept between registrations.
        val registrationService = UserRegistrationServiceImpl()
        // Suspends until the service answers; anything it throws skips the when and goes to the
        // catch below.
        val response = registrationService.registerUser(uid, email, idToken)

        when (response) {
            is NetworkResponse.Success -> {
                Log.d("MainActivity", "User registered with backend successfully")
                Log.d("MainActivity", "Response data: ${response.body}")
                // The toast is posted through runOnUiThread because this suspend function may
                // resume off the main thread, and toasts are shown from the UI thread.
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Registration successful!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            is NetworkResponse.Error.Api -> {
                // Api errors carry a code and a message, and both go to the log and the toast,
                // e.g. a code of 409 reads "Backend registration failed (409): <message>".
                Log.e("MainActivity", "API Error during backend registration:")
                Log.e("MainActivity", "Error Code: ${response.code}")
                Log.e("MainActivity", "Error Message: ${response.message}")
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Backend registration failed (${response.code}): ${response.message}, but you're still logged in",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is NetworkResponse.Error.Network -> {
                // Network and Unknown errors pass their throwable to Log.e, so the stack trace is
                // logged; only Unknown puts the throwable's message into the toast.
                Log.e("MainActivity", "Network Error during backend registration:", response.error)
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Network error during backend registration, but you're still logged in",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is NetworkResponse.Error.Unknown -> {
                Log.e("MainActivity", "Unknown Error during backend registration:", response.error)
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Error during backend registration: ${response.error.message}, but you're still logged in",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is NetworkResponse.Error.Auth -> {
                // Auth and Unsupported errors carry only text (message or reason), which is logged
                // and shown verbatim.
                Log.e("MainActivity", "Auth Error during backend registration: ${response.message}")
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Authentication error during backend registration: ${response.message}, but you're still logged in",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is NetworkResponse.Error.Unsupported -> {
                Log.e("MainActivity", "Unsupported Error during backend registration: ${response.reason}")
                activity.runOnUiThread {
                    Toast.makeText(
                        activity,
                        "Unsupported operation during backend registration: ${response.reason}, but you're still logged in",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    } catch (e: Exception) {
        // Any exception, whether from building the service or from the request, is reported as a
        // non-fatal failure, and the function then returns normally.
        Log.e("MainActivity", "Exception during backend registration", e)
        activity.runOnUiThread {
            Toast.makeText(
                activity,
                "Error during backend registration: ${e.message}, but you're still logged in",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
