/*
 * Drives MainActivity's sign-in, registration, email verification, onboarding, password reset, and
 * Google and Facebook login through the Compose UI under Robolectric. Each test starts its own
 * BackendServer as a field and stops it, with the activity, in stop. launchApp signs out of the
 * shared FirebaseAuth first, and most tests reach the login screen from Home with openLogin. Text
 * fields are addressed by their index from the top of the screen, so each screen's field order is
 * part of what the tests rely on. Results are checked through toasts, FirebaseAuth's current user
 * and the users collection in Firestore.
 */
package com.solrara.gm.jobs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.onNodeWithContentDescription
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.github.barteksc.pdfviewer.PDFView
import org.robolectric.Shadows.shadowOf
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** J3 to J11: the account jobs, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit builds a fresh instance for each test, so every test gets a newly started server.
     */
    private val backend = BackendServer().start()
    private val auth = FirebaseAuth.getInstance()

    /**
     * The empty rule has no activity of its own: it finds the Compose content of the MainActivity
     * that launchApp starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = stopApp(backend)

    /**
     * Walks the registration form through its checks in order: mismatched passwords, then a
     * missing email, then a complete form. The email goes in last so the empty-email toast can be
     * seen first.
     */
    private fun register(email: String) {
        rule.tap("Register")
        rule.waitForText("Create an account")
        rule.typeInto(1, "secret1")
        rule.typeInto(2, "secret2")
        rule.onNode(isToggleable()).performClick()
        rule.tap("Register")
        // Passwords that differ keep the button disabled.
        rule.waitForText("Create an account")
        // performTextInput appends, so the confirmation field is cleared before the matching
        // password is typed.
        rule.onAllNodes(hasSetTextAction())[2].performTextClearance()
        rule.typeInto(2, "secret1")
        rule.tap("Register")
        assertEquals("Email is required", lastToast())
        rule.typeInto(0, email)
        rule.tap("Register")
    }

    @Test
    fun registerThenValidateTheEmailThenOnboard() {
        launchApp()
        rule.openLogin()
        register("reg@example.com")
        rule.waitForText("Verify your email")
        assertEquals("reg@example.com", auth.currentUser!!.email)
        // The stand-in counts the verification mail as opened at the next reload.
        rule.tap("Validate")
        rule.waitForText("Tell us about you")
    }

    @Test
    fun privacyPolicyLinkShowsTheDocumentFromTheBackend() {
        val scenario = launchApp()
        rule.openLogin()
        rule.tap("Register")
        rule.tap("Privacy policy", substring = true)
        var loaded: java.io.File? = null
        rule.waitUntil(10_000) {
            // The PDF view is a classic View, not a Compose node, so each poll searches the
            // window's view tree until its loaded file exists and is not empty.
            scenario.onActivity { loaded = findPdfView(it.window.decorView)?.loadedFile }
            loaded?.takeIf { it.length() > 0 } != null
        }
        assertTrue(loaded!!.readText().startsWith("%PDF"))
    }

    /**
     * Depth-first search of the view tree; returns the first PDFView met, or null when none is
     * attached.
     */
    private fun findPdfView(view: View): PDFView? = when (view) {
        is PDFView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPdfView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun logInWithEmailAndPassword() {
        verifiedAccount("ada@example.com", "secret1")
        launchApp()
        rule.openLogin()
        rule.typeInto(0, "ada@example.com")
        rule.typeInto(1, "wrong")
        rule.tap("Log in")
        rule.waitUntil(5_000) { lastToast() == "The password is invalid or the user does not have a password." }
        rule.onAllNodes(hasSetTextAction())[1].performTextClearance()
        rule.typeInto(1, "secret1")
        rule.tap("Log in")
        rule.waitForText("Events near you")
        assertEquals("ada@example.com", auth.currentUser!!.email)
    }

    @Test
    fun accountWithoutANameIsSignedOutAtStartAndLogsInToOnboarding() {
        verifiedAccount("new@example.com", "secret1", name = null)
        launchApp(signedInAs = "new@example.com")
        rule.waitForText("Welcome back")
        // At start the app signs out an account without a display name; the test waits for that
        // before logging in again.
        rule.waitUntil(5_000) { auth.currentUser == null }
        rule.typeInto(0, "new@example.com")
        rule.typeInto(1, "secret1")
        rule.tap("Log in")
        rule.waitForText("Tell us about you")
    }

    @Test
    fun forgotPasswordSendsTheResetMailThenSaysSo() {
        verifiedAccount("forgot@example.com", "secret1")
        launchApp()
        rule.openLogin()
        // The address is typed on the login screen before the reset screen opens, and the sent
        // mail is checked in auth.passwordResetMails.
        rule.typeInto(0, "forgot@example.com")
        rule.tap("Forgot password?")
        rule.waitForText("Send reset email")
        rule.tap("Send reset email")
        rule.waitForText("Welcome back")
        assertEquals("Password reset email sent. Please check your inbox.", lastToast())
        assertTrue("forgot@example.com" in auth.passwordResetMails)
    }

    @Test
    fun onboardingWritesTheNameAndTheFirestoreUser() {
        launchApp()
        rule.openLogin()
        rule.tap("Register")
        rule.typeInto(0, "onb@example.com")
        rule.typeInto(1, "secret1")
        rule.typeInto(2, "secret1")
        rule.onNode(isToggleable()).performClick()
        rule.tap("Register")
        rule.waitForText("Verify your email")
        rule.tap("Validate")
        rule.waitForText("Tell us about you")
        rule.typeInto(0, "Grace")
        rule.typeInto(1, "Hopper")
        rule.typeInto(2, "5551234")
        rule.tap("Choose your birth date")
        // Matches the picker's cell for day 15 by a substring of its text, in the month the picker
        // opens on.
        rule.onNodeWithText(" 15, ", substring = true).performClick()
        rule.tap("Ok")
        rule.tap("Continue")
        rule.waitForText("Events near you")
        val doc = runBlocking { FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid).get().await() }
        assertEquals("Grace", auth.currentUser!!.displayName)
        assertEquals("Hopper", doc.getString("lastname"))
        // Only the end of the number is checked, so a prefix added before the typed digits still
        // passes.
        assertTrue(doc.getString("phoneNumber")!!.endsWith("5551234"))
        // Picked this month, shown and saved as that day, not centuries away.
        assertEquals(java.time.LocalDate.now().withDayOfMonth(15).toString(), doc.getString("dob"))
    }

    @Test
    fun unverifiedAccountLogsInToValidateEmail() {
        // Creates the account straight through FirebaseAuth without sending a verification mail,
        // then signs out, so the login meets an unverified user.
        runBlocking { auth.createUserWithEmailAndPassword("unv@example.com", "secret1").await(); auth.signOut() }
        launchApp()
        rule.openLogin()
        rule.typeInto(0, "unv@example.com")
        rule.typeInto(1, "secret1")
        rule.tap("Log in")
        rule.waitForText("Verify your email")
    }

    @Test
    fun logInWithGoogleWritesTheUserThenOnboardsIt() {
        launchApp()
        rule.openLogin()
        rule.onNodeWithContentDescription("Google").performClick()
        // The stand-in's Google account has no display name yet.
        rule.waitForText("Tell us about you")
        val uid = auth.currentUser!!.uid
        val doc = runBlocking { FirebaseFirestore.getInstance().collection("users").document(uid).get().await() }
        // A first Google login writes a users document whose group is client.
        assertEquals("client", doc.getString("group"))
    }

    @Test
    fun logInWithFacebookFromTheSdkCallbackOn() {
        val scenario = launchApp()
        rule.openLogin()
        rule.onNodeWithContentDescription("Facebook").performClick()
        // Lets the click finish so the SDK has started its login activity for a result before the
        // shadow is asked for it.
        rule.waitForIdle()
        scenario.onActivity { activity ->
            // The SDK's own login screen can't run here: answer its request as it would.
            val started = shadowOf(activity).nextStartedActivityForResult
            val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
                .getParcelable<LoginClient.Request>("request")!!
            // The token's application id and permissions are copied from the request so the result
            // matches it.
            val token = AccessToken("fb-token", request.applicationId, "fb-user", request.permissions, null, null, null, null, null, null)
            val data = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        }
        rule.waitForText("Events near you")
        // The signed-in uid is built from the provider and the token value.
        assertEquals("facebook.com:fb-token", auth.currentUser!!.uid)
        // The users document is written after sign-in, so it is polled for rather than read once.
        rule.waitUntil(5_000) {
            runBlocking { FirebaseFirestore.getInstance().collection("users").document("facebook.com:fb-token").get().await().exists() }
        }
    }
}
