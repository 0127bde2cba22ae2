package com.solrara.gm.ui.navigation

/**
 * Entry names match the route strings in Screen; renaming one without the other leaves them out of
 * step.
 */
private enum class Destination {
    ACCOUNT, LOGIN, REGISTER, VALIDATE_EMAIL, ONBOARDING, FORGOT_PASSWORD,
    NEW_PASSWORD, PASSWORD_UPDATED, HOME, EVENT_DETAILS, VENDOR_DETAILS,
    PRODUCT_DETAILS, CART, ORDERS, ORDER_DETAILS, NOTIFICATIONS, PROFILE,
    UPDATE_PASSWORD, PDF_WEB_VIEWER
}

// Route template with a path placeholder: "route/{name}"
fun String.arg(name: String): String = "$this/{$name}"

// Route template with a query placeholder: "route?name={name}"
fun String.optionalArg(name: String): String = "$this?$name={$name}"

// Concrete route with a path value: "route/value"
fun String.withArg(value: String): String = "$this/$value"

// Concrete route with a query value: "route?name=value"
fun String.withOptionalArg(name: String, value: String): String = "$this?$name=$value"

/**
 * Only top-level screens are listed, so nested Account screens never appear here.
 */
internal val navBarItems = listOf(Screen.Home, Screen.Orders, Screen.Notifications, Screen.Profile)
