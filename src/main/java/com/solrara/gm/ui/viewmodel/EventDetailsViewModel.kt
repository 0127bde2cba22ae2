/*
 * Shows one event. The event passed in is published at once, then replaced by the copy that
 * showUseCase fetches for the same id. The loading flag stays true until that fetch flow ends,
 * whether it completes or fails. Failures, thrown or returned as Result.Error, go out on action as
 * Action.Error.
 */
package com.solrara.gm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.event.ShowUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class EventDetailsViewModel(
    initEvent: Event,
    private val showUseCase: ShowUseCase
) : ViewModel() {
    private val _event: MutableStateFlow<Event> = MutableStateFlow(initEvent)
    val event: StateFlow<Event> = _event.asStateFlow()

    private val _isLoading = MutableStateFlow<Boolean>(true)
    val isLoading = _isLoading.asStateFlow()

    private val _action = MutableSharedFlow<Action>()

    /**
     * Actions emitted by this view model, such as errors.
     * The UI should collect them.
     */
    val action = _action.asSharedFlow()

    init {
        viewModelScope.launch {
            // onCompletion sits upstream of catch, so a thrown failure clears isLoading before the
            // error is emitted.
            val flow = showUseCase(initEvent.id)
                .onCompletion {
                    _isLoading.value = false
                }.catch {
                    _action.emit(Action.Error(it.message))
                }

            flow.collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // Keep the distance from the initially passed event.
                        result.data.data.distanceFromCurrentLocation = initEvent.distanceFromCurrentLocation
                        // The fetched object is changed before it is published, so collectors
                        // never see it without the carried-over distance.
                        _event.value = result.data.data
                    }

                    is Result.Error -> _action.emit(Action.Error(result.error.getFormattedMessage()))
                    else -> {
                    }
                }
            }
        }
    }
}
