/*
 * Checks the orders screen with the orders BackendServer holds. openOrders reaches it from Home
 * and waits for the Dumpling House order so the list has loaded. Orders are placed by comparing
 * the tops of their rows with the Active and Past headers.
 */
package com.solrara.gm.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** J18, J19: the orders the stand-in holds, an order's details with its QR code, cancelling. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val backend = BackendServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = stopApp(backend)

    private fun openOrders() {
        launchApp(signedInAs = "orders@example.com")
        rule.waitForText("Events near you")
        rule.tap("Orders")
        rule.waitForText("Dumpling House")
    }

    @Test
    fun activeAndPastOrdersAreListedApartAndOneOpensItsDetails() {
        openOrders()
        val activeTop = rule.onNodeWithText("Active").fetchSemanticsNode().boundsInRoot.top
        val pastTop = rule.onNodeWithText("Past").fetchSemanticsNode().boundsInRoot.top
        // Received and preparing orders above "Past"; collected and cancelled ones below it.
        for (vendor in listOf("Order at Taco Corner", "Order at Lemon Stand")) {
            val top = rule.onAllNodesWithText(vendor, substring = true).fetchSemanticsNodes().first().boundsInRoot.top
            assert(top in activeTop..pastTop) { vendor }
        }
        assert(rule.onNodeWithText("Dumpling House", substring = true).fetchSemanticsNode().boundsInRoot.top > pastTop)
        // The first View order opens the Lemon Stand order, code LS05, which the cancel test below
        // reads back as o-1002.
        rule.onAllNodesWithText("View order")[0].performClick()
        rule.waitForText("LS05")
        rule.onNodeWithText("2x Lemonade", substring = true).assertExists()
        rule.tap("Show QR code")
        rule.waitForText("Scan to pick up")
    }

    @Test
    fun cancellingAnOrderCancelsItOnTheServerAndReturnsToTheOrders() {
        openOrders()
        rule.onAllNodesWithText("View order")[0].performClick()
        rule.waitForText("LS05")
        rule.tap("Cancel order")
        rule.waitForText("Your orders")
        // The server's copy of the order holds the new status, not only the screen.
        assertEquals("cancelled", backend.orders.first { it["id"] == "o-1002" }["status"])
        // The list may update after the screen returns, so it is polled.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Order at Lemon Stand").fetchSemanticsNodes().isEmpty() }
    }
}
