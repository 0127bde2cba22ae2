package com.solrara.gm.domain.common

import kotlinx.coroutines.CoroutineScope

/**
 * Part of a view model that runs its work in the scope handed to it via [set].
 */
abstract class ViewModelSlice() {

    private lateinit var _scope: CoroutineScope

    /**
     * Reading before set throws UninitializedPropertyAccessException.
     */
    val scope: CoroutineScope
        get() {
            return _scope
        }

    fun set(scope: CoroutineScope) {
        this._scope = scope
    }
}
