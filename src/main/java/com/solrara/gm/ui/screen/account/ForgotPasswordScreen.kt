/*
 * Implements the screen where a user asks for a password reset email. ForgotPasswordScreen gets a
 * ForgotPasswordViewModel from Koin, seeded with the decoded initial email. It turns the view
 * model's one-shot actions into toasts and navigation, and passes its email, field-state and
 * enabled flows into the stateless ForgotPasswordScreenContent. The content's button callback
 * checks the address format on the device before asking the view model to recover the account. A
 * preview renders the content with the shared component defaults.
 */
package com.solrara.gm.ui.screen.account

import android.net.Uri
import android.util.Patterns
import android.widget.Toast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.solrara.gm.R
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.ButtonPreviewDefault
import com.solrara.gm.ui.components.Header
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.components.TextField
import com.solrara.gm.ui.components.TextFieldPreviewDefault
import com.solrara.gm.ui.ext.asSpanStyle
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.header1
import com.solrara.gm.ui.viewmodel.ForgotPasswordViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ForgotPasswordScreen(
    initEmail: String,
    viewModel: ForgotPasswordViewModel = koinViewModel(parameters = { parametersOf(Uri.decode(initEmail)) }),
    navController: NavHostController
) {
    val context = LocalContext.current

    // Keying on Unit starts the collector once, when the screen enters composition, and cancels it
    // when the screen leaves. Recompositions do not restart it, so each action is handled by a
    // single collector.
    LaunchedEffect(Unit) {
        // collect suspends for the whole life of the effect and handles actions in the order the
        // view model emits them.
        viewModel.action.collect { action ->
            when (action) {
                is Action.Error -> context.errorToast(action.message)
                is Action.Navigate -> {
                    // Navigate is emitted only once the reset mail was accepted.
                    Toast
                        .makeText(
                            context,
                            "Password reset email sent. Please check your inbox.",
                            Toast.LENGTH_SHORT
                        )
                        .show()
                    // The toast is shown first, and because the system displays toasts, the
                    // message stays on screen after navigation has left this screen.
                    navController.navigate(action.route)
                }
            }
        }
    }

    // Each collectAsState re-reads its flow on every emission, which recomposes the content with
    // the new value.
    val email by viewModel.email.collectAsState()
    val emailState by viewModel.emailState.collectAsState()
    // The enabled flag only controls whether the button can be pressed; an enabled press still
    // goes through the format check below.
    val isButtonEnabled by viewModel.isEnabled.collectAsState()

    ForgotPasswordScreenContent(
        email = email,
        emailState = emailState,
        onEmailValueChange = viewModel::setEmail,
        onEmailFocusChange = { viewModel.isEmailFocused(it.isFocused) },
        isButtonEnabled = isButtonEnabled,
        onButtonClick = {
            if (Patterns.EMAIL_ADDRESS.matcher(email.text).matches()) {
                // The outcome arrives through the collector above: the success toast with the
                // Navigate back to login, or an Action.Error.
                viewModel.recover()
            } else {
                // A malformed address such as "user@" fails Patterns.EMAIL_ADDRESS, so recover()
                // is never called and only this toast appears.
                context.errorToast("Please enter a valid email address")
            }
        }
    )
}

/**
 * Takes all values and callbacks as parameters and holds no view model, so the preview and the
 * screen can both drive it.
 */
@Composable
fun ForgotPasswordScreenContent(
    email: TextFieldValue,
    emailState: State,
    onEmailValueChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (FocusState) -> Unit,
    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit
) {
    // The outer column scrolls vertically, so the header, text, field and button stay reachable
    // when they are taller than the available height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing24),
    ) {
        Header()

        val title = stringResource(R.string.forgotPassword_title)
        val description = stringResource(R.string.forgotPassword_description)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(top = spacing48),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and description share one Text, separated by a newline and each given its own
            // span style in DeepGrey, so both lines are centered as a single block.
            Text(
                text = buildAnnotatedString {
                    withStyle(header1.copy(DeepGrey).asSpanStyle()) { append(title) }
                    append("\n")
                    withStyle(content1.copy(DeepGrey).asSpanStyle()) { append(description) }
                },
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(spacing48))

            val emailLabel = stringResource(R.string.forgotPassword_email_label)
            val emailHint = stringResource(R.string.forgotPassword_email_hint)
            // The Email keyboard type brings up an email keyboard, and the field reports both text
            // and focus changes back to the caller.
            TextField(
                value = email,
                state = emailState,
                title = emailLabel,
                hint = emailHint,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
                ),
                onValueChange = onEmailValueChange,
                onFocusChange = onEmailFocusChange
            )

            Spacer(Modifier.height(spacing48))

            val buttonText = stringResource(R.string.forgotPassword_btn)
            // The button fills the width at a fixed 50dp height, and its enabled state comes
            // entirely from isButtonEnabled.
            Button(modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
                text = buttonText,
                isEnabled = isButtonEnabled,
                onClick = onButtonClick
            )
        }
    }
}

/**
 * Renders the content with always-enabled button and the preview defaults from TextField and
 * Button, so it needs no view model or navigation.
 */
@Preview
@Composable
private fun ForgotPasswordScreenContentPreview() {
    ForgotPasswordScreenContent(
        email = TextFieldPreviewDefault.value,
        emailState = TextFieldPreviewDefault.state,
        onEmailValueChange = TextFieldPreviewDefault.onValueChange,
        onEmailFocusChange = TextFieldPreviewDefault.onFocusChange,
        isButtonEnabled = true,
        onButtonClick = ButtonPreviewDefault.onClick
    )
}
