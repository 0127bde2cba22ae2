/*
 * A no-argument action that does nothing, usable wherever a () -> Unit is required.
 */
package com.solrara.gm.ui.screen

private object PreviewNoOpAction : () -> Unit {
    override fun invoke() {}
}
