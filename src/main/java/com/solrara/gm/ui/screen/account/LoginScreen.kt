/*
 * Builds the sign-in screen in two layers: LoginScreen wires a LoginViewModel to the UI, and
 * LoginScreenContent draws that UI from plain values and callbacks. Field text, field states,
 * password visibility and the button's enabled flag come from the view model's state flows and are
 * read as snapshots on each recomposition. User events go back the other way, either to view model
 * setters or to navigation calls. One-shot results arrive on the view model's action stream, where
 * errors become toasts and navigation events are routed by destination. The login button checks
 * the email and password locally before asking the view model to log in, while Google and Facebook
 * sign-in go through the hosting activity.
 */
package com.solrara.gm.ui.screen.account

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solrara.gm.MainActivity
import com.solrara.gm.R
import com.solrara.gm.data.network.common.SessionCache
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
import com.solrara.gm.ui.navigation.withOptionalArg
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.AlternativeGrey
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.header1
import com.solrara.gm.ui.viewmodel.LoginViewModel
import org.koin.androidx.compose.koinViewModel

val imageClipOverflow = spacing4

@Composable
fun LoginScreen(
    viewModel: LoginViewModel = koinViewModel(),
    navController: NavHostController,
    onAuthComplete: () -> Unit
) {
    val context = LocalContext.current
    // Safe cast, so activity is null when the composition's context is not an Activity. The Google
    // and Facebook handlers below check for that instead of crashing.
    val activity = context as? Activity

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. A later recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel.action.collect { action ->
            when (action) {
                is Action.Error -> context.errorToast(action.message)
                is Action.Navigate -> {
                    // Both branches call onAuthComplete. Only when SessionCache already reports a
                    // logged-in user is this screen also popped off the back stack.
                    if (action.route == Screen.Home.route) {
                        if (!SessionCache.isUserLoggedIn())
                            onAuthComplete()
                        else {
                            onAuthComplete()
                            navController.popBackStack()
                        }
                    } else if (action.route.contains(Screen.Account.Onboarding.route))
                        navController.navigateWithPopUp(route = action.route)
                    else
                        navController.navigate(action.route)
                }
            }
        }
    }

    // collectAsState subscribes to each flow and reads its current value here, so any new emission
    // recomposes this function and passes fresh values down.
    val email = viewModel.email.collectAsState().value
    val emailState = viewModel.emailState.collectAsState().value
    val pass = viewModel.pass.collectAsState().value
    val passState = viewModel.passState.collectAsState().value
    val isPassVisible = viewModel.isPassVisible.collectAsState().value
    val isButtonEnabled = viewModel.isEnabled.collectAsState().value

    // LoginScreenContent gets only values and lambdas, so it can render without a view model, as
    // the preview at the end does.
    LoginScreenContent(
        context = context,
        email = email,
        emailState = emailState,

        onEmailValueChange = viewModel::setEmail,
        onEmailFocusChange = { viewModel.isEmailFocused(it.isFocused) },
        pass = pass,
        passState = passState,
        isPassVisible = isPassVisible,
        onPassIconClick = viewModel::togglePassVisibility,
        onPassValueChange = viewModel::setPass,
        onPassFocusChange = { viewModel.isPassFocused(it.isFocused) },
        isButtonEnabled = isButtonEnabled,

        onButtonClick = {
            val emailVal = email.text.trim()
            val passVal = pass.text

            when {
                emailVal.isEmpty() -> context.errorToast("Email is required")
                // Patterns.EMAIL_ADDRESS is Android's built-in email regex; matches() requires the
                // whole trimmed string to fit it.
                !Patterns.EMAIL_ADDRESS.matcher(emailVal).matches() ->
                    context.errorToast("Enter a valid email")
                passVal.isEmpty() -> context.errorToast("Password is required")
                else -> viewModel.logIn()
            }
        },
        onRegisterButtonClick = {
            navController.navigate(route = Screen.Account.Register.route)
        },
        onForgotPasswordButtonClick = {
            navController.navigate(
                route = Screen.Account.ForgotPassword.route.withOptionalArg(
                    "EMAIL", Uri.encode(email.text)
                )
            )
        },
        onGoogleClick = {
            if (activity != null) {
                // The activity is passed because the Google flow is started from it. When activity
                // is null the click silently does nothing.
                viewModel.signInWithGoogle(activity)
            }
        },
        onFacebookClick = {
            val main = activity as? MainActivity
            if (main != null) {
                // Any exception thrown while launching the Facebook flow is logged and shown as a
                // toast with its message, so a setup failure does not crash the screen.
                try {
                    Log.d("LoginScreen", "Setting up Facebook Sign In")
                    main.launchFacebookLogin()
                } catch (e: Exception) {
                    Log.e("LoginScreen", "Error setting up Facebook Sign In", e)
                    context.errorToast("Facebook Sign In setup failed: ${e.message}")
                }
            } else {
                // Reached when the host activity is missing or is some other Activity type,
                // because launchFacebookLogin exists only on MainActivity.
                Log.e("LoginScreen", "Activity is not MainActivity")
                context.errorToast("Cannot access MainActivity for Facebook Sign In")
            }
        })
}

