/*
 * Builds the account registration screen as a stateful wrapper and a stateless layout.
 * RegisterScreen reads field values, validation states and toggles from RegisterViewModel's state
 * flows and passes them down, with callbacks that send edits, focus changes and clicks back to the
 * view model. It also listens on the view model's action flow for error toasts and navigation.
 * RegisterScreenContent only draws what it is given: an email field, two password fields with
 * show/hide icons, a privacy checkbox with a tappable policy line, the register button and a link
 * back to the previous screen. The register button runs local checks and calls register only when
 * they all pass.
 */
package com.solrara.gm.ui.screen.account

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.ButtonPreviewDefault
import com.solrara.gm.ui.components.Header
import com.solrara.gm.ui.components.Side
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.components.TextField
import com.solrara.gm.ui.components.TextFieldPreviewDefault
import com.solrara.gm.ui.ext.asSpanStyle
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.ext.navigateWithPopUp
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.withArg
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.AlternativeGrey
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.header1
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.viewmodel.RegisterViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point: the view model comes from Koin unless the caller passes one, while the nav
 * controller must be supplied so actions and links can move between destinations.
 */
@Composable
fun RegisterScreen(
    viewModel: RegisterViewModel = koinViewModel(),
    navController: NavHostController
) {
    // Captured here because the toast calls in the effect and the content run outside a composable
    // scope and cannot read LocalContext themselves.
    val context = LocalContext.current

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        // Collect suspends for the screen's lifetime, handling each emitted action in order; Error
        // shows its message as a toast and Navigate hands the route to navigateWithPopUp.
        viewModel.action.collect { action ->
            when (action) {
                is Action.Error -> context.errorToast(action.message)
                is Action.Navigate -> navController.navigateWithPopUp(action.route)
                else -> Unit  // Do nothing
            }
        }
    }

    // collectAsState without an initial value requires a StateFlow, so each of these reads the
    // flow's current value and recomposes the screen whenever it changes.
    val email by viewModel.email.collectAsState()
    val emailState by viewModel.emailState.collectAsState()

    val pass by viewModel.pass.collectAsState()
    // The State values drive how each TextField is drawn; they are set in the view model, partly
    // from the focus callbacks passed below.
    val passState by viewModel.passState.collectAsState()
    // Decides both the trailing icon and whether the password is masked in the content below.
    val isPassVisible by viewModel.isPassVisible.collectAsState()

    val confirmPass by viewModel.confirmPass.collectAsState()
    val confirmPassState by viewModel.confirmPassState.collectAsState()
    val isConfirmPassVisible by viewModel.isConfirmPassVisible.collectAsState()

    // Passed to the button as its enabled flag, on top of the local checks the button runs on
    // click.
    val isEnabled by viewModel.isEnabled.collectAsState()

    val isPrivacyChecked by viewModel.isPrivacyChecked.collectAsState()

    // Every lambda here only forwards to the view model or nav controller, which keeps
    // RegisterScreenContent free of state and usable in the preview.
    RegisterScreenContent(
        context = context,
        email = email,
        emailState = emailState,
        onEmailValueChange = { viewModel.setEmail(it) },
        onEmailFocusChange = { viewModel.isEmailFocused(it.isFocused) },

        pass = pass,
        passState = passState,
        isPassVisible = isPassVisible,
        onPassIconClick = { viewModel.togglePassVisibility() },
        onPassValueChange = { viewModel.setPass(it) },
        onPassFocusChange = { viewModel.isPassFocused(it.isFocused) },

        confirmPass = confirmPass,
        confirmPassState = confirmPassState,
        isConfirmPassVisible = isConfirmPassVisible,
        onConfirmPassIconClick = { viewModel.toggleConfirmPassVisibility() },
        onConfirmPassValueChange = { viewModel.setConfirmPass(it) },
        onConfirmPassFocusChange = { viewModel.isConfirmPassFocused(it.isFocused) },

        isButtonEnabled = isEnabled,
        onButtonClick = { viewModel.register() },

        isPrivacyChecked = isPrivacyChecked,
        onPrivacyCheckedChange = { checked ->
            viewModel.onPrivacyCheckedChange(checked)
        },

        onPrivacyPolicyClick = {
            val encodedRoute =
                Uri.encode(RetrofitClient.settings.getProperty("privacy_policy.url"))
            navController.navigate(Screen.Account.PdfWebViewer.route.withArg(encodedRoute))
        },

        onLoginButtonClick = { navController.popBackStack() }
    )
}

