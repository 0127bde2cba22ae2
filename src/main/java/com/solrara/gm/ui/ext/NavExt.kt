/*
 * Registers the app's Compose navigation destinations and supplies the argument types and a
 * back-stack helper they rely on. Each destination builds its route from a Screen route plus arg
 * or optionalArg, declares typed arguments, then reads them back from the entry's Bundle and hands
 * them to a screen composable. homeGraph adds home, order, profile and account screens flat on the
 * caller's builder, while accountGraph nests the account screens under Screen.Account.route with
 * Login as the start. navigateWithPopUp then moves between routes while clearing part of the back
 * stack.
 */
package com.solrara.gm.ui.ext

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import androidx.navigation.compose.composable
import com.solrara.gm.data.network.service.Product
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.domain.ext.adapter
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.arg
import com.solrara.gm.ui.navigation.optionalArg
import com.solrara.gm.ui.screen.CartScreen
import com.solrara.gm.ui.screen.EventDetailsScreen
import com.solrara.gm.ui.screen.HomeScreen
import com.solrara.gm.ui.screen.NotificationsScreen
import com.solrara.gm.ui.screen.OrderDetailsScreen
import com.solrara.gm.ui.screen.OrdersScreen
import com.solrara.gm.ui.screen.PdfViewerScreen
import com.solrara.gm.ui.screen.ProductDetailsScreen
import com.solrara.gm.ui.screen.ProfileScreen
import com.solrara.gm.ui.screen.UpdatePasswordScreen
import com.solrara.gm.ui.screen.VendorDetailsScreen
import com.solrara.gm.ui.screen.account.ForgotPasswordScreen
import com.solrara.gm.ui.screen.account.LoginScreen
import com.solrara.gm.ui.screen.account.NewPasswordScreen
import com.solrara.gm.ui.screen.account.OnboardingScreen
import com.solrara.gm.ui.screen.account.PasswordUpdatedScreen
import com.solrara.gm.ui.screen.account.RegisterScreen
import com.solrara.gm.ui.screen.account.ValidateEmailScreen

/**
 * Argument type for Event: put and get keep the value in the Bundle as a Parcelable, while
 * parseValue builds an Event from a route string by percent-decoding it and parsing it as JSON
 * with the Event adapter. Because the result is cast with as to a non-null type, a null parse
 * result throws instead of producing a null argument.
 */
val EventType = object : NavType<Event>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): Event? {
        return bundle.getParcelable(key)
    }

    // Uri.decode reverses percent-encoding, so "%7B" becomes "{" before parsing; the JSON must
    // therefore be encoded when placed in a route.
    override fun parseValue(value: String): Event {
        return adapter(Event::class.java).fromJson(Uri.decode(value)) as Event
    }

    override fun put(bundle: Bundle, key: String, value: Event) {
        bundle.putParcelable(key, value)
    }
}

/**
 * Same pattern as EventType, applied to Vendor.
 */
val VendorType = object : NavType<Vendor>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): Vendor? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): Vendor {
        return adapter(Vendor::class.java).fromJson(Uri.decode(value)) as Vendor
    }

    override fun put(bundle: Bundle, key: String, value: Vendor) {
        bundle.putParcelable(key, value)
    }
}

/**
 * Same pattern as EventType, applied to Product.
 */
val ProductType = object : NavType<Product>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): Product? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): Product {
        return adapter(Product::class.java).fromJson(Uri.decode(value)) as Product
    }

    override fun put(bundle: Bundle, key: String, value: Product) {
        bundle.putParcelable(key, value)
    }
}


/**
 * Registers destinations directly on the caller's builder, so each route here sits beside the
 * others at one level. onLogout reaches only ProfileScreen, while onAuthComplete goes to Login,
 * ValidateEmail and Onboarding.
 */
