/*
 * Renders CartEmptyState on its own and checks its two texts, then checks the header3 style's font
 * family and weight and that the roboto_medium font and ic_no_data drawable resolve from
 * resources.
 */
package com.solrara.gm.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import com.solrara.gm.R
import com.solrara.gm.ui.components.CartEmptyState
import com.solrara.gm.ui.theme.header3
import com.solrara.gm.ui.theme.roboto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentResourcesTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun cartEmptyStateShowsItsStringsDrawableAndFont() {
        // createComposeRule hosts the composable in an empty activity, so no app screen or
        // navigation is involved.
        compose.setContent { CartEmptyState() }
        compose.onNodeWithText("Your cart is empty").assertIsDisplayed()
        compose.onNodeWithText("Add products from a vendor to start an order.").assertIsDisplayed()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // the title's style draws with the roboto family, whose files ship in res/font
        assertEquals(roboto, header3.fontFamily)
        assertEquals(FontWeight.SemiBold, header3.fontWeight)
        assertNotNull(ResourcesCompat.getFont(context, R.font.roboto_medium))
        // Only that the drawable resolves is checked here, not that the composable draws it.
        assertNotNull(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_no_data, null))
    }
}
