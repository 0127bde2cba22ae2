/*
 * Navigates to a bottom-bar screen, reusing an instance already at the top and restoring that
 * screen's previously saved state.
 */
package com.solrara.gm

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.solrara.gm.ui.navigation.Screen

private class SignedInNavigationItemClick(
    private val navController: NavHostController
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        navController.navigate(screen.route) {
            // Popping to the graph's start with state saved keeps the back stack shallow and lets
            // restoreState bring back each tab later.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
