/*
 * Callable that passes its string argument straight to the Context's error toast.
 */
package com.solrara.gm.ui.screen

import android.content.Context
import com.solrara.gm.ui.ext.errorToast

internal class DeleteErrorToast(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        context.errorToast(it)
    }
}
