/*
 * Shows the email verification step: a composable connects a Koin-provided view model to a
 * stateless layout that renders a title, a description, a validate button and a resend-code link.
 * The view model's state flows are collected as Compose state and passed down, while taps travel
 * back up as lambdas that call validate or getCode. One-off actions from the view model are
 * collected in a launched effect and turned into toasts or navigation. A preview renders the
 * layout with preset values.
 */
package com.solrara.gm.ui.screen.account

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import com.solrara.gm.R
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.ButtonPreviewDefault
import com.solrara.gm.ui.components.Header
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.components.TextFieldPreviewDefault
import com.solrara.gm.ui.ext.asSpanStyle
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.ext.navigateWithPopUp
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.header1
import com.solrara.gm.ui.viewmodel.ValidateEmailViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The email and pass arguments are percent-decoded with Uri.decode before being handed to the view
 * model as Koin parameters, so it receives the plain strings; this default is used only when the
 * caller supplies no view model.
 */
@Composable
fun ValidateEmailScreen(
    email: String,
    pass: String,
    viewModel: ValidateEmailViewModel = koinViewModel { parametersOf(Uri.decode(email), Uri.decode(pass)) },
    navController: NavHostController,
    onAuthComplete: () -> Unit
) {
  val context = LocalContext.current

  // Keyed on Unit, the effect starts once when the screen enters composition and keeps collecting
  // until it leaves, so recompositions neither restart the collector nor replay actions. Action
  // kinds other than Error and Navigate are ignored.
  LaunchedEffect(Unit) {
    viewModel.action.collect { action ->
      when (action) {
        is Action.Error -> context.errorToast(action.message)
        is Action.Navigate -> {
          // Reaching home ends the auth flow; other routes are navigated to directly
          if (action.route == Screen.Home.route) {
            onAuthComplete()
          } else {
            navController.navigateWithPopUp(action.route)
          }
        }
        else -> Unit
      }
    }
  }

  // Each collectAsState reads the current flow value and recomposes when it changes, so the layout
  // only reflects the otp, its field state and whether the button is enabled.
  ValidateScreenContent(
    otp = viewModel.otp.collectAsState().value,
    otpState = viewModel.otpState.collectAsState().value,
    onOtpValueChange = { viewModel.setOtp(it) },
    onOtpFocusChange = { viewModel.isOtpFocused(it.isFocused) },
    isButtonEnabled = viewModel.isEnabled.collectAsState().value,
    onButtonClick = { viewModel.validate() },
    onGetCodeButtonClick = {
      viewModel.getCode { success ->
        if (success) {
          // getCode reports its outcome through this callback: true shows a resend confirmation
          // and false a failure message, both through the same toast helper.
          context.errorToast("Code resent")
        } else {
          context.errorToast("Failed to send verification email")
        }
      }
    }
  )
}

/**
 * The stateless ValidateEmailScreen Content, in this component we compose the UI of the ValidateEmailScreen
 * */
@Composable
fun ValidateScreenContent(
    otp: TextFieldValue,
    otpState: State,
    onOtpValueChange: (TextFieldValue) -> Unit,
    onOtpFocusChange: (FocusState) -> Unit,
    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit,
    onGetCodeButtonClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing24)
    ) {
        Header()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(top = spacing48),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Title and description share one centred Text, each appended under its own span style
          // built from the theme typography in DeepGrey, separated by a blank line.
          Text(
              text = buildAnnotatedString {
                withStyle(header1.copy(color = DeepGrey).asSpanStyle()) {
                  append(stringResource(R.string.validateEmail_title))
                }
                append("\n\n")
                withStyle(content1.copy(color = DeepGrey).asSpanStyle()) {
                  append(stringResource(R.string.validateEmail_description))
                }
              },
              textAlign = TextAlign.Center
          )

          Spacer(Modifier.height(spacing48))

          Spacer(modifier = Modifier.height(spacing48))

          val buttonText = stringResource(id = R.string.validateEmail_btn)
          // The enabled flag comes straight from the caller, which in the screen is the view
          // model's isEnabled state.
          Button(
              text = buttonText,
              isEnabled = isButtonEnabled,
              onClick = onButtonClick
          )

          Spacer(modifier = Modifier.height(spacing24))

          // ClickableText passes the character offset of the tap to onClick, which is why
          // onGetCodeButtonClick takes an Int. The screen's handler ignores that offset, so a tap
          // anywhere on the text requests a new code.
          ClickableText(
              text = AnnotatedString(stringResource(R.string.validateEmail_getCode_btn)),
              modifier = Modifier.fillMaxWidth(),
              style = content1.copy(color = Blue, textAlign = TextAlign.Center),
              onClick = onGetCodeButtonClick
          )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ValidateEmailScreenContentPreview() {
    // Uses the shared preview defaults for the field and button, and a resend handler that does
    // nothing.
    ValidateScreenContent(
        otp = TextFieldPreviewDefault.value,
        otpState = TextFieldPreviewDefault.state,
        onOtpValueChange = TextFieldPreviewDefault.onValueChange,
        onOtpFocusChange = TextFieldPreviewDefault.onFocusChange,
        isButtonEnabled = true,
        onButtonClick = ButtonPreviewDefault.onClick,
        onGetCodeButtonClick = { /* No action */ }
    )
}
