/*
 * Backs the profile screen: it loads the signed-in user's Firestore document from the "users"
 * collection into the delegated name, date and phone slices, writes edits back to the Firebase
 * Auth display name and the same document, and deletes the account. Each slice gets viewModelScope
 * and the shared edit flag in init before the first refreshProfile writes into it. isLoading
 * brackets loading and saving, and action carries one-shot navigation and error events to the
 * screen. cancel re-runs the load so unsaved edits are replaced by stored values.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.solrara.gm.data.network.common.SessionCache
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.auth.DeleteUserUseCase
import com.solrara.gm.ui.navigation.Screen
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.annotation.KoinViewModel

/**
 * Members of the three slice interfaces, such as name, setName, dateFormatted and phoneNumber, are
 * forwarded to the injected instances, which are also kept as fields so init can call their set
 * methods.
 */
@KoinViewModel
class ProfileViewModel(
    private val profileNameViewModelSlice: ProfileNameViewModelSliceImpl,
    private val profileDateViewModelSlice: ProfileDateViewModelSliceImpl,
    private val profilePhoneViewModelSlice: ProfilePhoneViewModelSliceImpl,
    private val deleteUserUseCase: DeleteUserUseCase
) : ViewModel(),
    ProfileNameViewModelSlice by profileNameViewModelSlice,
    ProfileDateViewModelSlice by profileDateViewModelSlice,
    ProfilePhoneViewModelSlice by profilePhoneViewModelSlice {

    private val auth = FirebaseAuth.getInstance()
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Without replay or buffer, an event emitted while nothing collects is dropped rather than
     * stored.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    private val _isEditState = MutableStateFlow(false)
    val isEditState = _isEditState.asStateFlow()
    fun isEditState(value: Boolean) {
        _isEditState.value = value
    }

    private val _isDeleteBtnEnabled = MutableStateFlow(true)
    val isDeleteBtnEnabled = _isDeleteBtnEnabled.asStateFlow()
    fun isDeleteBtnEnabled(value: Boolean) {
        _isDeleteBtnEnabled.value = value
    }

    private val _isDeleteDialogOpen = MutableStateFlow(false)
    val isDeleteDialogOpen = _isDeleteDialogOpen.asStateFlow()
    fun isDeleteDialogOpen(value: Boolean) {
        _isDeleteDialogOpen.value = value
    }

    private val _email = MutableStateFlow("")
    val email = _email.asStateFlow()

    private val db = FirebaseFirestore.getInstance()

    init {
        // These set calls must stay ahead of refreshProfile, which pushes loaded values into the
        // slices.
        profileNameViewModelSlice.set(viewModelScope)
        profileNameViewModelSlice.set(isEditState)
        profileDateViewModelSlice.set(viewModelScope)
        profileDateViewModelSlice.set(isEditState)
        profilePhoneViewModelSlice.set(viewModelScope)
        profilePhoneViewModelSlice.set(isEditState)

        refreshProfile()
    }

    fun refreshProfile() {
        // Email comes from the session cache, not Firestore; it is set even without an auth user,
        // and a null cached email leaves the previous value.
        SessionCache.user?.email?.let { email ->
            _email.value = email
        }
        viewModelScope.launch {
            _isLoading.value = true
            // Without a signed-in user, loading is cleared and the fields keep their current
            // values.
            val user = auth.currentUser ?: run {
                _isLoading.value = false
                return@launch
            }

            // fetch user doc from Firestore; a failed fetch is shown and clears loading
            val doc = try {
                db.collection("users").document(user.uid).get().await()
            } catch (e: Exception) {
                _action.emit(Action.Error(e.message ?: "Profile could not be loaded"))
                _isLoading.value = false
                return@launch
            }

            val firstName = doc.getString("firstname") ?: ""
            val lastName  = doc.getString("lastname")  ?: ""

            // Blank parts are dropped before joining, so firstname "Ana" with no lastname gives
            // "Ana" with no trailing space.
            setName(
                TextFieldValue(
                    listOf(firstName, lastName)
                        .filter { it.isNotBlank() }
                        .joinToString(" ")
                )
            )

            doc.getString("dob")?.let { dobStr ->
                try {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    // The date is taken as local midnight in the device zone, so "2000-01-31"
                    // becomes the epoch millis of that midnight; an unparsable string is ignored
                    // and the previous date stays.
                    val millis = LocalDate.parse(dobStr, formatter)
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
                    setDate(millis)
                } catch (_: Exception) { }
            }

            // With none stored, the field is emptied, so a cancelled edit does not stay.
            setPhoneNumber(TextFieldValue(doc.getString("phoneNumber").orEmpty()))

            _isLoading.value = false
        }
    }

    fun update() {
        viewModelScope.launch {
            _isLoading.value = true

            val user = auth.currentUser ?: run {
                _isLoading.value = false
                return@launch
            }
            try {
                // Splitting on single spaces: "Ana Maria Lopez" gives firstname "Ana" and lastname
                // "Maria Lopez"; a blank name gives firstname "".
                val parts = name.value.text.trim().split(" ")
                val firstname = parts.firstOrNull().orEmpty()
                val lastname = parts.drop(1).joinToString(" ")
                val phone = phoneNumber.value.text
                val dob = dateFormatted.value

                // Update auth profile
                user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(firstname).build()).await()

                // Update Firestore document
                val updates = mutableMapOf<String, String>().apply {
                    // Blank values are left out, and merge keeps the fields not sent, so clearing
                    // a field in the form does not remove it from the document.
                    if (firstname.isNotBlank()) put("firstname", firstname)
                    if (lastname.isNotBlank())  put("lastname", lastname)
                    if (phone.isNotBlank())     put("phoneNumber", phone)
                    if (!dob.isNullOrBlank()) put("dob", dob)
                }
                db.collection("users").document(user.uid).set(updates, SetOptions.merge()).await()
                // Edit mode ends only after both writes succeed; on failure the error is emitted
                // and the form stays editable.
                _action.emit(Action.Navigate(Screen.Profile.route))
                isEditState(false)
            } catch (e: Exception) {
                _action.emit(Action.Error(e.message ?: "Update failed"))
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun cancel() {
        isEditState(false)
        refreshProfile()
    }

    fun updatePassword() {
        viewModelScope.launch {
            _action.emit(Action.Navigate(Screen.UpdatePassword.route))
        }
    }

    /**
     * Deletes the current Firebase Auth user.
     */
    fun delete() {
        viewModelScope.launch {
            _isDeleteBtnEnabled.value = false
            try {
                // With no current user this step is skipped and the use case still runs; a failed
                // auth delete throws before the use case is reached.
                auth.currentUser?.delete()?.await()
                // The empty collector only drives the use case flow until it completes.
                deleteUserUseCase().collectLatest { }
                _action.emit(Action.Navigate(Screen.Account.route))
            } catch (e: Exception) {
                _action.emit(Action.Error(e.message ?: "Delete failed"))
            } finally {
                // The button is re-enabled whether deletion succeeded or failed.
                _isDeleteBtnEnabled.value = true
            }
        }
    }
}
