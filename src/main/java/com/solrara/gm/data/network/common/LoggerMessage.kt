/*
 * Groups fixed log message strings by area in nested objects: network errors, Firebase auth events
 * and app lifecycle. All are const vals, so they are inlined at compile time.
 */
package com.solrara.gm.data.network.common

object LoggerMessage {
    object Network {
        const val timeout = "Network timeout occurred"
        const val unauthorized = "Unauthorized network request"
        const val unknownError = "Unknown network error"
    }

    /**
     * Messages in this first block mark that an auth operation was started; signedOut alone
     * reports a success.
     */
    object Firebase {
        const val initialized = "Firebase has been initialized"
        const val signedIn = "Firebase sign-in attempted"
        const val signedOut = "Firebase sign-out successful"
        const val signedUp = "Firebase sign-up attempted"
        const val deleteUser = "Firebase delete user triggered"
        const val updatePassword = "Firebase password update triggered"
        const val updateProfile = "Firebase user profile update triggered"
        const val resetPassword: String = "Firebase reset password triggered"

        /**
         * Outcome messages that pair with the triggers above, one success and one failure for
         * each, plus signOutFailed to pair with signedOut.
         */
        const val signInSuccess = "Firebase sign-in successful"
        const val signInFailed = "Firebase sign-in failed"
        const val signUpSuccess = "Firebase sign-up successful"
        const val signUpFailed = "Firebase sign-up failed"
        const val passwordUpdated = "Firebase password updated"
        const val passwordUpdateFailed = "Firebase password update failed"
        const val profileUpdated = "Firebase user profile updated"
        const val profileUpdateFailed = "Firebase user profile update failed"
        const val userDeleted = "Firebase user account deleted"
        const val userDeletionFailed = "Firebase user deletion failed"
        const val signOutFailed = "Firebase sign-out failed"

        /**
         * These reset outcomes pair with resetPassword; unlike the others here, they leave out the
         * Firebase prefix.
         */
        const val resetPasswordEmailSent = "Password reset email sent"
        const val resetPasswordFailed = "Password reset failed"

        const val verificationSent = "Firebase email verification sent"

        /**
         * The fetch result is split into a found case and a separate null-user case.
         */
        const val currentUserFetched = "Firebase current user fetched"
        const val currentUserNull = "Firebase current user is null"

    }

    /**
     * App lifecycle messages, kept apart from networking.
     */
    object App {
        const val started = "App started"
        const val lowMemory: String = "App received low memory warning"
    }

}
