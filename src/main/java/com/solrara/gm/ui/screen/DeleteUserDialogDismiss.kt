/*
 * Callable that does nothing but forward to the dismiss callback.
 */
package com.solrara.gm.ui.screen

internal class DeleteUserDialogDismiss(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