fun NavGraphBuilder.homeGraph(
    navController: NavHostController,
    onLogout: () -> Unit,
    onAuthComplete: () -> Unit
) {
    composable(Screen.Home.route) { HomeScreen(navController = navController) }
    // EVENT is typed EventType, so it is read back with getParcelable; each !! throws if the
    // arguments or the value are missing.
    composable(
        route = Screen.EventDetails.route.arg("EVENT"),
        arguments = listOf(navArgument("EVENT") { type = EventType })
    ) { EventDetailsScreen(it.arguments!!.getParcelable("EVENT")!!, navController = navController) }
    // IntType parses the route segment as an Int. Bundle.getInt returns 0 when the key is absent.
    composable(
        Screen.VendorDetails.route.arg("VENDOR_ID"),
        arguments = listOf(navArgument("VENDOR_ID") { type = NavType.IntType })
    ) { VendorDetailsScreen(it.arguments!!.getInt("VENDOR_ID"), navController = navController) }
    // The arg calls fix segment order as PRODUCT_ID then VENDOR_ID, so a caller must build the
    // route in that order even though the screen receives vendorId first by name.
    composable(
        Screen.ProductDetails.route.arg("PRODUCT_ID").arg("VENDOR_ID"),
        arguments = listOf(
            navArgument("PRODUCT_ID") { type = NavType.IntType },
            navArgument("VENDOR_ID") { type = NavType.IntType },
        )
    ) {
        val productId = it.arguments!!.getInt("PRODUCT_ID")
        val vendorId = it.arguments!!.getInt("VENDOR_ID")
        ProductDetailsScreen(vendorId = vendorId, productId = productId, navController = navController)
    }
    composable(
        Screen.Cart.route.arg("VENDOR_ID"),
        arguments = listOf(navArgument("VENDOR_ID") { type = NavType.IntType })
    ) { CartScreen(it.arguments!!.getInt("VENDOR_ID"), navController = navController) }
    composable(Screen.Orders.route) { OrdersScreen(navController = navController) }
    // Both IDs are strings. The deep-link placeholders use the same names as the arguments, so the
    // two path segments of a matching link fill ORDER_ID and VENDOR_ID.
    composable(
        Screen.OrderDetails.route.arg("ORDER_ID").arg("VENDOR_ID"),
        arguments = listOf(
            navArgument("ORDER_ID") { type = NavType.StringType },
            navArgument("VENDOR_ID") { type = NavType.StringType },
        ),
        deepLinks = listOf(navDeepLink { uriPattern = "https://orders.example/order/{ORDER_ID}/{VENDOR_ID}" })
    ) {
        // Uri.decode turns escapes such as %2F into "/", so IDs encoded to fit in one path segment
        // reach the screen in plain form.
        val orderId = Uri.decode(it.arguments!!.getString("ORDER_ID")!!)
        val vendorId = Uri.decode(it.arguments!!.getString("VENDOR_ID")!!)
        OrderDetailsScreen(vendorId = vendorId, orderId = orderId, navController = navController)
    }
    composable(Screen.Notifications.route) { NotificationsScreen(navController = navController) }
    composable(Screen.Profile.route) { ProfileScreen(onLogout = onLogout, navController = navController) }
    composable(Screen.UpdatePassword.route) { UpdatePasswordScreen(navController = navController) }
    // The URL string is passed on as read from the arguments, with no Uri.decode step.
    composable(
        route = Screen.PdfWebViewer.route.arg("URL"),
        arguments = listOf(navArgument("URL") { type = NavType.StringType }),
        content = { PdfViewerScreen(it.arguments!!.getString("URL")!!) }
    )

    // Account authentication screens
    composable(Screen.Account.Login.route) {
        LoginScreen(onAuthComplete = onAuthComplete, navController = navController)
    }
    composable(Screen.Account.Register.route) {
        RegisterScreen(navController = navController)
    }
    // PASS defaults to "", so when the route omits it the later getString("PASS")!! yields an
    // empty string rather than throwing; EMAIL has no default and must be present.
    composable(
        Screen.Account.ValidateEmail.route.arg("EMAIL").optionalArg("PASS"),
        arguments = listOf(
            navArgument("EMAIL") { type = NavType.StringType },
            navArgument("PASS") { type = NavType.StringType; defaultValue = "" }
        )
    ) {
        ValidateEmailScreen(
            email = it.arguments!!.getString("EMAIL")!!,
            pass = it.arguments!!.getString("PASS")!!,
            onAuthComplete = onAuthComplete,
            navController = navController
        )
    }
    composable(Screen.Account.Onboarding.route) {
        OnboardingScreen(onAuthComplete = onAuthComplete)
    }
    // EMAIL is optional with a default of "", so the screen's initial email is empty when none is
    // passed.
    composable(
        Screen.Account.ForgotPassword.route.optionalArg("EMAIL"),
        arguments = listOf(navArgument("EMAIL") { type = NavType.StringType; defaultValue = "" })
    ) {
        ForgotPasswordScreen(
            initEmail = it.arguments!!.getString("EMAIL")!!,
            navController = navController
        )
    }
    // EMAIL is required here, unlike on the forgot-password route.
    composable(
        Screen.Account.NewPassword.route.arg("EMAIL"),
        arguments = listOf(navArgument("EMAIL") { type = NavType.StringType })
    ) {
        NewPasswordScreen(
            email = it.arguments!!.getString("EMAIL")!!,
            navController = navController
        )
    }
    composable(Screen.Account.PasswordUpdated.route) {
        PasswordUpdatedScreen(navController = navController)
    }
}

