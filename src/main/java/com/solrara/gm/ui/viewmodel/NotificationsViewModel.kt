/*
 * Backs a notifications screen by loading the signed-in user's notifications on creation, mapping
 * them to UI models and publishing them through a nullable state flow. Reading or dismissing a
 * notification calls the matching use case with the notification's id. Each Result.Error from the
 * three use cases becomes an error action on a shared flow, and a successful read emits a
 * navigation action to order details. Only a successful load replaces the list; read and dismiss
 * never touch it.
 */
package com.solrara.gm.ui.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.network.common.SessionCache
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.notification.DismissNotificationUseCase
import com.solrara.gm.domain.usecase.notification.GetAllNotificationsUseCase
import com.solrara.gm.domain.usecase.notification.ReadNotificationUseCase
import com.solrara.gm.ui.mapper.NotificationWithDetailsEntityMapper
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.ui_models.UiNotification
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class NotificationsViewModel(
    private val getAllNotificationsUseCase: GetAllNotificationsUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val dismissNotificationUseCase: DismissNotificationUseCase
) : ViewModel() {

    /**
     * Null until the first successful load, so the UI can tell "not loaded yet" from an empty
     * list. An empty list means the fetch succeeded with no entries, or every entry failed to map.
     */
    private val _notifications = MutableStateFlow<List<UiNotification>?>(null)
    val notifications: StateFlow<List<UiNotification>?> = _notifications.asStateFlow()

    /**
     * Created with no replay or buffer, so an action emitted while no collector is subscribed is
     * dropped rather than delivered later.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    /**
     * Loading starts as soon as the view model is created, and callers may call loadNotifications
     * again to refresh.
     */
    init {
        loadNotifications()
    }

    fun loadNotifications() {
        // With no logged-in user nothing is fetched, and the list keeps its previous value, which
        // is null on the first call.
        if (SessionCache.isUserLoggedIn()) {
            viewModelScope.launch {
                // collectLatest cancels handling of an older result when the use case emits a
                // newer one. catch turns an upstream exception into an error action instead of
                // failing the coroutine.
                getAllNotificationsUseCase()
                    .onCompletion { }
                    .catch { e ->
                        _action.emit(Action.Error(e.message))
                    }
                    .collectLatest { result ->
                        when (result) {
                            is Result.Success -> {
                                Log.d("NotificationDebug", "Fetched Notifications: ${result.data.size}")

                                // Entries that fail to map are skipped
                                val mappedNotifications = result.data.mapNotNull { entity ->
                                    try {
                                        NotificationWithDetailsEntityMapper.mapToUiNotification(entity)
                                    } catch (e: Exception) {
                                        Log.e("NotificationMapper", "Failed to map: ${e.message}")
                                        null
                                    }
                                }

                                // Replaces the whole list. For example, 5 fetched entities with
                                // one failing to map publish 4 items.
                                _notifications.value = mappedNotifications
                            }

                            is Result.Error -> {
                                // On error the current list is left unchanged, so stale items stay
                                // visible.
                                Log.e("NotificationDebug", "Error fetching notifications: ${result.error.getFormattedMessage()}")
                                _action.emit(Action.Error(result.error.getFormattedMessage()))
                            }
                        }
                    }
            }
        }
    }

    fun readNotification(notification: UiNotification) {
        viewModelScope.launch {
            readNotificationUseCase(notification.id)
                .onStart { }
                .onCompletion { }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // The route is the order details route plus "/orderId/vendorId". Each
                            // id is URI-encoded so a slash or space inside it cannot split or
                            // break a path segment.
                            _action.emit(
                                Action.Navigate(
                                    Screen.OrderDetails.route +
                                            "/${Uri.encode(notification.orderId)}/${Uri.encode(notification.vendorId)}"
                                )
                            )
                        }

                        is Result.Error -> {
                            _action.emit(Action.Error(result.error.getFormattedMessage()))
                        }
                    }
                }
        }
    }

    /**
     * Success does nothing here, so the dismissed item stays in the list until the loading flow
     * emits again or loadNotifications is called.
     */
    fun dismissNotification(notification: UiNotification) {
        viewModelScope.launch {
            dismissNotificationUseCase(notification.id)
                .onStart { }
                .onCompletion { }
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {}

                        is Result.Error -> {
                            _action.emit(Action.Error(result.error.getFormattedMessage()))
                        }
                    }
                }
        }
    }

}
