/*
 * Shows a Material 3 date picker dialog in which only today and earlier days can be picked. When
 * Ok is pressed, the picked day is reported to onSelect as the epoch millis of that day's midnight
 * in the device's time zone, and then the dialog is dismissed. The restriction on dates and the Ok
 * handler both work through one picker state created inside the function.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrara.gm.domain.ext.Epoch
import com.solrara.gm.domain.ext.Second
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.White

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

@Composable
fun DatePickerDialog(
    onDismissRequest: () -> Unit = {},
    onSelect: (Long) -> Unit = {},
    state: DatePickerState = rememberDatePickerState(),
) {
    // Both the DatePicker and the Ok handler read this state, so the handler sees whichever day is
    // currently shown as selected.
    val pickerState = rememberDatePickerState(
        selectableDates = object : SelectableDates {
            // Only dates before the next midnight (today and earlier) can be picked
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // The bound is recomputed on each call rather than once, so each date is checked
                // against the current time.
                val today = with(Second) { Epoch.getMidnight(Epoch.getNow(), 1).toMillis() }
                // The comparison is strict, so a date whose millis equal the bound is not
                // selectable.
                return utcTimeMillis < today
            }
        }
    )

    // No dismiss button is passed, so besides Ok the dialog closes only through onDismissRequest,
    // for example on back or an outside tap.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(
                onClick = {
                    // Report the selection as the start of that day in the local time zone
                    pickerState.selectedDateMillis?.let { selectedDateMillis ->
                        // The picker gives midnight UTC of the picked day, so the day is read in UTC.
                        val selectedDate = Instant
                            .ofEpochMilli(selectedDateMillis)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                        // With a UTC+2 default zone, the reported start of day is 22:00Z on the
                        // day before.
                        val zonedDateTime = selectedDate
                            .atStartOfDay(ZoneId.systemDefault())
                            .toInstant()
                        val epochMillis = zonedDateTime.toEpochMilli()
                        // This runs only when a date is selected; with no selection, Ok just
                        // closes the dialog.
                        onSelect(epochMillis)
                    }

                    onDismissRequest()
                },
                content = { Text(text = "Ok") },
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(Orange),
            )
        },
        content = {
            DatePicker(
                state = pickerState,
                showModeToggle = false,
            )
        },
        shape = RoundedCornerShape(6.dp),
        colors = DatePickerDefaults.colors(
            containerColor = White,
            selectedDayContainerColor = Orange,
        ),
    )
}

/**
 * The preview uses the default no-op callbacks, so it only renders the dialog.
 */
@Preview
@Composable
private fun DatePickerDialogPreview() {
    DatePickerDialog()
}
