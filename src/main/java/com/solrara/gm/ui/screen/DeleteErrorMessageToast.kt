/*
 * Function object that shows each received error string as an error toast.
 */
package com.solrara.gm.ui.screen

import android.content.Context
import com.solrara.gm.ui.ext.errorToast

internal class DeleteErrorMessageToast(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(error: String) {
        context.errorToast(error)
    }
}
