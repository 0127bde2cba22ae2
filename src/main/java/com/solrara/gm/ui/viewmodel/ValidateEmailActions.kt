/*
 * Contract for email validation: validate, getCode reporting a Boolean to its callback, and an
 * Action stream.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.Action
import kotlinx.coroutines.flow.SharedFlow

interface ValidateEmailActions {
    val action: SharedFlow<Action>
    fun validate()
    fun getCode(onResult: (Boolean) -> Unit)
}
