/*
 * Contract for a register trigger and a shared stream of Action events.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.Action
import kotlinx.coroutines.flow.SharedFlow

interface RegisterActions {
    val action: SharedFlow<Action>
    fun register()
}