/**
 * Stateless layout: every shown value arrives as a parameter and every user event leaves through a
 * callback, so it never changes state itself.
 */
@Composable
fun LoginScreenContent(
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
    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit,
    onRegisterButtonClick: (Int) -> Unit,
    onForgotPasswordButtonClick: (Int) -> Unit,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit
) {
    // verticalScroll comes before padding, so the 24dp top and bottom padding sits inside the
    // scrolled content and moves with it. This lets the form be reached on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing24)
    ) {

        // Placed outside the inner column, so the header does not get the 16dp horizontal padding
        // the form uses.
        Header()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing16)
                .padding(top = spacing48),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and description share one centered Text: two spans with their own styles,
            // separated by a newline, so both lines follow the same alignment.
            Text(
                text = buildAnnotatedString {
                    withStyle(header1.copy(color = DeepGrey).asSpanStyle()) {
                        append(stringResource(R.string.login_title))
                    }
                    append("\n")
                    withStyle(content1.copy(color = DeepGrey).asSpanStyle()) {
                        append(stringResource(R.string.login_description))
                    }
                },
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(spacing48))

            // The email keyboard layout is requested with ImeAction.Next, while the password field
            // below uses Done.
            TextField(
                value = email,
                state = emailState,
                title = stringResource(R.string.login_email_label),
                hint = stringResource(R.string.login_email_hint),
                onValueChange = onEmailValueChange,
                onFocusChange = onEmailFocusChange,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )

            Spacer(modifier = Modifier.height(spacing24))

            // isPassVisible drives both the trailing icon (eye_slash when shown, eye when masked)
            // and the masking transformation. A tap on the icon calls back to flip the flag in the
            // caller.
            TextField(
                value = pass,
                state = passState,
                title = stringResource(R.string.login_password_label),
                hint = stringResource(R.string.login_password_hint),
                iconRes = if (isPassVisible) R.drawable.ic_eye_slash else R.drawable.ic_eye,
                iconSide = Side.RIGHT,
                onValueChange = onPassValueChange,
                onFocusChange = onPassFocusChange,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                onIconClick = onPassIconClick,
                visualTransformation = if (isPassVisible) VisualTransformation.None else PasswordVisualTransformation()
            )

            Spacer(modifier = Modifier.height(spacing8))

            // ClickableText passes the tapped character offset as an Int, which is why
            // onForgotPasswordButtonClick is typed (Int) -> Unit; LoginScreen's lambda ignores it.
            // align(End) right-aligns the link inside the otherwise centered column.
            ClickableText(
                text = AnnotatedString(stringResource(R.string.login_forgotPassword_btn)),
                style = content1.copy(color = Blue, fontStyle = FontStyle.Italic),
                modifier = Modifier.align(Alignment.End),
                onClick = onForgotPasswordButtonClick
            )

            Spacer(modifier = Modifier.height(spacing24))

            // isEnabled comes from the view model's isEnabled flow, while the click handler still
            // runs its own empty and format checks before logging in.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                text = stringResource(R.string.login_btn),
                isEnabled = isButtonEnabled,
                onClick = onButtonClick
            )

            Spacer(modifier = Modifier.height(spacing24))

            // Divider with "Or"
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both dividers have weight 1f, so they split the width left after the "Or" label
                // equally, keeping the label centered.
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp
                )
                Text(
                    text = "Or",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.sign_in_with),
                color = DeepGrey,
                fontSize = 16.sp,
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(spacing16))

            // Centers two 50dp icon buttons with a 10dp gap between them. Their drawn content
            // comes from SocialLoginIcons.LoginScreen, and only the click callbacks are supplied
            // here.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.Center,
                verticalAlignment = Alignment.Top,

                ) {
                IconButton(
                    onClick = onGoogleClick,
                    modifier = Modifier
                        .size(50.dp),
                    content = SocialLoginIcons.LoginScreen.googleIcon
                )

                Spacer(modifier = Modifier.width(10.dp))

                IconButton(
                    onClick = onFacebookClick,
                    modifier = Modifier
                        .size(50.dp),
                    content = SocialLoginIcons.LoginScreen.facebookIcon
                )
            }

            Spacer(modifier = Modifier.height(spacing24))

            Text(
                text = stringResource(R.string.login_register_label),
                style = content1.copy(color = AlternativeGrey, fontStyle = FontStyle.Italic)
            )

            // Like the forgot-password link, the callback receives the tapped character offset,
            // and LoginScreen's handler ignores it.
            ClickableText(
                text = AnnotatedString(stringResource(R.string.login_register_btn)),
                style = content1.copy(color = Blue, fontStyle = FontStyle.Italic),
                onClick = onRegisterButtonClick
            )
        }
    }
}

/**
 * Renders the layout with shared preview defaults and no-op callbacks, so no view model,
 * navigation controller or activity is needed.
 */
@Preview
@Composable
private fun LoginScreenContentPreview() = LoginScreenContent(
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
    isButtonEnabled = true,
    onButtonClick = ButtonPreviewDefault.onClick,
    onRegisterButtonClick = {},
    onForgotPasswordButtonClick = {},
    onGoogleClick = {},
    onFacebookClick = {}
)
