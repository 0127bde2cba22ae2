/*
 * Declares the name part of a profile editing screen: the text field value, its field state, and
 * setters for the text and its focus.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue

import com.solrara.gm.ui.components.State

import kotlinx.coroutines.flow.StateFlow

interface ProfileNameViewModelSlice {
    val name: StateFlow<TextFieldValue>
    val nameState: StateFlow<State>

    fun setName(value: TextFieldValue)
    fun isNameFocused(value: Boolean)
}
