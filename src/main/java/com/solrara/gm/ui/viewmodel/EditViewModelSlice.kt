/*
 * Holds an edit-mode flag supplied from outside; set must run before isEditState is read, or the
 * lateinit access throws.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.ViewModelSlice
import kotlinx.coroutines.flow.StateFlow

abstract class EditViewModelSlice : ViewModelSlice() {
    private lateinit var _isEditState: StateFlow<Boolean>

    val isEditState: StateFlow<Boolean>
        get() = _isEditState

    fun set(value: StateFlow<Boolean>) {
        _isEditState = value
    }
}
