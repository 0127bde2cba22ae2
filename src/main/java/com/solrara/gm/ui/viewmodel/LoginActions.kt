/*
 * Login contract: a logIn call plus an action SharedFlow for observers to collect.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.Action
import kotlinx.coroutines.flow.SharedFlow

interface LoginActions {
    val action: SharedFlow<Action>

    fun logIn()
}
