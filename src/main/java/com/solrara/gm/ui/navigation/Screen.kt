/*
 * Gives each screen a singleton holding its route string, which the String helpers in
 * Destination.kt turn into templates and concrete routes. Objects nested in Account are still
 * direct Screen subtypes, referenced as Screen.Account.Login, and navBarItems picks four top-level
 * ones.
 */
package com.solrara.gm.ui.navigation

sealed class Screen (val route : String) {
    object Account : Screen("ACCOUNT") {
        object Register : Screen("REGISTER")
        object Login : Screen("LOGIN")
        object ForgotPassword : Screen("FORGOT_PASSWORD")
        object ValidateEmail : Screen("VALIDATE_EMAIL")
        object NewPassword : Screen("NEW_PASSWORD")
        object PasswordUpdated : Screen("PASSWORD_UPDATED")
        object Onboarding : Screen("ONBOARDING")
        object PdfWebViewer : Screen("PDF_WEB_VIEWER")
    }
    object Home : Screen("HOME")
    object EventDetails : Screen("EVENT_DETAILS")
    object VendorDetails : Screen("VENDOR_DETAILS")
    object ProductDetails : Screen("PRODUCT_DETAILS")
    object Cart : Screen("CART")
    object Orders : Screen("ORDERS")
    object OrderDetails : Screen("ORDER_DETAILS")
    object Notifications : Screen("NOTIFICATIONS")
    object Profile : Screen("PROFILE")
    object UpdatePassword : Screen("UPDATE_PASSWORD")
    /**
     * Uses the same route string as Account.PdfWebViewer.
     */
    object PdfWebViewer : Screen("PDF_WEB_VIEWER")
}
