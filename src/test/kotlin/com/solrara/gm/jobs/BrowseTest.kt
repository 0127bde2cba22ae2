/*
 * Browses the events, vendors and products that BackendServer serves, from Home through
 * MainActivity, and checks the cart's lines and totals. openTacoCorner is the shared path from the
 * event list to one vendor's page. The tests wait for each screen's text before tapping, because
 * the data arrives from the server asynchronously.
 */
package com.solrara.gm.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** J13 to J16: an event, a vendor, a product, adding to the cart and the cart, on the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private val backend = BackendServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = stopApp(backend)

    /**
     * Ends once the vendor's description shows, so its categories and products have loaded.
     */
    private fun openTacoCorner() {
        rule.waitForText("Riverside Food Festival")
        rule.tap("Riverside Food Festival", substring = true)
        rule.waitForText("Taco Corner")
        rule.tap("Taco Corner", substring = true)
        rule.waitForText("Tacos made to order.")
    }

    @Test
    fun eventDetailsShowTheDatesAndTheVendorsFromTheServer() {
        launchApp()
        rule.waitForText("Riverside Food Festival")
        rule.tap("Riverside Food Festival", substring = true)
        // Waiting for a vendor makes sure the event details have loaded before the date range is
        // checked.
        rule.waitForText("Lemon Stand")
        rule.onNodeWithText("6/12 - 6/15", substring = true).assertExists()
        rule.onNodeWithText("Taco Corner", substring = true).assertExists()
    }

    @Test
    fun vendorCategoriesListTheirProductsAndAProductOpensItself() {
        launchApp()
        openTacoCorner()
        rule.onNodeWithText("Veggie Taco", substring = true).assertExists()
        rule.tap("Drinks")
        rule.waitForText("Horchata")
        rule.tap("Horchata", substring = true)
        rule.waitForText("Cinnamon rice drink.")
    }

    @Test
    fun aGuestAddingToTheCartIsOfferedTheLogin() {
        // Launched without signedInAs, so launchApp leaves the app as a guest.
        launchApp()
        openTacoCorner()
        rule.tap("Beef Taco", substring = true)
        rule.waitForText("Guacamole")
        rule.tap("Add", substring = true)
        rule.waitForText("Not logged in")
        rule.tap("Log In")
        rule.waitForText("Welcome back")
    }

    @Test
    fun addedItemsWithExtrasAndNotesShowInTheCartWithTheirTotals() {
        launchApp(signedInAs = "cart@example.com")
        openTacoCorner()
        rule.tap("Beef Taco", substring = true)
        rule.waitForText("Guacamole")
        // The first toggle selects an extra and the first text field takes the note; the $5.50
        // line is the 4.50 taco plus 1.00 for guacamole.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("no onions")
        rule.tap("Add item to cart")
        // Back at the vendor, the cart panel opens its cart.
        rule.waitForText("1 items in cart")
        rule.tap("1 items in cart")
        rule.waitForText("Note: no onions")
        rule.waitForText("$5.50")
        // tapBeside picks the nearest clickable in the quantity's row. Tapping right of 1 raises
        // the quantity to two; tapping left of 2 and then of 1 brings it back down until Remove is
        // offered.
        rule.tapBeside("1", right = true)
        rule.waitForText("$11.00")
        // Subtotal 11.00 (taco 4.50 and guacamole 1.00, twice), tax 8 %, service fee 1.50.
        for (amount in listOf("$0.88", "$1.50", "$13.38")) rule.onNodeWithText(amount).assertExists()
        rule.tapBeside("2", right = false)
        rule.tapBeside("1", right = false)
        rule.tap("Remove")
        rule.waitForText("Your cart is empty")
    }
}
