/*
 * Declares a shared stream of Action values plus update and getCode commands for implementers.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.Action
import kotlinx.coroutines.flow.SharedFlow

interface NewPasswordActions {
    val action: SharedFlow<Action>

    fun update()
    fun getCode()
}
