/*
 * Callback that forwards each invocation straight to the wrapped dismiss callback.
 */
package com.solrara.gm.ui.screen

private class DeleteItemDialogDismissLambda(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
