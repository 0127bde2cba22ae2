/*
 * Builds the onboarding form, where a user enters a first and last name, picks a date from a
 * dialog, and gives a phone number with a dial code chosen from a searchable country list.
 * OnboardingScreen reads every value and flag from OnboardingViewModel as Compose state and wraps
 * view model calls in callbacks. It hands both to the stateless OnboardingScreenContent, which
 * only lays out fields and dialogs. Edits flow back up through those callbacks into the view
 * model, whose flows drive the next recomposition. One-off results arrive on the view model's
 * action flow and end in either the completion callback or an error message.
 */
package com.solrara.gm.ui.screen.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solrara.gm.R
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.util.Country
import com.solrara.gm.ui.components.Button
import com.solrara.gm.ui.components.DatePickerDialog
import com.solrara.gm.ui.components.DialCodePickerDialog
import com.solrara.gm.ui.components.Header
import com.solrara.gm.ui.components.PhoneNumberTextField
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.components.TextField
import com.solrara.gm.ui.components.TextFieldPreviewDefault
import com.solrara.gm.ui.ext.asSpanStyle
import com.solrara.gm.ui.ext.errorToast
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing32
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.header1
import com.solrara.gm.ui.viewmodel.OnboardingViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The view model defaults to one resolved through Koin, so callers normally pass only
 * onAuthComplete, which runs when the view model emits a navigate action.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel = koinViewModel(),
    onAuthComplete: () -> Unit
) {
    // The context is captured once per composition so both the action collector and the button
    // handler can show error messages.
    val context = LocalContext.current

    //Actions
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the screen enters composition and runs
        // until it leaves. Recomposition does not restart it. Navigate hands control to the caller
        // and Error passes its message to errorToast.
        viewModel.action.collect { action ->
            when (action) {
                is Action.Navigate -> onAuthComplete()
                is Action.Error -> context.errorToast(action.message)
            }
        }
    }

    //State
    val isEnabled by viewModel.isEnabled.collectAsState()
    // This flag belongs to the date picker; the dial code picker has its own flag on the next
    // state line, so the two dialogs open and close independently.
    val isDialogOpen by viewModel.isDialogOpen.collectAsState()

    val isCCPDialogOpen by viewModel.isCCPDialogOpen.collectAsState()

    // The formatted date string is wrapped in a fresh TextFieldValue on every recomposition,
    // carrying only text. That works because this screen gives the date field no value-change
    // callback, so no cursor or selection has to survive.
    val date = TextFieldValue(text = viewModel.dateFormatted.collectAsState().value)

    val firstNameState by viewModel.firstNameState.collectAsState()
    val firstName by viewModel.firstName.collectAsState()

    val lastNameState by viewModel.lastNameState.collectAsState()
    val lastName by viewModel.lastName.collectAsState()

    // The country list is shown in the dial code dialog exactly as the view model exposes it.
    // Typing in the dialog only reports the query through queryCountries.
    val queriedCountries by viewModel.countries.collectAsState()
    val query by viewModel.query.collectAsState()
    val dialCode by viewModel.dialCode.collectAsState()
    val phoneNumber by viewModel.phoneNumber.collectAsState()
    val phoneNumberState by viewModel.phoneNumberState.collectAsState()

    //Events
    val firstNameOnValueChange: (TextFieldValue) -> Unit = { value -> viewModel.setFirstName(value) }
    // Only the isFocused flag of the FocusState reaches the view model; the other FocusState
    // properties are dropped here and for the last name and phone fields.
    val firstNameOnFocusChange: (FocusState) -> Unit = { focus ->
        viewModel.isFirstNameFocused(focus.isFocused)
    }

    val lastNameOnValueChange: (TextFieldValue) -> Unit = { value -> viewModel.setLastName(value) }
    val lastNameOnFocusChange: (FocusState) -> Unit = { focus ->
        viewModel.isLastNameFocused(focus.isFocused)
    }

    // Clicking the date field opens the date dialog and dismissing closes it. A selection passes
    // the picker's Long value to setDate, which is what fills dateFormatted.
    val dateOnClick: () -> Unit = { viewModel.isDialogOpen(value = true) }
    val dateOnDismissRequest: () -> Unit = { viewModel.isDialogOpen(value = false) }
    val dateOnSelect: (date: Long) -> Unit = { date -> viewModel.setDate(date) }

    // The code is stored before the dialog is closed, so a single pick both updates the dial code
    // and dismisses the picker.
    val ccpDialCodeOnValueChange: (String) -> Unit = { code ->
        viewModel.setDialCode(code)
        //close dialog
        viewModel.isCCPDialogOpen(value = false)
    }
    val ccpQueryOnValueChange: (TextFieldValue) -> Unit = { value ->
        viewModel.queryCountries(value)
    }
    val ccpDialogOnDismissRequest: () -> Unit = { viewModel.isCCPDialogOpen(value = false) }
    val phoneNumberOnFocusChange: (FocusState) -> Unit =
        { focus -> viewModel.isPhoneNumberFocused(focus.isFocused) }
    val phoneNumberOnValueChange: (TextFieldValue) -> Unit = { value ->
        viewModel.setPhoneNumber(value)
    }
    val ccpDialogOnClick: () -> Unit = { viewModel.isCCPDialogOpen(value = true) }

    // Checks run in this order and only the first failing one shows a toast. Text is trimmed, so a
    // name of only spaces counts as empty. `continue`() is reached only when all four values are
    // present.
    val buttonOnClick: () -> Unit = {
        if (firstName.text.trim().isEmpty()) {
            context.errorToast("First Name is required")
        } else if (lastName.text.trim().isEmpty()) {
            context.errorToast("Last Name is required")
        } else if (viewModel.dateFormatted.value.isEmpty()) {
            context.errorToast("Please select a date")
        } else if (phoneNumber.text.trim().isEmpty()) {
            context.errorToast("Phone number is required")
        } else {
            viewModel.`continue`()
        }
    }

    // All state and callbacks are passed as plain values so the content composable never touches
    // the view model, which lets the preview at the end render it with fixed data.
    OnboardingScreenContent(
        firstName = firstName,
        firstNameState = firstNameState,
        lastName = lastName,
        lastNameState = lastNameState,
        phoneNumberState = phoneNumberState,
        onFirstNameValueChange = firstNameOnValueChange,
        onFirstNameFocusChange = firstNameOnFocusChange,
        onLastNameValueChange = lastNameOnValueChange,
        onLastNameFocusChange = lastNameOnFocusChange,
        date = date,
        onDateClick = dateOnClick,
        isDateDialogOpen = isDialogOpen,
        onDateDialogDismissRequest = dateOnDismissRequest,
        onDateDialogSelect = dateOnSelect,
        isButtonEnabled = isEnabled,
        onButtonClick = buttonOnClick,
        countries = queriedCountries,
        onPhoneNumberChange = phoneNumberOnValueChange,
        dialCode = dialCode,
        phoneNumber = phoneNumber,
        query = query,
        onDialCodeValueChange = ccpDialCodeOnValueChange,
        onQueryCountries = ccpQueryOnValueChange,
        isDialCodePickerDialogOpen = isCCPDialogOpen,
        onPhoneNumberFocusChange = phoneNumberOnFocusChange,
        onDCPDialogDismiss = ccpDialogOnDismissRequest,
        onDCPButtonClick = ccpDialogOnClick
    )
}

