package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Enables ViewModel interface segregation by concretizing a way to expose
 * coroutine scope.
 */
abstract class ViewModelSlice {

    /**
     * Reading this before set throws UninitializedPropertyAccessException.
     */
    protected lateinit var scope: CoroutineScope

    fun set(scope: CoroutineScope) {
        this.scope = scope
    }
}
