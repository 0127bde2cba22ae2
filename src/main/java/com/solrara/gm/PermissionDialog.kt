package com.solrara.gm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController

/**
 * Explains the notification and location permissions. It can't be dismissed: ticking the box
 * enables "I understand", which asks for them.
 */
@Composable
internal fun MainActivity.PermissionDialog() {
    AlertDialog(
        onDismissRequest = EmptyAction,
        confirmButton = { PermissionConfirmButton(this) },
        title = { Text(stringResource(R.string.permissionDialog_title)) },
        text = {
            Column {
                Text(stringResource(R.string.permissionDialog_text))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = isChecked, onCheckedChange = CheckedChangeListener(this@PermissionDialog))
                    Text(stringResource(R.string.permissionDialog_checkbox))
                }
            }
        }
    )
}

/**
 * The app's navigation, with the permission dialog over it while permissions are missing.
 */
@Composable
internal fun AppContent(activity: MainActivity) {
    activity.MyApp(rememberNavController(), activity.viewModel)
    if (activity.showDialog) activity.PermissionDialog()
}
