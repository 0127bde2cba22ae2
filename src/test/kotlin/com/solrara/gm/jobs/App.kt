package com.solrara.gm.jobs

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.solrara.gm.MainActivity
import com.solrara.gm.data.network.common.SessionCache
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as the launcher would, with the app's permissions granted unless asked not to. */
private var running: ActivityScenario<MainActivity>? = null

/** Ends a test: closes its activity, so nothing of it keeps Compose busy in the next, and the stand-in. */
fun stopApp(backend: standin.backend.BackendServer) {
    running?.close()
    running = null
    backend.stop()
}

fun launchApp(grantPermissions: Boolean = true, signedInAs: String? = null): ActivityScenario<MainActivity> {
    // The sign-in stand-in outlives a test in Robolectric's sandbox: each start begins as a guest,
    // or signed in with an onboarded account made for the test.
    FirebaseAuth.getInstance().signOut()
    SessionCache.invalidate()
    if (signedInAs != null) runBlocking {
        runCatching { verifiedAccount(signedInAs, "secret1") } // made by an earlier test otherwise
        FirebaseAuth.getInstance().signInWithEmailAndPassword(signedInAs, "secret1").await()
    }
    if (grantPermissions) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
    }
    return ActivityScenario.launch(MainActivity::class.java).also { running = it }
}

/** Waits, while the app talks to the stand-ins, until a node shows the text. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = true) = try {
    waitUntil(10_000) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
} catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
    throw AssertionError("No \"$text\" on screen:\n" + onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes()
        .joinToString("\n") { root -> texts(root).joinToString(" | ") }, e)
}

private fun texts(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
    node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
        node.children.flatMap { texts(it) }

/** A verified account in the sign-in stand-in, onboarded (with a display name) unless name is null; signed out. */
fun verifiedAccount(email: String, password: String, name: String? = "Ada") = runBlocking {
    val auth = FirebaseAuth.getInstance()
    val user = auth.createUserWithEmailAndPassword(email, password).await().user!!
    user.sendEmailVerification().await()
    user.reload().await()
    if (name != null) {
        user.updateProfile(com.google.firebase.auth.UserProfileChangeRequest.Builder().setDisplayName(name).build()).await()
    }
    auth.signOut()
}

/** Types into the screen's index-th text field, counted from the top. */
fun ComposeTestRule.typeInto(index: Int, text: String) =
    onAllNodes(hasSetTextAction())[index].performTextInput(text)

fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    onNodeWithText(text, substring = substring).performClick()
    waitForIdle()
}

/** From Home to the account graph: the guest's profile, then sign out. */
fun ComposeTestRule.openLogin() {
    waitForText("Events near you")
    tap("Profile")
    tap("Sign out")
    waitForText("Welcome back")
}

fun lastToast(): String? {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    return ShadowToast.getTextOfLatestToast()
}

/** Taps the clickable nearest to the text in its row, on its right or its left (icons without labels). */
fun ComposeTestRule.tapBeside(text: String, right: Boolean) {
    val anchor = onNodeWithText(text).fetchSemanticsNode().boundsInRoot
    val nodes = onAllNodes(androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes()
    val target = nodes.filter { it.boundsInRoot.center.y in anchor.top..anchor.bottom }
        .filter { if (right) it.boundsInRoot.left >= anchor.right else it.boundsInRoot.right <= anchor.left }
        .minBy { if (right) it.boundsInRoot.left - anchor.right else anchor.left - it.boundsInRoot.right }
    onAllNodes(androidx.compose.ui.test.hasClickAction())[nodes.indexOf(target)].performClick()
    waitForIdle()
}
