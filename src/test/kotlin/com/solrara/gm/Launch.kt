package com.solrara.gm

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solrara.gm.jobs.launchApp
import com.solrara.gm.jobs.waitForText
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer

/**
 * The README's start command (`mvn test -Dtest=Launch`): Robolectric plays the device, the backend
 * stand-in runs, MainActivity starts as from the launcher on a fresh install; the texts of the
 * first screen are printed and its picture saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = BackendServer().start()
        try {
            val scenario = launchApp(grantPermissions = false)
            rule.waitForText("Events near you")
            rule.waitForIdle()
            val roots = rule.onAllNodes(isRoot(), useUnmergedTree = true)
            for (node in roots.fetchSemanticsNodes()) {
                println("--- window")
                fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
                    n.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
                    n.children.forEach { walk(it) }
                }
                walk(node)
            }
            scenario.onActivity { activity ->
                File("target/start-screen.png").outputStream().use {
                    activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
            println("Saved target/start-screen.png")
        } finally {
            backend.stop()
        }
    }
}
