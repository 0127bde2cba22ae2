/*
 * Hosts the app's single Compose UI and runs the Google and Facebook sign-in flows. onCreate holds
 * the splash screen while viewModel.isLoading is true, checks for missing permissions, records any
 * deep link from the launching intent and then sets the themed content, where MyApp chooses the
 * signed-in or signed-out tree from viewModel.isSignedIn. Google results arrive through
 * googleSignInLauncher and go to firebaseAuthWithGoogle and then registerUserWithBackend. Facebook
 * results reach the registered LoginManager callback through onActivityResult and go to
 * handleFacebookAccessToken and then registerUserWithFirestore. Both paths end by calling
 * viewModel.isSignedIn(true), and the Compose state fields are shared between Activity callbacks
 * and composables.
 */
package com.solrara.gm

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.solrara.gm.data.network.common.SessionCache
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.withArg
import com.solrara.gm.ui.navigation.navBarItems
import com.solrara.gm.ui.theme.SolraraTheme
import com.solrara.gm.ui.theme.PaleGrey
import com.solrara.gm.ui.viewmodel.MainViewModel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
    /**
     * Resolved lazily through Koin on first access, which is the splash condition in onCreate, so
     * it exists before any sign-in callback can use it.
     */
    internal val viewModel: MainViewModel by viewModel()
    /**
     * Compose state, so composables that read it recompose when it changes. onCreate sets it to
     * true when any permission is missing, and the permission callback sets it to false as soon as
     * any single permission is granted.
     */
    var showDialog by mutableStateOf(false)
    var isChecked by mutableStateOf(false)

    // Facebook SDK variables
    private val callbackManager = CallbackManager.Factory.create()

    // Deep link handling
    private var pendingDeepLink: Uri? by mutableStateOf(null)

    // Modern ActivityResult API for Google Sign In
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.d("MainActivity", "Google Sign In result received: ${result.resultCode}")

        // RESULT_OK only means the sign-in screen returned normally. Resolving the account can
        // still fail, which is why getResult is wrapped in a try.
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                // getResult throws the task's ApiException when sign-in failed, so reaching the
                // next line means an account was returned.
                val account = task.getResult(ApiException::class.java)
                Log.d("MainActivity", "Google sign in successful for: ${account.email}")

                // Show a toast with the email
                Toast.makeText(
                    this@MainActivity,
                    "Google Sign In successful for: ${account.email}",
                    Toast.LENGTH_SHORT
                ).show()

                // The success toast above is shown before the Firebase exchange, so it can appear
                // even when firebaseAuthWithGoogle later reports a failure.
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                // Provide more detailed error information
                val errorMessage = when (e.statusCode) {
                    // Each known status code gets a readable hint, and any other code is reported
                    // by its raw number. The same text goes to both the log and a long toast.
                    CommonStatusCodes.NETWORK_ERROR -> "Network error - check your internet connection"
                    CommonStatusCodes.INTERNAL_ERROR -> "Internal error - try again later"
                    CommonStatusCodes.DEVELOPER_ERROR -> "Developer error - check SHA-1 fingerprint and package name"
                    CommonStatusCodes.RESOLUTION_REQUIRED -> "Resolution required - check Google Play Services"
                    CommonStatusCodes.SIGN_IN_REQUIRED -> "Sign in required - user may have cancelled"
                    else -> "Error code: ${e.statusCode}"
                }

                Log.e(
                    "MainActivity",
                    "Google sign in failed: $errorMessage (code: ${e.statusCode})",
                    e
                )

                // Show a toast
                Toast.makeText(
                    this@MainActivity,
                    "Google Sign In failed: $errorMessage",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Handle the case where sign-in was canceled or failed
            Log.w(
                "MainActivity",
                "Google sign in canceled or failed with resultCode: ${result.resultCode}"
            )

            // RESULT_CANCELED is what the contract reports when the user backs out. Any other
            // non-OK code is shown as its number.
            val errorMessage = when (result.resultCode) {
                Activity.RESULT_CANCELED -> "User cancelled the sign-in process"
                else -> "Sign-in failed with result code: ${result.resultCode}"
            }

            Log.w("MainActivity", errorMessage)

            // Show a toast with the error message
            Toast.makeText(
                this@MainActivity,
                errorMessage,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // Modern ActivityResult API for permissions
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach { entry ->
            if (entry.value) {
                // If the permission is granted, set the 'showDialog' flag to false.
                showDialog = false
                // The check runs per entry, so one grant is enough to hide the dialog. For
                // example, notifications granted and location denied still leaves showDialog
                // false.
                Log.d("Permissions", "${entry.key} granted.")
            } else {
                // If the permission is denied, log a message.
                Log.d("Permissions", "${entry.key} denied.")
            }
        }
    }

    /**
     * The caller builds the sign-in intent, and the result comes back to googleSignInLauncher's
     * callback. The launcher is registered as a property initializer because the ActivityResult
     * API requires registration before the activity is started.
     */
    fun launchGoogleSignIn(signInIntent: Intent) {
        Log.d("MainActivity", "Launching Google Sign In")
        googleSignInLauncher.launch(signInIntent)
    }

    /**
     * Order matters here. The Facebook SDK is initialized before LoginManager can be used, and the
     * splash is installed before any content is set. showDialog and pendingDeepLink are filled in
     * before setContentWithTheme, so the first composition already sees a cold-start deep link and
     * the permission state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(application)
        setupSplashScreen()
        enableEdgeToEdgeNavigation()
        showDialog = shouldShowPermissionDialog()
        handleNotificationIntent(intent)
        setContentWithTheme()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This only records the new link. Navigation happens in SignedInContent's LaunchedEffect,
        // which reruns when pendingDeepLink changes.
        handleNotificationIntent(intent)
    }

    /**
     * Only intents that carry a data URI change pendingDeepLink. An intent without data leaves an
     * earlier pending link in place.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        intent?.data?.let { data ->
            Log.d("MainActivity", "Deep link received: $data")
            pendingDeepLink = data
        }
    }

    /**
     * Checks permissions without requesting them and returns true if at least one is missing.
     * POST_NOTIFICATIONS is only a runtime permission from API 33, so on API 32 with location
     * already granted the list stays empty and the result is false.
     */
    private fun shouldShowPermissionDialog(): Boolean {
        val permissionsToRequest = mutableListOf<String>()

        // Check for Notifications permission for API 33+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Check for Location permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        return permissionsToRequest.isNotEmpty()
    }

    /**
     * Replaces the whole composition, including the themed app tree, with PermissionDialog alone.
     */
    private fun showPermissionDialog() {
        setContent {
            PermissionDialog()
        }
    }

    private fun setupSplashScreen() {
        val splash = installSplashScreen()
        // The condition is re-checked while the splash is showing, so the splash stays until
        // viewModel.isLoading becomes false.
        splash.setKeepOnScreenCondition { viewModel.isLoading.value }
    }

    private fun enableEdgeToEdgeNavigation() {
        // PaleGrey is used as both the light and the dark scrim, so the navigation bar keeps one
        // colour in either system mode and matches the BottomNavigation background.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(
                scrim = PaleGrey.toArgb(),
                darkScrim = PaleGrey.toArgb(),
            )
        )
    }

    private fun setContentWithTheme() {
        setContent {
            // darkTheme is fixed to false, so the system dark-mode setting has no effect on the
            // theme.
            SolraraTheme(darkTheme = false) {
                AppContent(this)
            }
        }
    }

    @Composable
    fun MyApp(
        navController: NavHostController,
        viewModel: MainViewModel
    ) {
        // isSignedIn has three states. While it is null nothing is composed, so neither NavHost
        // exists yet.
        val isSignedIn by viewModel.isSignedIn.collectAsState()

        when (isSignedIn) {
            true -> SignedInContent(navController, viewModel)
            false -> SignedOutContent(navController, viewModel)
            null -> { /* Loading state */
            }
        }
    }

    @Composable
    fun SignedInContent(
        navController: NavHostController,
        viewModel: MainViewModel
    ) {
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // Handle deep link when user is signed in
        // Also keyed on the back stack's first entry: the graph must be set before navigating.
        LaunchedEffect(pendingDeepLink, navBackStackEntry == null) {
            if (navBackStackEntry != null) pendingDeepLink?.let { deepLink ->
                when {
                    // Expects solrara://order/<orderId>/<vendorId>: "order" is the host, so the
                    // path segments are [orderId, vendorId]. Extra segments are ignored. Any other
                    // shape is never cleared and stays pending.
                    deepLink.pathSegments.size >= 2 && deepLink.host == "order" -> {
                        val orderId = deepLink.pathSegments[0]
                        val vendorId = deepLink.pathSegments[1]
                        navController.navigate(
                            Screen.OrderDetails.route.withArg(orderId).withArg(vendorId)
                        ) {
                            // launchSingleTop stops a second copy of the same destination from
                            // being pushed when it is already on top, for example when the same
                            // link is tapped twice.
                            launchSingleTop = true
                        }
                        // Clear the pending deep link after processing
                        pendingDeepLink = null
                    }
                }
            }
        }
        // currentRoute is the destination's route pattern. It is compared with each navBarItems
        // route to decide whether the bottom bar and its related content treatment apply.
        val currentRoute = navBackStackEntry?.destination?.route
        val isCurrentRouteInBottomBar = navBarItems.any { it.route == currentRoute }
        // Navigates with no popUpTo or other options, so each bar tap pushes a new entry onto the
        // back stack.
        val navigateToScreen: (Screen) -> Unit = { screen ->
            navController.navigate(screen.route)
        }
        Scaffold(
            modifier = Modifier.navigationBarsPadding(),
            bottomBar = {
                SignedInBottomBar(
                    isCurrentRouteInBottomBar,
                    currentRoute,
                    navigateToScreen
                )
            },
            content = { innerPadding ->
                SignedInScaffoldContent(
                    navController,
                    isCurrentRouteInBottomBar,
                    viewModel,
                    innerPadding
                )
            }
        )
    }

    @Composable
    private fun SignedOutContent(
        navController: NavHostController,
        viewModel: MainViewModel
    ) {

        // Signed-out screens start at the Account route. With no Scaffold here, the background and
        // both system-bar insets are applied directly to the NavHost.
        NavHost(
            navController = navController,
            startDestination = Screen.Account.route,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .navigationBarsPadding()
                .statusBarsPadding()
        ) {
            // SignedOutNavGraph returns a graph-builder function, which is invoked on this
            // NavGraphBuilder receiver to add the signed-out destinations.
            SignedOutNavGraph(navController, viewModel)(this)
        }
    }

    @Composable
    internal fun BottomNavigationBar(
        currentRoute: String?,
        onNavigationItemClick: (Screen) -> Unit
    ) {
        val configuration = LocalConfiguration.current
        val screenWidthDp = configuration.screenWidthDp
        // Label size follows width breakpoints. A 320dp screen gets 8sp, a 360dp screen gets 9sp,
        // and a 411dp screen gets 11sp.
        val labelFontSize = when {
            screenWidthDp <= 320 -> 8.sp
            screenWidthDp <= 360 -> 9.sp
            else -> 11.sp
        }

        // A null route, which happens before the graph has a destination, is passed on as an empty
        // string.
        BottomNavigation(
            backgroundColor = PaleGrey,
            content = {
                BottomNavigationBarContent(
                    currentRoute.orEmpty(),
                    onNavigationItemClick,
                    labelFontSize
                )
            },
        )
    }

    /**
     * Uses the same checks as shouldShowPermissionDialog but actually asks the user. If nothing is
     * missing the launcher is not started, the callback does not run, and showDialog keeps its
     * current value.
     */
    internal fun requestPermissions() {
        val permissionsToRequest = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (permissionsToRequest.isNotEmpty()) {
            // Use the modern launcher with the permissionRequestLauncher
            permissionRequestLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /**
     * A callback is registered on the shared LoginManager each time before login starts, so the
     * login result has a handler when it comes back through onActivityResult.
     */
    fun launchFacebookLogin() {
        Log.d("MainActivity", "Launching Facebook login")

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.d("MainActivity", "Facebook login success")
                    // The Facebook access token is passed on to be exchanged for a Firebase
                    // credential. Cancel and error only show a toast and leave the sign-in state
                    // unchanged.
                    handleFacebookAccessToken(result.accessToken)
                }

                override fun onCancel() {
                    Log.d("MainActivity", "Facebook login canceled")
                    Toast.makeText(
                        this@MainActivity,
                        "Facebook login was canceled",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError(error: FacebookException) {
                    Log.e("MainActivity", "Facebook login error", error)
                    Toast.makeText(
                        this@MainActivity,
                        "Facebook login error: ${error.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )

        // Asks for the email and public_profile read permissions. The result returns through
        // onActivityResult to callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(
            this,
            listOf("email", "public_profile")
        )
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("MainActivity", "handleFacebookAccessToken")

        // Wraps the raw Facebook token string as a Firebase credential for signInWithCredential.
        val credential = FacebookAuthProvider.getCredential(token.token)

        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnSuccessListener { result ->
                Log.d("MainActivity", "signInWithCredential:success")
                val user = result.user
                Log.d("MainActivity", "User UID: ${user?.uid}")
                Log.d("MainActivity", "User Email: ${user?.email}")

                // Register user to backend using Firestore function
                if (user != null) {
                    // A null email or display name is sent as an empty string. The signed-in flag
                    // is set right away without waiting for the Firestore write, and if
                    // result.user is null nothing changes and no message is shown.
                    registerUserWithFirestore(
                        uid = user.uid,
                        email = user.email ?: "",
                        displayName = user.displayName ?: ""
                    )

                    // Update the login state
                    viewModel.isSignedIn(true)
                }
            }
            .addOnFailureListener { exception ->
                Log.e("MainActivity", "signInWithCredential:failure", exception)
                // Sign-in failures only show a toast with the exception message, and the sign-in
                // state is not changed.
                Toast.makeText(
                    this,
                    "Authentication failed: ${exception.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
    }

    // Handle activity results for Facebook login
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding here is how the Facebook SDK gets its login result. Google sign-in does not
        // pass through this method because it uses googleSignInLauncher.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    // Public method to be called from the UI
    fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        // Exchanges the Google ID token for a Firebase session. It can be reached from the
        // launcher callback or called directly with an account, and on success it hands off to
        // registerUserWithBackend.
        Log.d("MainActivity", "firebaseAuthWithGoogle:${account.id}")
        Log.d("MainActivity", "Email: ${account.email}")
        Log.d("MainActivity", "Display Name: ${account.displayName}")
        Log.d("MainActivity", "ID Token present: ${account.idToken != null}")

        // Check if ID token is available
        if (account.idToken == null) {
            // Without an ID token no Google credential can be built, so the method returns before
            // touching Firebase.
            Log.e("MainActivity", "ID token is null, cannot authenticate with Firebase")
            Toast.makeText(this, "Authentication failed: ID token is null", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Log partial token for debugging (don't log the full token for security reasons)
        val idToken = account.idToken
        // Only the first ten characters are logged, so the full token never reaches the log.
        Log.d("MainActivity", "ID Token (first 10 chars): ${idToken?.take(10)}...")

        // The try only catches synchronous exceptions from building the credential or starting
        // sign-in. Failures of the sign-in task itself go to addOnFailureListener.
        try {
            // Create Firebase credential
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            val auth = FirebaseAuth.getInstance()

            Log.d("MainActivity", "Attempting to sign in with credential")

            // Sign in with Firebase
            auth.signInWithCredential(credential)
                .addOnSuccessListener { result ->
                    Log.d("MainActivity", "signInWithCredential:success")
                    val user = result.user
                    Log.d("MainActivity", "User UID: ${user?.uid}")
                    Log.d("MainActivity", "User Email: ${user?.email}")

                    // Register user with the backend
                    if (user != null) {
                        // registerUserWithBackend sets isSignedIn(true) itself on both of its
                        // paths. The call below it sets the flag at once, before the token refresh
                        // finishes.
                        registerUserWithBackend(
                            uid = user.uid,
                            email = user.email ?: ""
                        )

                        // Update the login state
                        viewModel.isSignedIn(true)
                    }
                }
                .addOnFailureListener { exception ->
                    Log.e("MainActivity", "signInWithCredential:failure", exception)

                    // More detailed error message based on exception
                    val errorMessage = when {
                        // The branches are checked in order as case-sensitive substring matches. A
                        // message containing both "network" and "credential" gets the network
                        // text, and the USER_DISABLED and INVALID_CREDENTIAL branches are reached
                        // only when neither lowercase word appears.
                        exception.message?.contains("network") == true ->
                            "Network error during authentication"

                        exception.message?.contains("credential") == true ->
                            "Invalid credentials"

                        exception.message?.contains("USER_DISABLED") == true ->
                            "User account has been disabled"

                        exception.message?.contains("INVALID_CREDENTIAL") == true ->
                            "The credential is malformed or has expired"

                        else ->
                            "Authentication failed: ${exception.message}"
                    }

                    Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                }
        } catch (e: Exception) {
            // Catch any exceptions that might occur during the authentication process
            Log.e("MainActivity", "Exception during Firebase authentication", e)
            Toast.makeText(this, "Authentication error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    // For generating Facebook key hash
    fun generateFacebookKeyHash() {
        // Computes a Base64 SHA digest of each signing certificate, then logs it and copies it to
        // the clipboard. Each pass replaces the clip, so with several signers only the last hash
        // stays on the clipboard, and with null signatures orEmpty skips the loop.
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures.orEmpty()) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT adds a trailing newline, so both the logged and the copied text
                // end with a line break.
                val keyHashString = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                Log.d("KeyHash", "Facebook Key Hash: $keyHashString")

                // Copy to clipboard
                val clipboard = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Facebook Key Hash", keyHashString)
                clipboard.setPrimaryClip(clip)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("KeyHash", "Package name not found", e)
            Toast.makeText(this, "Error: Package name not found", Toast.LENGTH_SHORT).show()
        } catch (e: NoSuchAlgorithmException) {
            Log.e("KeyHash", "No such algorithm", e)
            Toast.makeText(this, "Error: No such algorithm", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the token from FirebaseAuth.currentUser rather than from the uid argument. The uid and
     * email arguments are only passed on to SessionCache and to the backend call.
     */
    fun registerUserWithBackend(uid: String, email: String) {
        // Get the Firebase user
        val firebaseUser = FirebaseAuth.getInstance().currentUser

        // Make sure we have a valid user before proceeding
        if (firebaseUser == null) {
            Log.e("MainActivity", "Firebase user is null, cannot get token")
            runOnUiThread {
                Toast.makeText(this, "Authentication error: Firebase user is null", Toast.LENGTH_LONG).show()
            }
            return
        }

        // Force refresh the token to ensure we have a fresh one
        firebaseUser.getIdToken(true)
            .addOnSuccessListener { result ->
                val firebaseIdToken = result.token

                // Make sure token is not null before proceeding
                if (firebaseIdToken == null) {
                    Log.e("MainActivity", "Firebase ID token is null")
                    runOnUiThread {
                        Toast.makeText(this, "Authentication error: Could not get Firebase token", Toast.LENGTH_LONG).show()
                    }
                    return@addOnSuccessListener
                }

                // The token is stored in the view model and the uid in SessionCache before
                // isSignedIn flips, so they are set before the signed-in tree is composed.
                Log.d("MainActivity", "Got Firebase ID token: ${firebaseIdToken.take(10)}...")

                // Store the token for future authenticated requests
                viewModel.setFirebaseToken(firebaseIdToken)
                SessionCache.setFirebaseUserId(uid)

                // Mark as signed in
                runOnUiThread {
                    viewModel.isSignedIn(true)
                }

                // Launch coroutine to register user with backend
                CoroutineScope(Dispatchers.IO).launch {
                    // Runs in a standalone IO scope that is not tied to the activity lifecycle, so
                    // it is not cancelled when the activity is destroyed and nothing waits for its
                    // result.
                    logBackendRegistration(
                        uid = uid,
                        email = email,
                        idToken = firebaseIdToken,
                        activity = this@MainActivity
                    )
                }
            }
            .addOnFailureListener { exception ->
                Log.e("MainActivity", "Failed to get Firebase ID token", exception)

                // Show error to user
                runOnUiThread {
                    Toast.makeText(
                        this,
                        "Authentication error: Failed to get Firebase token: ${exception.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Still mark as signed in even if token retrieval failed
                runOnUiThread {
                    // The failure path still marks the user as signed in, even though no token has
                    // been stored and no backend registration has run.
                    viewModel.isSignedIn(true)
                }
            }
    }

    // Function to register user for Facebook login using Firestore
    private fun registerUserWithFirestore(uid: String, email: String, displayName: String) {
        // Logs the registration details and then starts writeUserToFirestore in a standalone IO
        // scope. The caller does not wait for it, and nothing here reports its outcome.
        Log.d("MainActivity", "=== FACEBOOK FIRESTORE REGISTRATION ===")
        Log.d("MainActivity", "UID: $uid")
        Log.d("MainActivity", "Email: $email")
        Log.d("MainActivity", "Display Name: $displayName")

        // Launch coroutine to register user with Firestore backend
        CoroutineScope(Dispatchers.IO).launch {
            writeUserToFirestore(
                uid = uid,
                displayName = displayName,
                email = email,
                activity = this@MainActivity
            )
        }
    }
}
