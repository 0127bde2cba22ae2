/*
 * Renders one bottom navigation item for each entry in navBarItems inside the caller's row. Each
 * item is selected when the current route contains the screen's route, and selection sets both the
 * icon and label colour to Grey instead of WarmGrey. The label comes from the route: it is
 * lowercased, then the first character is title-cased, so a route "ORDERS" shows as "Orders".
 * Clicks pass the screen back to the caller's callback.
 */
package com.solrara.gm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.navBarItems
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.roboto
import com.solrara.gm.ui.theme.WarmGrey

@Composable
fun RowScope.BottomNavigationBarContent(
    currentRoute: String,
    onNavigationItemClick: (Screen) -> Unit,
    textSize: TextUnit
) {
    for (screen in navBarItems) {
        // This is a substring test, not equality, so a route like "home/details" still selects
        // Home, and overlapping routes can select several items at once.
        val selected = currentRoute.contains(screen.route)
        // Keying on the callback and the screen keeps one click lambda across recompositions until
        // either of them changes.
        val onClick = remember(onNavigationItemClick, screen) { { onNavigationItemClick(screen) } }
        BottomNavigationItem(
            selected = selected,
            onClick = onClick,
            icon = {
                val resourcesId = when (screen) {
                    Screen.Home -> {
                        R.drawable.ic_home
                    }
                    Screen.Orders -> {
                        R.drawable.ic_hamburger
                    }
                    Screen.Notifications -> {
                        R.drawable.ic_notifications
                    }
                    Screen.Profile -> {
                        R.drawable.ic_user
                    }
                    else -> {
                        // Any other screen added to navBarItems throws while composing, so each
                        // new bar item needs its own icon branch here.
                        throw IllegalStateException()
                    }
                }

                Icon(
                    ImageVector.vectorResource(id = resourcesId),
                    null,
                    tint = if (selected) Grey else WarmGrey
                )
            },
            label = {
                Text(
                    screen.route.lowercase().replaceFirstChar { char -> char.titlecase() },
                    style = TextStyle(
                        color = if (selected) Grey else WarmGrey,
                        fontSize = textSize,
                        fontWeight = FontWeight.Normal,
                        fontFamily = roboto
                    )
                )
            }
        )
    }
}
