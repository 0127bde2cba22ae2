/*
 * Lets a screen trigger recover and collect the resulting Action stream.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.Action
import kotlinx.coroutines.flow.SharedFlow

interface ForgotPasswordActions {
    fun recover()
    val action: SharedFlow<Action>
}
