/*
 * No-op callback taking one string, which is accepted and discarded.
 */
package com.solrara.gm.ui.screen

private object CartScreenContentPreviewLambda4 : (String) -> Unit {
    override fun invoke(it: String) {}
}
