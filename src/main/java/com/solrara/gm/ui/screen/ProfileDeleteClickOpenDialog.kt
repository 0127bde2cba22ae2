/*
 * Click callback that passes true to the view model's isDeleteDialogOpen.
 */
package com.solrara.gm.ui.screen

import com.solrara.gm.ui.viewmodel.ProfileViewModel

internal class ProfileDeleteClickOpenDialog(
    private val viewModel: ProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isDeleteDialogOpen(true)
    }
}
