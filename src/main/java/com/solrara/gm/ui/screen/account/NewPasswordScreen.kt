/*
 * Lets a user enter an emailed one-time code and a new password, confirmed twice, then submit it
 * or ask for the code again. NewPasswordScreen gets a NewPasswordViewModel from Koin, seeded with
 * the decoded email. It collects each of the view model's state flows and passes plain values and
 * callbacks to the stateless NewPasswordScreenContent, which only lays out the form. Input goes
 * back as view-model calls such as setOtp, setPass, the visibility toggles, update and getCode.
 * One-off results come back on the view model's action flow, which the screen turns into toasts or
 * navigation.
 */
package com.solrara.gm.ui.screen.account

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.Header
import com.solrara.gm.ui.components.OtpTextField
import com.solrara.gm.ui.components.Side
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.components.TextField
import com.solrara.gm.ui.components.TextFieldPreviewDefault
import com.solrara.gm.ui.components.ButtonPreviewDefault
import com.solrara.gm.ui.ext.asSpanStyle
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.header1
import com.solrara.gm.ui.viewmodel.NewPasswordViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun NewPasswordScreen(email: String, viewModel: NewPasswordViewModel = koinViewModel { parametersOf(Uri.decode(email)) }, navController: NavHostController) {

    // Read during composition because composition locals cannot be read inside the LaunchedEffect
    // coroutine that shows the toasts.
    val context = LocalContext.current

    // Keyed on Unit, so recomposition never restarts the collector. It starts once when the screen
    // enters composition and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        // Only Action.Error and Action.Navigate are handled; any other Action subtype passes
        // through without effect.
        viewModel.action.collect { action ->
            if (action is Action.Error)
                context.errorToast(action.message)
            else if (action is Action.Navigate)
                navController.navigate(action.route)
        }
    }

    // Each collectAsState call subscribes to one flow, so a change in any flow recomposes the
    // content with the new value. The focus callbacks forward only FocusState.isFocused. For "Get
    // code", ClickableText's character-offset argument is ignored, and the "Code resent" toast is
    // shown as soon as getCode returns, through errorToast.
    NewPasswordScreenContent(
        email = Uri.decode(email),

        otp = viewModel.otp.collectAsState().value,
        otpState = viewModel.otpState.collectAsState().value,
        onOtpValueChange = { viewModel.setOtp(it) },
        onOtpFocusChange = { viewModel.isOtpFocused(it.isFocused) },

        pass = viewModel.pass.collectAsState().value,
        passState = viewModel.passState.collectAsState().value,
        isPassVisible = viewModel.isPassVisible.collectAsState().value,
        onPassIconClick = { viewModel.togglePassVisibility() },
        onPassValueChange = { viewModel.setPass(it) },
        onPassFocusChange = { viewModel.isPassFocused(it.isFocused) },

        confirmPass = viewModel.confirmPass.collectAsState().value,
        confirmPassState = viewModel.confirmPassState.collectAsState().value,
        isConfirmPassVisible = viewModel.isConfirmPassVisible.collectAsState().value,
        onConfirmPassIconClick = { viewModel.toggleConfirmPassVisibility() },
        onConfirmPassValueChange = { viewModel.setConfirmPass(it) },
        onConfirmPassFocusChange = { viewModel.isConfirmPassFocused(it.isFocused) },

        isButtonEnabled = viewModel.isEnabled.collectAsState().value,
        onButtonClick = { viewModel.update() },
        onGetCodeButtonClick = { viewModel.getCode(); context.errorToast("Code resent") }
    )
}

/**
 * All state is hoisted into parameters, so this composable holds no state of its own and can be
 * driven by the screen or by the preview. Each field gets a value, a State, and value and focus
 * callbacks; the two password fields also get a visibility flag and an icon-click callback.
 */