/**
 * Stateless layout of the form: every value it shows and every change it reports goes through its
 * parameters, and whether each dialog is drawn depends only on its Boolean flag.
 */
@Composable
private fun OnboardingScreenContent(
    firstName: TextFieldValue,
    firstNameState: State,
    lastName: TextFieldValue,
    lastNameState: State,
    phoneNumberState: State,
    onFirstNameValueChange: (TextFieldValue) -> Unit,
    onFirstNameFocusChange: (FocusState) -> Unit,
    onLastNameValueChange: (TextFieldValue) -> Unit,
    onLastNameFocusChange: (FocusState) -> Unit,
    date: TextFieldValue,
    onDateClick: () -> Unit,
    isDateDialogOpen: Boolean,
    onDateDialogDismissRequest: () -> Unit,
    onDateDialogSelect: (Long) -> Unit,
    isButtonEnabled: Boolean,
    onButtonClick: () -> Unit,
    countries: List<Country>,
    onPhoneNumberChange: (TextFieldValue) -> Unit,
    dialCode: String,
    phoneNumber: TextFieldValue,
    query: TextFieldValue,
    onDialCodeValueChange: (String) -> Unit,
    onQueryCountries: (TextFieldValue) -> Unit,
    isDialCodePickerDialogOpen: Boolean,
    onPhoneNumberFocusChange: (FocusState) -> Unit,
    onDCPDialogDismiss: () -> Unit,
    onDCPButtonClick: () -> Unit
) {
    // The dial code picker is composed only while its flag is true and appears and disappears
    // without animation, unlike the date dialog composed after the form.
    if (isDialCodePickerDialogOpen) {
        DialCodePickerDialog(
            query = query,
            countries = countries,
            onDialCodeValueChange = onDialCodeValueChange,
            onQueryCountries = onQueryCountries,
            onDismissRequest = onDCPDialogDismiss
        )
    }

    // The outer column scrolls vertically and carries the header. The inner column adds horizontal
    // padding and centers the form's children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing24)
    ) {
        Header()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = spacing16)
                .padding(top = spacing32),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and description share one centered Text, joined by a newline. Each part gets
            // its own span style, built from the header1 and content1 text styles recoloured to
            // DeepGrey.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        header1.copy(color = DeepGrey).asSpanStyle()
                    ) {
                        append(stringResource(id = R.string.onboarding_title))
                    }
                    append("\n")
                    withStyle(
                        content1.copy(color = DeepGrey).asSpanStyle()
                    ) {
                        append(stringResource(id = R.string.onboarding_description))
                    }
                },
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(spacing48))
            TextField(
                value = firstName,
                state = firstNameState,
                title = stringResource(id = R.string.onboarding_first_name_label),
                hint = stringResource(id = R.string.onboarding_first_name_hint),
                onValueChange = { value ->
                    if (value.text.length <= 30) {
                        // An edit that would make the text longer than 30 characters is dropped
                        // entirely and the field keeps its previous value. For example, a
                        // 30-character name plus one typed letter gives 31 and is ignored, and a
                        // pasted 40-character string is rejected rather than cut to 30.
                        onFirstNameValueChange(value)
                    }
                },
                onFocusChange = onFirstNameFocusChange,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            Spacer(modifier = Modifier.height(spacing24))
            TextField(
                value = lastName,
                state = lastNameState,
                title = stringResource(id = R.string.onboarding_last_name_label),
                hint = stringResource(id = R.string.onboarding_last_name_hint),
                onValueChange = { value ->
                    if (value.text.length <= 30) {
                        // Same 30-character rule as the first name: longer edits are discarded,
                        // not truncated.
                        onLastNameValueChange(value)
                    }
                },
                onFocusChange = onLastNameFocusChange,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )

            Spacer(modifier = Modifier.height(spacing24))
            // The date field always shows State.DEFAULT and has no value-change callback, so its
            // text changes only when the view model's formatted date changes after a picker
            // selection.
            TextField(
                value = date,
                state = State.DEFAULT,
                title = stringResource(id = R.string.onboarding_date_label),
                hint = stringResource(id = R.string.onboarding_date_hint),
                onClick = {
                    // Report the first name field as unfocused before opening the date dialog
                    onFirstNameFocusChange(
                        object : FocusState {

                            // A hand-built FocusState with every property false. The first name
                            // focus handler forwards only isFocused, so the view model receives
                            // false. The last name and phone fields get no such call.
                            override val isCaptured: Boolean
                                get() = false
                            override val isFocused: Boolean
                                get() = false

                            override val hasFocus: Boolean
                                get() = false
                        }
                    )
                    onDateClick()
                }
            )

            Spacer(modifier = Modifier.height(spacing24))
            // Unlike the name fields, the phone number has no length check here; every edit goes
            // straight to the view model. The dial code button opens the country picker.
            PhoneNumberTextField(
                value = phoneNumber,
                dialCode = dialCode,
                state = phoneNumberState,
                title = stringResource(id = R.string.onboarding_phone_label),
                hint = stringResource(id = R.string.onboarding_phone_hint),
                onPhoneNumberChange = onPhoneNumberChange,
                onFocusChange = onPhoneNumberFocusChange,
                onClickDialCodeButtonClick = onDCPButtonClick,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                )
            )

            Spacer(modifier = Modifier.height(spacing48))
            // The enabled flag comes from the view model's isEnabled. Even when enabled, a click
            // still runs the required-field checks in OnboardingScreen before continue is called.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                text = stringResource(id = R.string.onboarding_btn),
                isEnabled = isButtonEnabled,
                onClick = onButtonClick
            )
        }
    }

    // The date dialog stays composed while fading out after its flag turns false, then leaves
    // composition.
    AnimatedVisibility(isDateDialogOpen, enter = fadeIn(), exit = fadeOut()) {
        DatePickerDialog(onDismissRequest = onDateDialogDismissRequest, onSelect = onDateDialogSelect)
    }
}

