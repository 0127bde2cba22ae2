/*
 * Callback that runs the dismiss callback first, then the delete callback.
 */
package com.solrara.gm.ui.screen

private class DeleteItemDialogConfirmLambda(
    private val onDismissRequest: () -> Unit,
    private val onItemDelete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
        // Not reached if onDismissRequest throws.
        onItemDelete()
    }
}
