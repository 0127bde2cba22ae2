package com.solrara.gm.ui.screen

import android.content.Context
import androidx.navigation.NavHostController
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.ext.navigateWithPopUp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each emitted Action into a one-off UI effect: an error toast, or navigation with pop-up.
 * Without a navController only errors reach the user; other Action values are ignored.
 */
internal class ActionCollector(
    private val context: Context,
    private val navController: NavHostController? = null,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when (value) {
            is Action.Error -> {
                context.errorToast(value.message)
            }

            is Action.Navigate -> {
                navController?.navigateWithPopUp(value.route)
            }
        }
    }
}
