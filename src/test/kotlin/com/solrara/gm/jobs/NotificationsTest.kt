/*
 * Covers in-app notifications against BackendServer and push messages handled by MessagingService.
 * The list test reads the dismissed and read flags back from backend.notifications. The push test
 * posts a message through the service and follows the resulting notification's PendingIntent into
 * a fresh MainActivity. The link test delivers a view intent to an activity that is already
 * running.
 */
package com.solrara.gm.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.solrara.gm.MainActivity
import com.solrara.gm.domain.notifications.MessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** J20, J21: the notifications list with view and dismiss; a push message and its tap. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val backend = BackendServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun dismissLeavesTheListAndViewOpensTheOrder() {
        launchApp(signedInAs = "notes@example.com")
        rule.waitForText("Events near you")
        rule.tap("Notifications")
        rule.waitForText("Your order was collected")
        rule.onAllNodesWithText("Dismiss")[0].performClick()
        // Dismissing removes its row, leaving two Dismiss buttons here.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Dismiss").fetchSemanticsNodes().size == 2 }
        assertEquals(1, backend.notifications.count { it["dismissed"] == true })
        rule.onAllNodesWithText("View")[0].performClick()
        rule.waitForText("Your pick-up code")
        assertEquals(2, backend.notifications.count { it["read"] == true })
    }

    @Test
    fun aPushMessagePostsTheOrderNotificationAndItsTapOpensTheOrder() {
        // Signed in, then the app is closed: the tap starts it.
        launchApp(signedInAs = "push@example.com").close()
        val order = """{"id":"o-1001","code":"TC17","vendorId":"1","userId":"user-1","status":"received"}"""
        // JSONObject.quote turns the order into a JSON string, so data holds the order as text
        // rather than as a nested object.
        val message = """{"data":${org.json.JSONObject.quote(order)}}"""
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("message", message).build())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // The notification may be posted after onMessageReceived returns, so it is polled for.
        rule.waitUntil(10_000) { shadowOf(manager).allNotifications.isNotEmpty() }
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Taco Corner: order #TC17 was received", shadowOf(posted).contentText)
        // savedIntent is the Intent inside the notification's PendingIntent; launching it plays
        // the user's tap.
        val tap = shadowOf(posted.contentIntent).savedIntent
        // use closes this scenario, since launchApp did not start it and stopApp will not close
        // it.
        ActivityScenario.launch<MainActivity>(tap).use { rule.waitForText("TC17") }
    }

    @Test
    fun anOrderLinkOpensTheOrderWhileTheAppIsOpen() {
        val scenario = launchApp(signedInAs = "open@example.com")
        rule.waitForText("Events near you")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("solrara://order/o-1001/1"))
        // callActivityOnNewIntent hands the link to the running activity, and the link's path
        // carries the same order and vendor ids as the push test's order.
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
        rule.waitForText("TC17")
    }
}
