/*
 * Robolectric tests that launch the whole app against the local HTTP backend and drive it through
 * the Compose rule: the permission dialog, the order of events on Home, the bottom bar's tabs and
 * a server error. Each test gets a freshly started backend from the field initializer and hands it
 * to stopApp afterwards. A test that swaps dependencies loads its Koin modules before launchApp.
 */
package com.solrara.gm.jobs

import android.location.Location
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** J1, J2, J12, J26: the start, the permission dialog, Home for a guest and the bar's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit builds a new instance for each test, so each test starts a server whose state is read
     * afresh from the data file.
     */
    private val backend = BackendServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = stopApp(backend)

    @Test
    fun missingPermissionsShowTheDialogAndIUnderstandAsksForThem() {
        val scenario = launchApp(grantPermissions = false)
        rule.waitForText("I understand")
        // onNode needs exactly one toggleable node, so the consent control must be the only one on
        // screen here.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("I understand").performClick()
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet()
            // Comparing sets ignores the order in which the two permissions were asked for.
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
        // A smaller top sits higher on screen, so the list equals its sorted copy only when the
        // events appear in the order named.
        assertEquals(tops.sorted(), tops)
        for ((tab, title) in listOf("Orders" to "Your orders", "Notifications" to "Your notifications", "Profile" to "Your profile", "Home" to "Events near you")) {
            rule.onNodeWithText(tab).performClick()
            rule.waitForText(title)
            rule.onNodeWithText(tab).assertIsSelected()
        }
    }

    /** A test-only Play services client that answers [method] with [answer]. */
    private inline fun <reified T> fake(method: String, answer: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                // Proxy also routes hashCode, equals and toString to this handler; the first two
                // use identity, while toString, like any unfaked method, throws.
                method -> Tasks.forResult(answer)
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> error("${m.name} not faked")
            }
        } as T

    @Test
    fun homeListsEventsNearestTheDevicesLocationFirst() {
        val nearDetroit = Location("fused").apply { latitude = 42.33; longitude = -83.05 }
        // These are loaded before launchApp so the fakes are in place when the app first resolves
        // the two clients.
        loadKoinModules(module {
            single { fake<FusedLocationProviderClient>("getLastLocation", nearDetroit) }
            single { fake<SettingsClient>("checkLocationSettings", null) }
        })
        launchApp()
        rule.waitForText("Harbor Night Market", substring = true)
        // Detroit, then Chicago, then Milwaukee.
        val tops = listOf("Harbor Night Market", "Riverside Food Festival", "Lakeshore Jazz Weekend")
            .map { rule.onNodeWithText(it, substring = true).getBoundsInRoot().top.value }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun homeShowsAServerErrorAsAToast() {
        backend.stop()
        launchApp()
        // The backend was stopped first, so requests can't connect; the toast must name the
        // loopback address within 10,000 ms.
        rule.waitUntil(10_000) { lastToast()?.contains("127.0.0.1") == true }
    }
}
