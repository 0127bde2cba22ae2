/*
 * Collects Action values and turns them into UI effects. Errors show as toasts, and navigation
 * actions either navigate or log out. Every other action kind is ignored.
 */
package com.solrara.gm.ui.screen

import android.content.Context
import androidx.navigation.NavHostController
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.navigation.Screen
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles error and navigation actions emitted by [ProfileViewModel].
 * Routes pointing to the account screen trigger [onLogout] instead of navigating.
 */
internal class ProfileActionCollector<T>(
    private val context: Context,
    private val onLogout: () -> Unit,
    private val navController: NavHostController
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when (value) {
            is Action.Error -> context.errorToast(value.message)
            is Action.Navigate -> {
                // This is a substring match, not equality, so any route that contains the account
                // route text also triggers logout instead of navigation.
                if (value.route.contains(Screen.Account.route)) {
                    onLogout()
                } else {
                    navController.navigate(value.route)
                }
            }
            else -> Unit
        }
    }
}
