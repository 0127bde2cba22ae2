/*
 * A single shared no-op callback for places that require an action.
 */
package com.solrara.gm.ui.screen

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
