/*
 * Adds the signed-out account graph to a NavGraphBuilder when this object is invoked as a
 * function. Completing authentication in that graph marks the view model as signed in.
 */
package com.solrara.gm

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.solrara.gm.ui.ext.accountGraph
import com.solrara.gm.ui.viewmodel.MainViewModel

internal class SignedOutNavGraph(
    private val navController: NavHostController,
    private val viewModel: MainViewModel
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        navHost.accountGraph(
            navController = navController,
            onAuthComplete = { viewModel.isSignedIn(true) }
        )
    }
}
