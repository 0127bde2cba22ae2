/*
 * A shared no-op callback for any parameter that needs a () -> Unit.
 */
package com.solrara.gm

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