/**
 * Renders the layout with TextFieldPreviewDefault values, an empty country list and a fixed dial
 * code of "+1". Both dialog flags are false, so neither dialog is drawn and all callbacks do
 * nothing.
 */
@Preview
@Composable
private fun OnboardingScreenContentPreview() {
    OnboardingScreenContent(
        firstName = TextFieldPreviewDefault.value,
        firstNameState = TextFieldPreviewDefault.state,
        lastName = TextFieldPreviewDefault.value,
        lastNameState = TextFieldPreviewDefault.state,
        onFirstNameValueChange = TextFieldPreviewDefault.onValueChange,
        onFirstNameFocusChange = TextFieldPreviewDefault.onFocusChange,
        onLastNameValueChange = TextFieldPreviewDefault.onValueChange,
        onLastNameFocusChange = TextFieldPreviewDefault.onFocusChange,
        isDateDialogOpen = false,
        date = TextFieldPreviewDefault.value,
        onDateClick = {},
        onDateDialogDismissRequest = {},
        onDateDialogSelect = {},
        isButtonEnabled = true,
        onButtonClick = {},
        countries = emptyList(),
        dialCode = "+1",
        onPhoneNumberChange = TextFieldPreviewDefault.onValueChange,
        phoneNumber = TextFieldPreviewDefault.value,
        query = TextFieldPreviewDefault.value,
        onDialCodeValueChange = {},
        onQueryCountries = {},
        onDCPDialogDismiss = {},
        onDCPButtonClick = {},
        onPhoneNumberFocusChange = {},
        phoneNumberState = TextFieldPreviewDefault.state,
        isDialCodePickerDialogOpen = false
    )
}
