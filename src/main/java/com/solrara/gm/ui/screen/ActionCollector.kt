package com.solrara.gm.ui.screen

import android.content.Context
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.ext.errorToast
import kotlinx.coroutines.flow.FlowCollector

private class ActionCollector(
    private val context: Context
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Only errors reach the user, as a toast; other Action values are ignored.
        if (value is Action.Error) {
            context.errorToast(value.message)
        }
    }
}
