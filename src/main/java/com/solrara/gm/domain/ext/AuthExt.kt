/*
 * Picks the navigation screen after sign-in, sign-up or password reset; the Boolean variants move
 * forward on true and return to Register or ForgotPassword on false.
 */
package com.solrara.gm.domain.ext

import com.google.firebase.auth.FirebaseUser
import com.solrara.gm.ui.navigation.Screen

fun FirebaseUser?.toPostSignInScreen(isOnboardingComplete: Boolean): Screen = when {
    // A null user is treated like an unverified one.
    this == null || !this.isEmailVerified -> Screen.Account.ValidateEmail
    isOnboardingComplete -> Screen.Home
    else -> Screen.Account.Onboarding
}

fun Boolean.toPostSignUpScreen(): Screen = when (this) {
    true -> Screen.Account.ValidateEmail
    false -> Screen.Account.Register
}

fun Boolean.toPostResetPasswordScreen(): Screen = when (this) {
    true -> Screen.Account.PasswordUpdated
    false -> Screen.Account.ForgotPassword
}
