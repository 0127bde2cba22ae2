/*
 * Holds the state of one order's details screen, with the vendor and order ids fixed when the view
 * model is built. On creation it starts collecting the order lookup and maps each successful
 * result into a UI model in order. Any other result leaves the last value in place. cancelOrder
 * runs the cancel flow, keeping the cancel button disabled while it runs, then sends one action:
 * navigate to the orders route on success, or show the error message on failure. The QR-code flag
 * is UI state that the caller sets.
 */
package com.solrara.gm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.order.CancelOrderUseCase
import com.solrara.gm.domain.usecase.order.GetOrderByIdUseCase
import com.solrara.gm.ui.mapper.OrderWithDetailsEntityMapper
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.ui_models.UiOrderDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class OrderDetailsViewModel (
    private val vendorId: String,
    private val orderId: String,
    private val getOrderByIdUseCase: GetOrderByIdUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase
) : ViewModel() {

    /**
     * Stays null until the first successful lookup arrives.
     */
    private val _order = MutableStateFlow<UiOrderDetails?>(null)
    val order: StateFlow<UiOrderDetails?> = _order.asStateFlow()

    private val _expandQRCode = MutableStateFlow(false)
    val expandQRCode: StateFlow<Boolean> = _expandQRCode.asStateFlow()

    /**
     * With no replay, an action emitted while nothing is collecting is dropped rather than kept
     * for a later subscriber.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    private val _isCancelOrderButtonEnabled = MutableStateFlow(true)
    val isCancelOrderButtonEnabled: StateFlow<Boolean> = _isCancelOrderButtonEnabled.asStateFlow()

    init {
        viewModelScope.launch {
            // This collection lives as long as viewModelScope, so every later success from the
            // lookup replaces the shown order.
            getOrderByIdUseCase(orderId = orderId, vendorId = vendorId).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        _order.value =
                            OrderWithDetailsEntityMapper.mapToUiOrderDetails(result.data)
                    }

                    else -> {}
                }
            }
        }
    }

    fun isCancelOrderButtonEnabled(value: Boolean) {
        _isCancelOrderButtonEnabled.value = value
    }

    fun expandQRCode(value: Boolean) {
        _expandQRCode.value = value
    }

    fun cancelOrder() {
        viewModelScope.launch {
            // onStart disables the button before the use case's flow starts. onCompletion
            // re-enables it whether the flow ends normally, throws or is cancelled.
            cancelOrderUseCase(orderId = orderId, vendorId = vendorId)
                .onStart { isCancelOrderButtonEnabled(false) }
                .onCompletion { isCancelOrderButtonEnabled(true) }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            _action.emit(
                                Action.Navigate(
                                    route = Screen.Orders.route
                                )
                            )
                        }

                        is Result.Error -> {
                            // The screen gets the message already formatted as text, not the error
                            // object.
                            _action.emit(
                                Action.Error(result.error.getFormattedMessage())
                            )
                        }

                        else -> {}
                    }
                }
        }
    }
}
