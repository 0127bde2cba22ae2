/*
 * Builds the password-change screen, with a stateful composable wired to a Koin-injected view
 * model and a stateless layout underneath it. Each field's text, state and visibility flow down as
 * values, and edits, focus changes and eye-icon taps flow back up as lambdas into the view model.
 * One-shot actions from the view model are collected for as long as the screen stays composed and
 * become error toasts or navigation. The submit click checks the trimmed text locally before
 * asking the view model to update.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.ButtonPreviewDefault
import com.solrara.gm.ui.components.Side
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.components.TextField
import com.solrara.gm.ui.components.TextFieldPreviewDefault
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.ext.navigateWithPopUp
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.viewmodel.UpdatePasswordViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Collects the view model's state and passes it down to the stateless content. It also validates
 * the current, new and confirmation passwords before asking the view model to update.
 */
@Composable
fun UpdatePasswordScreen(
    viewModel: UpdatePasswordViewModel = koinViewModel(),
    navController: NavHostController
) {
    val context = LocalContext.current
    // The key is Unit and never changes, so the collector starts once when the screen enters
    // composition and is cancelled when it leaves; recompositions do not restart it, so an action
    // is not handled twice by parallel collectors.
    LaunchedEffect(Unit) {
        // Error actions show their message in a toast, and Navigate actions pass their route to
        // navigateWithPopUp on the screen's controller.
        viewModel.action.collect { action ->
            when (action) {
                is Action.Error -> context.errorToast(action.message)
                is Action.Navigate -> navController.navigateWithPopUp(action.route)
            }
        }
    }

    // The no-argument collectAsState reads a StateFlow's current value and recomposes the screen
    // whenever the view model publishes a new one.
    val pass by viewModel.pass.collectAsState()
    val passState by viewModel.passState.collectAsState()
    val isPassVisible by viewModel.isPassVisible.collectAsState()
    // A plain lambda here and the function references used for the other two fields behave the
    // same, since each is a () -> Unit that calls the matching toggle.
    val passOnIconClick = { viewModel.togglePassVisibility() }
    val passOnValueChange: (TextFieldValue) -> Unit = { viewModel.setPass(it) }
    // Only the isFocused flag is forwarded, so the view model never sees the rest of FocusState.
    val passOnFocusChange: (FocusState) -> Unit = { viewModel.isPassFocused(it.isFocused) }

    val newPass by viewModel.newPass.collectAsState()
    val newPassState by viewModel.newPassState.collectAsState()
    val isNewPassVisible by viewModel.isNewPassVisible.collectAsState()
    val newPassOnIconClick = viewModel::toggleNewPassVisibility
    val newPassOnValueChange: (TextFieldValue) -> Unit = { viewModel.setNewPass(it) }
    val newPassOnFocusChange: (FocusState) -> Unit = { viewModel.isNewPassFocused(it.isFocused) }

    val confirmPass by viewModel.confirmPass.collectAsState()
    val confirmPassState by viewModel.confirmPassState.collectAsState()
    val isConfirmPassVisible by viewModel.isConfirmPassVisible.collectAsState()
    val confirmPassOnIconClick = viewModel::toggleConfirmPassVisibility
    val confirmPassOnValueChange: (TextFieldValue) -> Unit = { viewModel.setConfirmPass(it) }
    val confirmPassOnFocusChange: (FocusState) -> Unit = { viewModel.isConfirmPassFocused(it.isFocused) }

    val isEnabled by viewModel.isEnabled.collectAsState()

    // These trimmed copies serve only the click checks below, and update() is called with none of
    // them. For example, a field holding "   " trims to "" and counts as blank.
    val current = pass.text.trim()
    val new = newPass.text.trim()
    val confirm = confirmPass.text.trim()

    UpdatePasswordScreenContent(
        pass, passState, isPassVisible, passOnIconClick, passOnValueChange, passOnFocusChange,
        newPass, newPassState, isNewPassVisible, newPassOnIconClick, newPassOnValueChange, newPassOnFocusChange,
        confirmPass, confirmPassState, isConfirmPassVisible, confirmPassOnIconClick, confirmPassOnValueChange, confirmPassOnFocusChange,
        isEnabled
    ) {
        // Checks run in this order and stop at the first failure, so one click shows at most one
        // toast. A blank current password is reported first, then a blank new password before a
        // blank confirmation.
        when {
            current.isEmpty() -> context.errorToast("Please enter your current password")
            new.isEmpty() -> context.errorToast("Please enter a new password")
            confirm.isEmpty() -> context.errorToast("Please confirm your new password")
            // Compares the trimmed strings case-sensitively, so "abc1 " and "abc1" match but
            // "Abc1" and "abc1" do not.
            new != confirm -> context.errorToast("Passwords do not match")
            else -> viewModel.update()
        }
    }
}

/**
 * Stateless layout that takes every value and callback as a parameter, so the preview below can
 * render it without a view model.
 */
