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
private fun SignedInScaffoldContent(
    navController: NavHostController,
    isNavigationBottomVisible: Boolean,
    viewModel: MainViewModel,
    paddingValues: PaddingValues
) {
    // Sign-out from the home graph sets the view model to signed out, and sign-up does nothing
    // here.
    NavHost(
        navController = navController,
        startDestination = Screen.Home.route,
        modifier = Modifier
            .padding(
                bottom = if (isNavigationBottomVisible) {
                    // Bottom padding is reserved only while the bar is shown. Otherwise the
                    // content reaches the screen's bottom edge.
                    paddingValues.calculateBottomPadding()
                } else {
                    0.dp
                }
            )
            .background(MaterialTheme.colorScheme.background),
        builder = {
            homeGraph(
                navGraphBuilder = this,
                navController = navController,
                signIn = { viewModel.isSignedIn(false) },
                onSignUp = {}
            )
        }
    )
}
