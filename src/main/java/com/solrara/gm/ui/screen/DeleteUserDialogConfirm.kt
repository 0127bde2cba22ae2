/*
 * Callable that runs the dismiss callback first, then the confirm callback.
 */
package com.solrara.gm.ui.screen

internal class DeleteUserDialogConfirm(
    private val onDismissRequest: () -> Unit,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
        onConfirm()
    }
}
