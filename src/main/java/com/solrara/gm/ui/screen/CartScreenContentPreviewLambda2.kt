/*
 * No-op callback with no arguments; invoking it does nothing.
 */
package com.solrara.gm.ui.screen

private object CartScreenContentPreviewLambda2 : () -> Unit {
    override fun invoke() {}
}
