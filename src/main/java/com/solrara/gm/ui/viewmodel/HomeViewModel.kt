/*
 * Loads events on creation and on each getEvents call. It first tries to refresh currentLocation,
 * then tags every event with its distance in miles from it and publishes the list nearest first.
 * Failures reach action as Action.Error, and isLoading turns false when the index flow ends.
 */
package com.solrara.gm.ui.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.address.GetAddressUseCase
import com.solrara.gm.domain.usecase.event.IndexUseCase
import com.solrara.gm.domain.usecase.location.GetUserLocationUseCase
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
class HomeViewModel(
    private val indexUseCase: IndexUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val getAddressUseCase: GetAddressUseCase
) : ViewModel() {

    /**
     * Null until the first successful load; error results leave it unchanged.
     */
    private val _events = MutableStateFlow<List<Event>?>(null)
    val events: StateFlow<List<Event>?> = _events.asStateFlow()

    /**
     * Starts true so the screen shows loading before the init fetch finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * With no replay, an error emitted while nothing collects is dropped.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    // Defaults to the geographic center of the contiguous United States
    var currentLocation: Location? = Location("").apply {
        latitude = 39.8283
        longitude = -98.5795
    }

    init {
        getEvents()
    }

    fun getEvents() {
        viewModelScope.launch {
            // The device's last location when it can be had; on failure the default stays.
            getUserLocationUseCase().onSuccess { currentLocation = it }
            // onCompletion sits before catch, so isLoading is cleared whether the flow ends
            // normally or by exception.
            indexUseCase()
                .onCompletion { _isLoading.value = false }
                .catch { exception -> _action.emit(Action.Error(exception.message)) }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // Distances are measured from currentLocation, either as set above or
                            // left at the default. For example, an event at the same point as that
                            // location gets 0.0.
                            val itemsWithDistances = result.data.data.map { event ->
                                val distanceMiles = calculateDistanceMiles(
                                    currentLocation!!.latitude, currentLocation!!.longitude,
                                    event.addressLatitude.toDouble(), event.addressLongitude.toDouble()
                                )
                                // copy leaves the use case's events unchanged, and sortedBy is
                                // ascending, so 2.5 miles lists before 10.0.
                                event.copy(distanceFromCurrentLocation = distanceMiles)
                            }.sortedBy { it.distanceFromCurrentLocation }

                            _events.value = itemsWithDistances
                        }
                        is Result.Error -> {
                            _action.emit(Action.Error(result.error.getFormattedMessage()))
                        }
                    }
                }
        }
    }

    /**
     * distanceBetween writes meters into results[0]; dividing by 1609.344 gives miles, so 16093.44
     * m becomes 10.0.
     */
    private fun calculateDistanceMiles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return (results[0] / 1609.344) // Convert meters to miles
    }
}
