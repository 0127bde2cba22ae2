/*
 * Loads all orders when created and splits them by status into active and past lists, each exposed
 * as a StateFlow that stays null until the first successful result. loadOrders collects the use
 * case's flow with collectLatest, so each new Success replaces both lists from the same data. A
 * Result.Error, or an exception thrown by the flow, is sent on action as Action.Error and leaves
 * the lists as they were.
 */
package com.solrara.gm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.order.GetAllOrdersUseCase
import com.solrara.gm.ui.mapper.OrderWithDetailsEntityMapper
import com.solrara.gm.ui.ui_models.UiOrder
import com.solrara.gm.ui.ui_models.UiOrderStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * Orders still to be picked up are active; collected, cancelled and refunded ones are past.
 */
private val pastStatuses = setOf(UiOrderStatus.COLLECTED, UiOrderStatus.CANCELLED, UiOrderStatus.REFUNDED)

@KoinViewModel
class OrdersViewModel(
    private val getAllOrdersUseCase: GetAllOrdersUseCase,
) : ViewModel() {

    /**
     * Null until the first result arrives.
     */
    private val _activeOrders = MutableStateFlow<List<UiOrder>?>(null)
    val activeOrders: StateFlow<List<UiOrder>?> = _activeOrders.asStateFlow()

    private val _pastOrders = MutableStateFlow<List<UiOrder>?>(null)
    val pastOrders: StateFlow<List<UiOrder>?> = _pastOrders.asStateFlow()

    // With no replay, an error emitted while no screen is collecting is dropped rather than stored
    // for later collectors.
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    init {
        loadOrders()
    }

    fun loadOrders() {
        viewModelScope.launch {
            getAllOrdersUseCase()
                .catch { e -> _action.emit(Action.Error(e.message)) }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            val orders = result.data.map { OrderWithDetailsEntityMapper.mapToUiOrder(it) }
                            // The two filters are complementary, so each order lands in exactly
                            // one list: an order with status COLLECTED goes to past, and one whose
                            // status is outside pastStatuses goes to active.
                            _activeOrders.value = orders.filter { it.status !in pastStatuses }
                            _pastOrders.value = orders.filter { it.status in pastStatuses }
                        }

                        is Result.Error -> _action.emit(Action.Error(result.error.getFormattedMessage()))
                    }
                }
        }
    }
}
