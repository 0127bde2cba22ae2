package com.solrara.gm.jobs

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** J1, J2, J26: the start, the permission dialog, Home for a guest and the bar's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = BackendServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun missingPermissionsShowTheDialogAndIUnderstandAsksForThem() {
        val scenario = launchApp(grantPermissions = false)
        rule.waitForText("I understand")
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("I understand").performClick()
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet()
            assertEquals(setOf("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION"), asked)
        }
    }

    @Test
    fun guestStartShowsHomeNearestEventFirstAndEachTabOpensItsScreen() {
        launchApp()
        rule.waitForText("Harbor Night Market", substring = true)
        // Nearest the default location first: Chicago, then Milwaukee, then Detroit.
        val tops = listOf("Riverside Food Festival", "Lakeshore Jazz Weekend", "Harbor Night Market")
            .map { rule.onNodeWithText(it, substring = true).getBoundsInRoot().top.value }
        assertEquals(tops.sorted(), tops)
        for ((tab, title) in listOf("Orders" to "Your orders", "Notifications" to "Your notifications", "Profile" to "Your profile", "Home" to "Events near you")) {
            rule.onNodeWithText(tab).performClick()
            rule.waitForText(title)
            rule.onNodeWithText(tab).assertIsSelected()
        }
    }

    @Test
    fun homeShowsAServerErrorAsAToast() {
        backend.stop()
        launchApp()
        rule.waitUntil(10_000) { lastToast()?.contains("127.0.0.1") == true }
    }
}