@Composable
private fun NewPasswordScreenContent(
    email: String,
    otp: TextFieldValue,
    otpState: State,
    onOtpValueChange: (TextFieldValue) -> Unit,
    onOtpFocusChange: (FocusState) -> Unit,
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
    onGetCodeButtonClick: (Int) -> Unit
) {
    // The outer column fills the screen and scrolls vertically, so the form can still be reached
    // when it is taller than the space left.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing24)
    ) {
        Header()

        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(top = spacing48),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and description go into one annotated string so a single centred Text shows
            // both. They are split by a newline and styled with header1 and content1, each
            // recoloured DeepGrey. The description resource takes the decoded email as its format
            // argument.
            val description = buildAnnotatedString {
                withStyle(header1.copy(DeepGrey).asSpanStyle()) {
                    append(stringResource(R.string.newPassword_title))
                }
                append("\n")
                withStyle(content1.copy(DeepGrey).asSpanStyle()) {
                    append(stringResource(R.string.newPassword_description, email))
                }
            }

            Text(
                text = description,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(spacing48))

            // Code entry shows only what otpState and otp say; when to mark it valid or in error
            // is decided in the view model.
            OtpTextField(
                value = otp,
                state = otpState,
                title = stringResource(R.string.newPassword_otp_label),
                onValueChange = onOtpValueChange,
                onFocusChange = onOtpFocusChange,
            )

            Spacer(modifier = Modifier.height(spacing48))

            // The visibility flag drives both the icon and the masking. When the flag is true, the
            // field shows the eye-slash icon with no transformation; when it is false, it shows
            // the eye icon and PasswordVisualTransformation masks each character.
            // KeyboardType.Password asks the keyboard for password-style input.
            TextField(
                value = pass,
                state = passState,
                title = stringResource(R.string.newPassword_password_label),
                hint = stringResource(R.string.newPassword_password_hint),
                iconRes = if (isPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye,
                iconSide = Side.RIGHT,
                onIconClick = onPassIconClick,
                onValueChange = onPassValueChange,
                onFocusChange = onPassFocusChange,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = if (isPassVisible) VisualTransformation.None else PasswordVisualTransformation()
            )

            Spacer(modifier = Modifier.height(spacing24))

            // This field mirrors the password field but has its own visibility flag, so each field
            // can be revealed on its own. Its IME action is also Next.
            TextField(
                value = confirmPass,
                state = confirmPassState,
                title = stringResource(R.string.newPassword_confirmPassword_label),
                hint = stringResource(R.string.newPassword_confirmPassword_hint),
                iconRes = if (isConfirmPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye,
                iconSide = Side.RIGHT,
                onIconClick = onConfirmPassIconClick,
                onValueChange = onConfirmPassValueChange,
                onFocusChange = onConfirmPassFocusChange,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = if (isConfirmPassVisible) VisualTransformation.None else PasswordVisualTransformation()
            )

            Spacer(modifier = Modifier.height(spacing48))

            // The content does no validation itself; whether the button can be pressed comes only
            // from the view model's isEnabled flow.
            Button(
                isEnabled = isButtonEnabled,
                text = stringResource(R.string.newPassword_btn),
                onClick = onButtonClick
            )

            Spacer(modifier = Modifier.height(spacing24))

            // ClickableText reports the offset of the tapped character to onGetCodeButtonClick.
            // The text fills the width and is centred, so a tap anywhere on the text triggers the
            // callback.
            ClickableText(
                text = AnnotatedString(stringResource(R.string.newPassword_getCode_btn)),
                modifier = Modifier.fillMaxWidth(),
                onClick = onGetCodeButtonClick,
                style = content1.copy(Blue, textAlign = TextAlign.Center)
            )
        }
    }
}

/**
 * Renders the content with the shared TextFieldPreviewDefault and ButtonPreviewDefault values,
 * both visibility flags false and the button enabled, with no view model or navigation.
 */
@Preview(showSystemUi = true)
@Composable
private fun NewPasswordScreenContentPreview() {
    NewPasswordScreenContent(
        email = "example@company.com",
        otp = TextFieldPreviewDefault.value,
        otpState = TextFieldPreviewDefault.state,
        onOtpValueChange = TextFieldPreviewDefault.onValueChange,
        onOtpFocusChange = TextFieldPreviewDefault.onFocusChange,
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
        onGetCodeButtonClick = {}
    )
}
