/*
 * Declares a formatted date stream, a dialog-open flag, and setters for both, with the date passed
 * as a Long.
 */
package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface OnboardingDateViewModelSlice {
    val dateFormatted: StateFlow<String>
    val isDialogOpen: StateFlow<Boolean>

    fun setDate(value: Long)

    fun isDialogOpen(value: Boolean)
}