@Composable
private fun UpdatePasswordScreenContent(
    pass: TextFieldValue,
    passState: State,
    isPassVisible: Boolean,
    passOnIconClick: () -> Unit,
    passOnValueChange: (TextFieldValue) -> Unit,
    passOnFocusChange: (FocusState) -> Unit,
    newPass: TextFieldValue,
    newPassState: State,
    isNewPassVisible: Boolean,
    newPassOnIconClick: () -> Unit,
    newPassOnValueChange: (TextFieldValue) -> Unit,
    newPassOnFocusChange: (FocusState) -> Unit,
    confirmPass: TextFieldValue,
    confirmPassState: State,
    isConfirmPassVisible: Boolean,
    confirmPassOnIconClick: () -> Unit,
    confirmPassOnValueChange: (TextFieldValue) -> Unit,
    confirmPassOnFocusChange: (FocusState) -> Unit,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The three fields stack top to bottom in a fixed order of current, new and confirmation,
    // under a centred title and above the button.
    Column(Modifier.padding(horizontal = spacing16)) {
        Spacer(Modifier.height(spacing48))

        Text(
            stringResource(R.string.updatePassword_title),
            Modifier.align(Alignment.CenterHorizontally),
            style = header4
        )

        Spacer(Modifier.height(spacing24))

        val passLabel = stringResource(R.string.updatePassword_currentPassword_label)
        val passHint = stringResource(R.string.updatePassword_currentPassword_hint)
        // Shows the slashed eye while the text is visible and the open eye while it is masked, so
        // the icon reflects the toggle state.
        val passIcon = if (isPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye
        // Requests a password keyboard and a Next action key; the same options are built
        // separately for each of the three fields.
        val passKeyboardOptions = KeyboardOptions.Default
            .copy(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
        // Masking changes only what is drawn, while the TextFieldValue passed back through
        // onValueChange still holds the plain text.
        val passVisualTransformation = if (isPassVisible) VisualTransformation.None else PasswordVisualTransformation()

        // The icon is placed on the right through Side.RIGHT, and tapping it calls the visibility
        // toggle passed in from the screen.
        TextField(
            pass, passState, passLabel, passHint, passIcon, Side.RIGHT,
            passOnIconClick, passOnValueChange, passOnFocusChange,
            keyboardOptions = passKeyboardOptions,
            visualTransformation = passVisualTransformation
        )

        Spacer(Modifier.height(spacing24))

        val newPassLabel = stringResource(R.string.updatePassword_newPassword_label)
        val newPassHint = stringResource(R.string.updatePassword_newPassword_hint)
        // Uses the same icon choice as the current-password field, driven by this field's own
        // visibility flag.
        val newPassIcon = if (isNewPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye
        val newPassKeyboardOptions = KeyboardOptions.Default
            .copy(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
        // Switches between plain and masked display from this field's own flag, so each field can
        // be revealed independently of the others.
        val newPassVisualTransformation = if (isNewPassVisible) VisualTransformation.None else PasswordVisualTransformation()

        TextField(
            newPass, newPassState, newPassLabel, newPassHint, newPassIcon, Side.RIGHT,
            newPassOnIconClick, newPassOnValueChange, newPassOnFocusChange,
            keyboardOptions = newPassKeyboardOptions,
            visualTransformation = newPassVisualTransformation
        )

        Spacer(Modifier.height(spacing24))

        val confirmPassLabel = stringResource(R.string.updatePassword_confirmPassword_label)
        val confirmPassHint = stringResource(R.string.updatePassword_confirmPassword_hint)
        // Uses the same icon choice again, driven by the confirmation field's own visibility flag.
        val confirmPassIcon = if (isConfirmPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye
        val confirmPassKeyboardOptions = KeyboardOptions.Default
            .copy(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
        // Masks the confirmation text unless its own flag is set, independently of the other two
        // fields.
        val confirmPassVisualTransformation = if (isConfirmPassVisible) VisualTransformation.None else PasswordVisualTransformation()

        TextField(
            confirmPass, confirmPassState, confirmPassLabel, confirmPassHint, confirmPassIcon, Side.RIGHT,
            confirmPassOnIconClick, confirmPassOnValueChange, confirmPassOnFocusChange,
            keyboardOptions = confirmPassKeyboardOptions,
            visualTransformation = confirmPassVisualTransformation
        )

        Spacer(Modifier.height(spacing48))

        val btnText = stringResource(R.string.updatePassword_btn)
        // The button has a fixed 50dp height, its enabled flag comes from the view model's
        // isEnabled, and its onClick is the validation lambda built in UpdatePasswordScreen.
        Button(Modifier.height(50.dp), btnText, isEnabled, onClick = onClick)
    }
}

@Preview
@Composable
private fun UpdatePasswordScreenContentPreview() {
    // Renders all three fields with the same preview defaults, all masked through false visibility
    // flags, and the button enabled through true.
    UpdatePasswordScreenContent(
        TextFieldPreviewDefault.value, TextFieldPreviewDefault.state, false, TextFieldPreviewDefault.onIconClick,
        TextFieldPreviewDefault.onValueChange, TextFieldPreviewDefault.onFocusChange,
        TextFieldPreviewDefault.value, TextFieldPreviewDefault.state, false, TextFieldPreviewDefault.onIconClick,
        TextFieldPreviewDefault.onValueChange, TextFieldPreviewDefault.onFocusChange,
        TextFieldPreviewDefault.value, TextFieldPreviewDefault.state, false, TextFieldPreviewDefault.onIconClick,
        TextFieldPreviewDefault.onValueChange, TextFieldPreviewDefault.onFocusChange,
        true, ButtonPreviewDefault.onClick
    )
}
