package com.solrara.gm.jobs

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.solrara.gm.MainActivity
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as the launcher would, with the app's permissions granted unless asked not to. */
fun launchApp(grantPermissions: Boolean = true): ActivityScenario<MainActivity> {
    if (grantPermissions) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
    }
    return ActivityScenario.launch(MainActivity::class.java)
}

/** Waits, while the app talks to the stand-ins, until a node shows the text. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = waitUntil(10_000) {
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
}
