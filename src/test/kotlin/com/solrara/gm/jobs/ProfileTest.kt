/*
 * Exercises the profile reached from Home: showing and editing the user, changing the password,
 * deleting the account and signing out. openProfile signs in through launchApp, then merges name,
 * birth date and phone fields into the user's Firestore document before opening Profile, so the
 * screen reads those values. Password checks use secret1, the password launchApp gives every
 * account it signs in.
 */
package com.solrara.gm.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** J22 to J25: the profile, a new password, deleting the account, signing out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val backend = BackendServer().start()
    private val auth = FirebaseAuth.getInstance()
    private val users = FirebaseFirestore.getInstance().collection("users")

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = stopApp(backend)

    private fun openProfile(email: String) {
        launchApp(signedInAs = email)
        runBlocking {
            // SetOptions.merge keeps any fields already in the document and writes only these
            // four.
            users.document(auth.currentUser!!.uid).set(
                mapOf("firstname" to "Ada", "lastname" to "Lovelace", "dob" to "1990-05-01", "phoneNumber" to "+15551234"),
                SetOptions.merge()
            ).await()
        }
        rule.waitForText("Events near you")
        rule.tap("Profile")
        rule.waitForText("Ada Lovelace")
    }

    @Test
    fun profileShowsTheUserEditsSaveAndCancelRestores() {
        openProfile("profile@example.com")
        rule.waitForText("1990-05-01")
        rule.waitForText("+15551234")
        rule.tap("Edit")
        // The first text field holds the full name; saving a two-word name stores its second word
        // as lastname, as the poll below checks.
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Grace Hopper")
        rule.tap("Save")
        rule.waitForText("Grace Hopper")
        // The stored lastname may lag the screen, so it is polled.
        rule.waitUntil(5_000) { runBlocking { users.document(auth.currentUser!!.uid).get().await().getString("lastname") } == "Hopper" }
        // An emptied name is not saved: cancel brings the stored one back.
        rule.tap("Edit")
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.tap("Cancel")
        rule.waitForText("Grace Hopper")
    }

    @Test
    fun updatePasswordChangesTheSignIn() {
        openProfile("newpass@example.com")
        rule.tap("Update password")
        rule.waitForText("New password")
        // From the top, the fields are the current password, the new one and its confirmation;
        // here the current one is wrong and the other two differ.
        rule.typeInto(0, "secret9")
        rule.typeInto(1, "secret2")
        rule.typeInto(2, "secret3")
        // The screen's title and button read the same: the button is the lower one.
        val update = { rule.onAllNodesWithText("Update password").fetchSemanticsNodes().size.let { rule.onAllNodesWithText("Update password")[it - 1].performClick() } }
        // Passwords that differ keep the button off.
        update()
        rule.waitForText("Confirm password")
        // Typing appends, so the confirmation is cleared before it is retyped to match.
        rule.onAllNodes(hasSetTextAction())[2].performTextClearance()
        rule.typeInto(2, "secret2")
        // A wrong current password changes nothing.
        update()
        rule.waitUntil(5_000) { lastToast() == "The password is invalid or the user does not have a password." }
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        // secret1 is the account's password, set by launchApp.
        rule.typeInto(0, "secret1")
        update()
        rule.waitForText("Ada Lovelace")
        // Signing in with the new password throws from await if the change did not take.
        runBlocking { auth.signOut(); auth.signInWithEmailAndPassword("newpass@example.com", "secret2").await() }
    }

    @Test
    fun deletingTheAccountLeavesForTheAccountGraph() {
        openProfile("delete@example.com")
        rule.tap("Delete account")
        rule.tap("Delete")
        rule.waitForText("Welcome back")
        // Signing in to the deleted account must fail; runCatching keeps the exception as the
        // result instead of failing the test.
        val failed = runBlocking { runCatching { auth.signInWithEmailAndPassword("delete@example.com", "secret1").await() } }
        assertTrue(failed.isFailure)
    }

    @Test
    fun signOutShowsTheAccountGraph() {
        openProfile("signout@example.com")
        rule.tap("Sign out")
        rule.waitForText("Welcome back")
        assertNull(auth.currentUser)
    }
}
