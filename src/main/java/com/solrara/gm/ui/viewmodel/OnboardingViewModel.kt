/*
 * Drives the onboarding screen: name and date fields and the continue button come from three
 * injected slices by interface delegation, while phone number, dial code and country search live
 * here. One-off results such as errors and navigation go out through the action shared flow.
 * Calling continue disables the button, saves the display name to the signed-in user and merges a
 * profile record into the users collection, then navigates to Home or reports an error.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.ext.mapState
import com.solrara.gm.domain.usecase.dial_code.GetCountriesUseCase
import com.solrara.gm.domain.usecase.dial_code.GetDefaultDialCodeUseCase
import com.solrara.gm.domain.usecase.dial_code.GetIsoCodeUseCase
import com.solrara.gm.domain.util.Country
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.navigation.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.annotation.KoinViewModel

private const val COUNTRY_CODE_KEY = "custom:countryCode"

/**
 * Onboarding screen state. Name, date and button behaviour come from the injected slices through
 * delegation, and `continue` writes the finished profile.
 */
@KoinViewModel
class OnboardingViewModel internal constructor(
    private val onboardingNameViewModelSlice: OnboardingNameViewModelSliceImpl,
    private val onboardingDateViewModelSlice: OnboardingDateViewModelSliceImpl,
    private val onboardingButtonViewModelSlice: OnboardingButtonViewModelSliceImpl,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getDefaultDialCodeUseCase: GetDefaultDialCodeUseCase,
    private val getIsoCodeUseCase: GetIsoCodeUseCase
) : ViewModel(),
    OnboardingNameViewModelSlice by onboardingNameViewModelSlice,
    OnboardingDateViewModelSlice by onboardingDateViewModelSlice,
    OnboardingButtonViewModelSlice by onboardingButtonViewModelSlice,
    OnboardingActions {

    /**
     * With no replay or buffer, emit suspends until current collectors take the action and is lost
     * if none are collecting, so the screen must collect before triggering work.
     */
    private val _action = MutableSharedFlow<Action>()
    override val action: SharedFlow<Action> = _action.asSharedFlow()

    private val _isCCPDialogOpen = MutableStateFlow(false)
    val isCCPDialogOpen = _isCCPDialogOpen.asStateFlow()

    private val _query = MutableStateFlow(TextFieldValue())
    val query: StateFlow<TextFieldValue> = _query

    private val _dialCode = MutableStateFlow("")
    val dialCode: StateFlow<String> = _dialCode

    private val _phoneNumber = MutableStateFlow(TextFieldValue())
    val phoneNumber = _phoneNumber.asStateFlow()

    private val _countries = MutableStateFlow(listOf<Country>())
    val countries = _countries.asStateFlow()

    private val _isPhoneNumberFocused = MutableStateFlow(false)
    val isPhoneNumberFocused = _isPhoneNumberFocused.asStateFlow()

    /**
     * Re-mapped on every read: ACTIVE while the phone field is focused, DEFAULT otherwise.
     */
    val phoneNumberState: StateFlow<State>
        get() = _isPhoneNumberFocused.mapState(viewModelScope) { if (it) State.ACTIVE else State.DEFAULT }

    /**
     * The slices get viewModelScope before any of their derived flows can be read. The two loads
     * run independently: a failed dial-code lookup is ignored and leaves "", while a failed
     * country load emits an Error action.
     */
    init {
        onboardingNameViewModelSlice.set(viewModelScope)
        onboardingDateViewModelSlice.set(viewModelScope)
        viewModelScope.launch {
            getDefaultDialCodeUseCase().onSuccess { _dialCode.value = it }.onFailure { }
        }
        viewModelScope.launch {
            getCountriesUseCase("")
                .onSuccess { _countries.emit(it) }
                .onFailure { _action.emit(Action.Error()) }
        }
    }

    /**
     * Stores the typed keyword first so the search field updates, then replaces the country list
     * with the results for its text or emits an Error action on failure.
     */
    fun queryCountries(keyword: TextFieldValue) {
        viewModelScope.launch {
            _query.emit(keyword)
            getCountriesUseCase(keyword.text)
                .onSuccess { _countries.emit(it) }
                .onFailure { _action.emit(Action.Error()) }
        }
    }

    fun setDialCode(dialCode: String) {
        this._dialCode.value = dialCode
    }

    fun setPhoneNumber(number: TextFieldValue) {
        this._phoneNumber.value = number
    }

    fun isPhoneNumberFocused(value: Boolean) {
        this._isPhoneNumberFocused.value = value
    }

    fun isCCPDialogOpen(value: Boolean) {
        _isCCPDialogOpen.value = value
    }

    private val db = FirebaseFirestore.getInstance()

    /**
     * Runs in viewModelScope; the button is disabled before any work and re-enabled in finally
     * once the profile save succeeds or throws.
     */
    override fun `continue`() {
        viewModelScope.launch {
            isEnabled(false)

            val user = FirebaseAuth.getInstance().currentUser

            if (user == null) {
                _action.emit(Action.Error("User not logged in."))
                return@launch
            }

            // All values are snapshots of the current flows, taken before the network calls, so
            // edits made during saving are not included.
            val firstname = firstName.value.text
            val lastname = lastName.value.text
            val dob = onboardingDateViewModelSlice.dateFormatted.value
            // Only one leading zero is dropped: dial code "+44" with "07911123456" gives
            // "+447911123456", and an empty dial code leaves just the trimmed number.
            val phoneNumber = dialCode.value + phoneNumber.value.text.removePrefix("0")

            try {
                user.updateProfile(
                    UserProfileChangeRequest.Builder()
                        .setDisplayName(firstname)
                        .build()
                ).await()

                // One timestamp fills both createdAt and updatedAt so they match exactly in this
                // write.
                val now = Timestamp.now()

                val userOnboardedData = mutableMapOf(
                    "uid" to user.uid,
                    "email" to (user.email ?: ""),
                    "emailVerified" to user.isEmailVerified,
                    "firstname" to firstname,
                    "lastname" to lastname,
                    "group" to "client",
                    "phoneNumber" to phoneNumber,
                    "dob" to (dob ?: ""),
                    "createdAt" to now,
                    "updatedAt" to now,
                )

                // Keyed by the user's uid; merge keeps any existing fields of that document that
                // are not in this map.
                db.collection("users")
                    .document(user.uid)
                    .set(userOnboardedData, SetOptions.merge())
                    .await()

                _action.emit(Action.Navigate(Screen.Home.route))
            } catch (e: Exception) {
                // Any failure from the profile update or the write ends here, with a generic
                // message when the exception has none.
                _action.emit(Action.Error(e.message ?: "Something went wrong"))
            } finally {
                isEnabled(true)
            }
        }
    }

    private fun getPhoneAuthCredential(phoneNumber: String): PhoneAuthCredential {
        throw NotImplementedError("PhoneAuthCredential must be created after OTP verification")
    }

}
