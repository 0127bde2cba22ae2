/*
 * Shows the profile screen: the email as plain text, name, date and phone number as fields, and
 * buttons to edit, save, cancel, change the password, sign out and delete the account. Every value
 * and flag is read from ProfileViewModel's flows through collectAsState, so a change there
 * recomposes the screen. Every user input goes back through a ProfileViewModel call rather than
 * local state. One-off actions arrive on viewModel.action and are handed to
 * ProfileActionCollector. The date picker and the delete confirmation are drawn only while their
 * flags in the view model are true, and closing them goes through the view model again.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.DatePickerDialog
import com.solrara.gm.ui.components.TextField
import com.solrara.gm.ui.components.Type
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.header2
import com.solrara.gm.ui.viewmodel.ProfileViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = koinViewModel(),
    onLogout: () -> Unit,
    navController: NavHostController
) {
    // Read here because CompositionLocal values can only be read during composition, not inside
    // the LaunchedEffect coroutine below.
    val context = LocalContext.current
    // A Navigate to the account graph (after deleting the account) logs out; errors show as toasts.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and runs
        // until it leaves; recompositions do not restart it.
        viewModel.action.collect(ProfileActionCollector<Unit>(context, onLogout, navController))
    }

    // Read once per recomposition and captured by the date field's onClick, so the click sees the
    // edit flag from the most recent recomposition.
    val isEdit = viewModel.isEditState.collectAsState().value
    // Drawn only while isDialogOpen is true; a chosen date goes to setDate, and dismissing sets
    // the flag back to false.
    if (viewModel.isDialogOpen.collectAsState().value) {
        DatePickerDialog(
            onDismissRequest = { viewModel.isDialogOpen(false) },
            onSelect = { viewModel.setDate(it) }
        )
    }
    if (viewModel.isDeleteDialogOpen.collectAsState().value) {
        // A single dismiss lambda is shared: the dialog uses it for outside taps and back, and it
        // is also handed to both button handlers, with the delete call added for the confirm
        // button.
        val onDismissRequest = { viewModel.isDeleteDialogOpen(false) }
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = DeleteUserDialogConfirm(onDismissRequest) { viewModel.delete() }) {
                    Text(stringResource(R.string.profile_delete_confirm_btn))
                }
            },
            dismissButton = {
                TextButton(onClick = DeleteUserDialogDismiss(onDismissRequest)) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.profile_delete_title)) },
            text = { Text(stringResource(R.string.profile_delete_text)) }
        )
    }

    // verticalScroll comes before padding, so the 16 dp padding sits inside the scrolled content
    // and scrolls with it rather than staying fixed at the edges.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())
            .padding(spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16)
    ) {
        Text(text = stringResource(R.string.profile_title), style = header2)
        // The email is shown read-only; only name, date and phone number have input fields.
        Text(text = viewModel.email.collectAsState().value, style = content1)
        TextField(
            value = viewModel.name.collectAsState().value,
            state = viewModel.nameState.collectAsState().value,
            title = stringResource(R.string.profile_name_label),
            onValueChange = { viewModel.setName(it) },
            onFocusChange = { viewModel.isNameFocused(it.isFocused) }
        )
        // The date field has no onValueChange and rebuilds its TextFieldValue from dateFormatted
        // on each recomposition, so typing cannot change it; the date changes only through the
        // picker.
        TextField(
            value = TextFieldValue(viewModel.dateFormatted.collectAsState().value),
            state = viewModel.dateState.collectAsState().value,
            title = stringResource(R.string.onboarding_date_label),
            // The date opens its picker only while editing; the other fields lose focus first.
            onClick = {
                if (isEdit) {
                    viewModel.isNameFocused(ProfileContentFocusStateOne().isFocused)
                    viewModel.isPhoneNumberFocused(ProfileContentFocusStateTwo().isFocused)
                    // The picker flag is set last, after both focus setters have run.
                    viewModel.isDialogOpen(true)
                }
            }
        )
        TextField(
            value = viewModel.phoneNumber.collectAsState().value,
            state = viewModel.phoneNumberState.collectAsState().value,
            title = stringResource(R.string.onboarding_phone_label),
            onValueChange = { viewModel.setPhoneNumber(it) },
            onFocusChange = { viewModel.isPhoneNumberFocused(it.isFocused) }
        )
        // Edit mode shows Save and Cancel; otherwise a single Edit button switches edit mode on.
        if (isEdit) {
            // Save is disabled while isLoading is true, so no second update can be started from
            // here while one runs.
            Button(text = stringResource(R.string.profile_save_btn), isEnabled = !viewModel.isLoading.collectAsState().value) {
                viewModel.update()
            }
            Button(text = stringResource(R.string.cancel), type = Type.SECONDARY) { viewModel.cancel() }
        } else {
            Button(text = stringResource(R.string.profile_edit_btn)) { viewModel.isEditState(true) }
        }
        // Password change and sign-out are shown in both modes; sign-out calls onLogout directly,
        // without going through the view model.
        Button(text = stringResource(R.string.updatePassword_title), type = Type.SECONDARY) { viewModel.updatePassword() }
        Button(text = stringResource(R.string.profile_signOut_btn), type = Type.SECONDARY, onClick = onLogout)
        // Enabled according to isDeleteBtnEnabled; the confirmation dialog above appears once the
        // view model's isDeleteDialogOpen flag turns true.
        Button(
            text = stringResource(R.string.profile_delete_btn),
            isEnabled = viewModel.isDeleteBtnEnabled.collectAsState().value,
            type = Type.SECONDARY,
            onClick = ProfileDeleteClickOpenDialog(viewModel)
        )
    }
}
