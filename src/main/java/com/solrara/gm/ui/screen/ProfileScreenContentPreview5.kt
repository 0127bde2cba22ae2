/*
 * Singleton no-op callback that takes a Long and ignores it.
 */
package com.solrara.gm.ui.screen

internal object ProfileScreenContentPreview5 : (Long) -> Unit {
    override fun invoke(it: Long) {
    }
}
