/*
 * Hosts the signed-in navigation graph, which starts at the Home route and is filled by homeGraph.
 * The host gets the theme's background colour. It reserves bottom padding only while the
 * navigation bar is visible, so the padding and the bar's visibility must be driven by the same
 * flag.
 */
package com.solrara.gm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.solrara.gm.ui.ext.homeGraph
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.viewmodel.MainViewModel

@Composable
internal fun SignedInScaffoldContent(
    navController: NavHostController,
    isNavigationBottomVisible: Boolean,
    viewModel: MainViewModel,
    paddingValues: PaddingValues
) {
    // Sign-out from the home graph sets the view model to signed out, and completing sign-in does
    // nothing here.
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route,
        modifier = Modifier
            .padding(
                bottom = if (isNavigationBottomVisible) {
                    // Only the bottom component of the scaffold's padding is used here; the top,
                    // start and end values are ignored.
                    paddingValues.calculateBottomPadding()
                } else {
                    // With the bar hidden, no space is reserved and content extends to the bottom
                    // edge.
                    0.dp
                }
            )
            .background(MaterialTheme.colorScheme.background),
        builder = {
            homeGraph(
                navController = navController,
                onLogout = { viewModel.isSignedIn(false) },
                onAuthComplete = {}
            )
        }
    )
}
