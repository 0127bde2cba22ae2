/*
 * Declares the date part of a profile editing screen: the selected date as text, a dialog-open
 * flag and the field's state.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.ui.components.State

import kotlinx.coroutines.flow.StateFlow

interface ProfileDateViewModelSlice {
    val dateFormatted: StateFlow<String>
    val isDialogOpen: StateFlow<Boolean>
    val dateState: StateFlow<State>

    fun setDate(value: Long)
    fun isDialogOpen(value: Boolean)
}
