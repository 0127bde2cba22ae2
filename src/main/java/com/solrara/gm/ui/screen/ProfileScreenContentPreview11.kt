/*
 * Singleton no-op callback whose invoke does nothing when called.
 */
package com.solrara.gm.ui.screen

internal object ProfileScreenContentPreview11 : () -> Unit {
    override fun invoke() {
    }
}
