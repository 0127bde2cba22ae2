package com.solrara.gm

/**
 * Shared no-op for any place that requires a () -> Unit action.
 */
internal object EmptyThemeAction : () -> Unit {
    override fun invoke() {}
}
