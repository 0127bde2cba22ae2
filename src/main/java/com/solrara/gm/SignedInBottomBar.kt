/*
 * Shows the bottom navigation bar only when the visibility flag is true and a current route
 * exists; a null route draws nothing even when the bar is visible.
 */
package com.solrara.gm

import androidx.compose.runtime.Composable
import com.solrara.gm.ui.navigation.Screen

@Composable
internal fun MainActivity.SignedInBottomBar(
    isNavigationBottomVisible: Boolean,
    currentRoute: String?,
    onNavigationItemClick: (Screen) -> Unit
) {
    if (isNavigationBottomVisible) {
        currentRoute?.let { route ->
            BottomNavigationBar(
                currentRoute = route,
                onNavigationItemClick = onNavigationItemClick
            )
        }
    }
}
