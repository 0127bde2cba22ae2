/*
 * Draws the confirm button of the permission dialog, which is enabled only while the activity's
 * isChecked flag is true.
 */
package com.solrara.gm

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun PermissionConfirmButton(activity: MainActivity) {
    TextButton(
        onClick = {
            if (activity.isChecked) {
                activity.showDialog = false
                activity.requestPermissions()
            }
        },
        enabled = activity.isChecked,
        content = {
            Text(
                text = "I understand",
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            )
        }
    )
}
