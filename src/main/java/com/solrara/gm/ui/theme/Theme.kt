/*
 * Wraps content in MaterialTheme, choosing a dark or light colour scheme. By default the choice
 * follows the system setting. It also sets the status-bar icon contrast from the same flag.
 */
package com.solrara.gm.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * No colours are overridden, so dark mode gets Material 3's default dark colours and none of the
 * palette.
 */
private val DarkColorScheme = darkColorScheme(
)

private val LightColorScheme= lightColorScheme(
    primary = Orange,
    secondary = Grey,
    background = White
)

@Composable
fun SolraraTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme =
        if (darkTheme) {
        DarkColorScheme
        } else {
            LightColorScheme
        }
    val view = LocalView.current
    val context = view.context
    // Requires the view's context to be an Activity; the cast throws otherwise.
    val window = (context as Activity).window
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar tracks darkTheme;
        // light theme asks for dark icons.
        SideEffect {
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
