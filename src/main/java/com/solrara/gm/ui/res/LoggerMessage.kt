/*
 * Fixed log text for authentication events, grouped under LoggerMessage.Amplify so every call site
 * uses one spelling per message.
 */
package com.solrara.gm.ui.res

object LoggerMessage {
    object Amplify {
        /**
         * These are plain vals rather than const, so callers read them from the singleton at run
         * time.
         */
        val authSession = "AuthSession"
        val initialized = "Amplify Initialized"
        val resetPassword = "Reset Password"
        val confirmResetPassword = "Confirm Reset Password"
        val updatePassword = "Update Password"
        val signedIn = "Signed In"
        val signedOut = "Signed Out"
        val signedUp = "Signed Up"
        val signupConfirmed = "Signup Confirmed"
        val resendSignUpCode = "Signup Code Resent"
        val deleteUser = "Delete User"
        val authUser = "AuthUser"
        val authUserAttributes = "AuthUserAttributes"
        val updateAuthUserAttributes = "AuthUserAttributes Updated"
    }
}