/**
 * Stateless layout: all values arrive as parameters and every user event leaves through a
 * callback, except the register button's local checks, which use the given context for toasts.
 */
@Composable
private fun RegisterScreenContent(
    context: Context,

    email: TextFieldValue,
    emailState: State,
    onEmailValueChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (FocusState) -> Unit,

    pass: TextFieldValue,
    passState: State,
    isPassVisible: Boolean,
    onPassIconClick: () -> Unit,
    onPassValueChange: (TextFieldValue) -> Unit,
    onPassFocusChange: (FocusState) -> Unit,

    confirmPass: TextFieldValue,
    confirmPassState: State,
    isConfirmPassVisible: Boolean,
    onConfirmPassIconClick: () -> Unit,
    onConfirmPassValueChange: (TextFieldValue) -> Unit,
    onConfirmPassFocusChange: (FocusState) -> Unit,

    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit,

    isPrivacyChecked: Boolean,
    onPrivacyCheckedChange: (Boolean) -> Unit,

    onPrivacyPolicyClick: (Int) -> Unit,
    onLoginButtonClick: (Int) -> Unit,
) {
    // The outer column scrolls vertically so the form stays reachable when the keyboard or a small
    // screen cuts the height; horizontal padding is zero here so the header can span the width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing24, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header()

        // Inner column adds the side padding and centres its children, so the form fields and
        // texts line up under the header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(top = spacing48),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title and description share one Text, split by a newline, so both lines are centred
            // together while each keeps its own span style.
            Text(
                text = buildAnnotatedString {
                    // header1 and content1 are text styles converted to span styles so they can be
                    // applied to parts of the annotated string.
                    withStyle(header1.copy(color = DeepGrey).asSpanStyle()) {
                        append(stringResource(R.string.register_title))
                    }
                    append("\n")
                    withStyle(content1.copy(color = DeepGrey).asSpanStyle()) {
                        append(stringResource(R.string.register_description))
                    }
                },
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(spacing48))

            // ImeAction.Next on each field moves the keyboard's action key to the next field
            // instead of submitting the form.
            TextField(
                value = email,
                state = emailState,
                title = stringResource(R.string.register_email_label),
                hint = stringResource(R.string.register_email_hint),
                onValueChange = onEmailValueChange,
                onFocusChange = onEmailFocusChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
            )

            Spacer(modifier = Modifier.height(spacing24))

            // The icon shows the slashed eye while the password is visible and the plain eye while
            // it is hidden; tapping it calls onPassIconClick, which flips the flag in the view
            // model.
            TextField(
                value = pass,
                state = passState,
                title = stringResource(R.string.register_password_label),
                hint = stringResource(R.string.register_password_hint),
                iconRes = if (isPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye,
                iconSide = Side.RIGHT,
                onIconClick = onPassIconClick,
                onValueChange = onPassValueChange,
                onFocusChange = onPassFocusChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                ),
                visualTransformation = if (isPassVisible) {
                    VisualTransformation.None  // Show password
                } else {
                    PasswordVisualTransformation()  // Default hide password
                }
            )

            Spacer(modifier = Modifier.height(spacing24))

            // Mirrors the password field but uses its own value, state and visibility flag, so
            // each field can be shown or hidden on its own.
            TextField(
                value = confirmPass,
                state = confirmPassState,
                title = stringResource(R.string.register_confirmPassword_label),
                hint = stringResource(R.string.register_confirmPassword_hint),
                iconRes = if (isConfirmPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye,
                iconSide = Side.RIGHT,
                onIconClick = onConfirmPassIconClick,
                onValueChange = onConfirmPassValueChange,
                onFocusChange = onConfirmPassFocusChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                ),
                visualTransformation = if (isConfirmPassVisible) {
                    VisualTransformation.None  // Show password
                } else {
                    PasswordVisualTransformation()  // Default hide password
                }
            )

            Spacer(modifier = Modifier.height(spacing16))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox holds no state of its own; it shows isPrivacyChecked and reports
                // taps through onPrivacyCheckedChange, so it only changes after the view model
                // updates that flag.
                Checkbox(
                    checked = isPrivacyChecked,
                    onCheckedChange = onPrivacyCheckedChange
                )

                // Only the last line is coloured orange, but the whole string is one
                // ClickableText.
                val privacyText = buildAnnotatedString {
                    append("By registering, you agree to Tablefare’s\n")
                    withStyle(style = SpanStyle(color = Orange)) {
                        append("Privacy policy")
                    }
                }

                // ClickableText passes the tapped character offset to onClick; the callbacks given
                // here ignore it, so a tap anywhere in the sentence, not just on the coloured
                // words, opens the policy.
                ClickableText(
                    text = privacyText,
                    style = content1.copy(color = DeepGrey),
                    onClick = onPrivacyPolicyClick
                )
            }

            Spacer(modifier = Modifier.height(spacing24))

            // The checks run in order and stop at the first failure, so one click shows at most
            // one toast; onButtonClick takes no arguments, so register works from the view model's
            // own values, not the trimmed ones here.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                text = stringResource(R.string.register_btn),
                isEnabled = isButtonEnabled,
                onClick = {
                    val emailValue   = email.text.trim()
                    val passValue    = pass.text
                    val confirmValue = confirmPass.text

                    // Email validations
                    if (emailValue.isEmpty()) {
                        context.errorToast("Email is required");       return@Button
                    }
                    if (!Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
                        context.errorToast("Enter a valid email");     return@Button
                    }

                    // Password validations
                    if (passValue.isEmpty()) {
                        // Passwords are not trimmed, so a password of only spaces passes this
                        // check and leading or trailing spaces count in the comparison below.
                        context.errorToast("Password is required");    return@Button
                    }
                    if (confirmValue.isEmpty()) {
                        context.errorToast("Please confirm your password"); return@Button
                    }
                    if (passValue != confirmValue) {
                        // Compared exactly, case and spaces included: "abc" against "abd" or "abc
                        // " stops here with this toast.
                        context.errorToast("Passwords do not match");  return@Button
                    }

                    // All checks passed → proceed with registration
                    onButtonClick()
                }
            )

            Spacer(modifier = Modifier.height(spacing24))

            // Plain label; only the ClickableText below reacts to taps.
            Text(text = stringResource(R.string.register_login_label),
                style = content1.copy(
                    color = AlternativeGrey,
                    fontStyle = FontStyle.Italic,
                )
            )

            // Its onClick, like the privacy text, ignores the offset; from RegisterScreen it pops
            // this screen off the back stack, returning to the destination that opened it.
            ClickableText(
                text = AnnotatedString(stringResource(R.string.register_login_btn)),
                style = content1.copy(
                    color = Blue,
                    fontStyle = FontStyle.Italic,
                ),
                onClick = onLoginButtonClick
            )
        }
    }
}

