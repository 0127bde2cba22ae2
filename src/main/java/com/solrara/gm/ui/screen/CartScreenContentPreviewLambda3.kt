/*
 * Argument-free no-op callback; each invoke returns at once without effect.
 */
package com.solrara.gm.ui.screen

private object CartScreenContentPreviewLambda3 : () -> Unit {
    override fun invoke() {}
}
