/*
 * Renders NewPasswordScreen alone in a blank ComponentActivity and fills the code and both
 * password fields. It then expects the toast saying the reset link must handle the change.
 */
package com.solrara.gm.jobs

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.rememberNavController
import com.solrara.gm.ui.screen.account.NewPasswordScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: nothing in the app links to NEW_PASSWORD, so its screen is shown as the route would. */
@RunWith(RobolectricTestRunner::class)
class NewPasswordTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun newPasswordShowsThatTheResetLinkHandlesIt() {
        // rememberNavController gives a controller with none of the app's routes, so the screen
        // runs apart from the app's navigation.
        rule.setContent { NewPasswordScreen(email = "ada@example.com", navController = rememberNavController()) }
        rule.typeInto(0, "123456")
        rule.typeInto(1, "secret9")
        rule.typeInto(2, "secret9")
        rule.tap("Save password")
        rule.waitUntil(5_000) { lastToast() == "Password reset confirmation with code must be handled via the reset link." }
    }
}