/**
 * Renders the layout alone with preview defaults, passwords masked, the button enabled and the
 * checkbox unchecked, so no view model or nav controller is needed.
 */
@Composable
@Preview(showBackground = true)
private fun RegisterScreenContentPreview() {
    RegisterScreenContent(
        context = LocalContext.current,

        email = TextFieldPreviewDefault.value,
        emailState = TextFieldPreviewDefault.state,
        onEmailValueChange = TextFieldPreviewDefault.onValueChange,
        onEmailFocusChange = TextFieldPreviewDefault.onFocusChange,

        pass = TextFieldPreviewDefault.value,
        passState = TextFieldPreviewDefault.state,
        isPassVisible = false,
        onPassIconClick = TextFieldPreviewDefault.onIconClick,
        onPassValueChange = TextFieldPreviewDefault.onValueChange,
        onPassFocusChange = TextFieldPreviewDefault.onFocusChange,

        confirmPass = TextFieldPreviewDefault.value,
        confirmPassState = TextFieldPreviewDefault.state,
        isConfirmPassVisible = false,
        onConfirmPassIconClick = TextFieldPreviewDefault.onIconClick,
        onConfirmPassValueChange = TextFieldPreviewDefault.onValueChange,
        onConfirmPassFocusChange = TextFieldPreviewDefault.onFocusChange,

        isButtonEnabled = true,
        onButtonClick = ButtonPreviewDefault.onClick,

        isPrivacyChecked = false,
        onPrivacyCheckedChange = {},
        onPrivacyPolicyClick = {},

        onLoginButtonClick = {}
    )
}
