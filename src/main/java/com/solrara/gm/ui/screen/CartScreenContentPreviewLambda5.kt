/*
 * Argument-free callback whose invoke has an empty body, so nothing happens.
 */
package com.solrara.gm.ui.screen

private object CartScreenContentPreviewLambda5 : () -> Unit {
    override fun invoke() {}
}