/**
 * Wraps the account screens in a nested graph at Screen.Account.route; navigating to that route
 * opens Login first, as startDestination. It repeats the account destinations of homeGraph and
 * adds the PDF viewer.
 */
fun NavGraphBuilder.accountGraph(
    navController: NavHostController,
    onAuthComplete: () -> Unit
) {
    navigation(
        route = Screen.Account.route,
        startDestination = Screen.Account.Login.route
    ) {
        // Authentication screens
        composable(Screen.Account.Login.route) {
            LoginScreen(onAuthComplete = onAuthComplete, navController = navController)
        }
        composable(Screen.Account.Register.route) {
            RegisterScreen(navController = navController)
        }
        // Same argument rules as in homeGraph: EMAIL required, PASS defaulting to "".
        composable(
            Screen.Account.ValidateEmail.route.arg("EMAIL").optionalArg("PASS"),
            arguments = listOf(
                navArgument("EMAIL") { type = NavType.StringType },
                navArgument("PASS") { type = NavType.StringType; defaultValue = "" }
            )
        ) {
            ValidateEmailScreen(
                email = it.arguments!!.getString("EMAIL")!!,
                pass = it.arguments!!.getString("PASS")!!,
                onAuthComplete = onAuthComplete,
                navController = navController
            )
        }
        composable(Screen.Account.Onboarding.route) {
            OnboardingScreen(onAuthComplete = onAuthComplete)
        }
        composable(
            Screen.Account.ForgotPassword.route.optionalArg("EMAIL"),
            arguments = listOf(navArgument("EMAIL") { type = NavType.StringType; defaultValue = "" })
        ) {
            ForgotPasswordScreen(
                initEmail = it.arguments!!.getString("EMAIL")!!,
                navController = navController
            )
        }
        composable(
            Screen.Account.NewPassword.route.arg("EMAIL"),
            arguments = listOf(navArgument("EMAIL") { type = NavType.StringType })
        ) {
            NewPasswordScreen(
                email = it.arguments!!.getString("EMAIL")!!,
                navController = navController
            )
        }
        composable(Screen.Account.PasswordUpdated.route) {
            PasswordUpdatedScreen(navController = navController)
        }
        composable(
            route = Screen.PdfWebViewer.route.arg("URL"),
            arguments = listOf(navArgument("URL") { type = NavType.StringType }),
            content = { PdfViewerScreen(it.arguments!!.getString("URL")!!) }
        )
    }
}

/**
 * Navigates to route after popping the back stack up to from, or to the graph's start destination
 * when from is null. With inclusive true that entry is removed as well. Example: with stack
 * [Start, A, B], calling with only a route C gives [C], while inclusive = false gives [Start, C].
 */
fun NavHostController.navigateWithPopUp(
    route: String,
    from: String? = null,
    inclusive: Boolean = true
) {
    this.navigate(route) {
        popUpTo(
            route = from ?: graph.findStartDestination().route!!,
            popUpToBuilder = { this.inclusive = inclusive })
    }
}
