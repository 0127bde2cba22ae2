/*
 * No-op callback taking a string and an int; every call is ignored.
 */
package com.solrara.gm.ui.screen

private object CartScreenContentPreviewLambda1 : (String, Int) -> Unit {
    override fun invoke(itemId: String, quantity: Int) {}
}
