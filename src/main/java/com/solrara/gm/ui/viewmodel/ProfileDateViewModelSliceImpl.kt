/*
 * Implements the profile date slice on top of EditViewModelSlice, from which it takes scope and
 * isEditState. setDate stores a raw Long, and isDialogOpen sets the open flag directly. The
 * formatted text and the field state are derived from those flows through mapState.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.ext.Epoch
import com.solrara.gm.domain.ext.Millis
import com.solrara.gm.domain.ext.mapState
import com.solrara.gm.ui.components.State

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.core.annotation.Factory

@Factory
class ProfileDateViewModelSliceImpl() : EditViewModelSlice(), ProfileDateViewModelSlice {
    private val _date: MutableStateFlow<Long?> = MutableStateFlow(null)
    private val date = _date.asStateFlow()
    private val _isDialogOpen: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun setDate(value: Long) {
        _date.value = value
    }

    /**
     * A null date, or a null result from Epoch.format, gives an empty string. Otherwise the value
     * goes through Millis.toSeconds and is formatted as yyyy-MM-dd.
     */
    override val dateFormatted: StateFlow<String>
        get() = date.mapState(scope) { value ->
            if (value != null) Epoch.format(
                with(Millis) { value.toSeconds() },
                "yyyy-MM-dd"
            ) ?: ""
            else ""
        }
    override val isDialogOpen: StateFlow<Boolean> = _isDialogOpen.asStateFlow()

    override fun isDialogOpen(value: Boolean) {
        _isDialogOpen.value = value
    }

    /**
     * The date field is DEFAULT while editing and DISABLED otherwise.
     */
    override val dateState: StateFlow<State>
        get() = isEditState.mapState(scope) { isEdit ->
            if (isEdit) State.DEFAULT
            else State.DISABLED
        }
}
