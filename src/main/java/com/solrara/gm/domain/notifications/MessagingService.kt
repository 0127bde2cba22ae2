/*
 * Receives push messages, unwraps a JSON order from the payload, looks up that order's vendor and
 * hands both to NotificationHandler to show a status notification. Refreshed registration tokens
 * are cached in SessionCache. Decoding runs synchronously inside the try block, while the vendor
 * lookup and posting run later in the injected coroutine scope.
 */
package com.solrara.gm.domain.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solrara.gm.data.network.common.SessionCache
import com.solrara.gm.data.network.service.order.Order
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.ext.fromJson
import com.solrara.gm.domain.usecase.vendor.GetVendorsByIdsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessagingService : FirebaseMessagingService(), KoinComponent {

    private val coroutineScope: CoroutineScope by inject()

    private val notificationHandler: NotificationHandler by inject()

    private val getVendorsByIdsUseCase: GetVendorsByIdsUseCase by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Cached globally so other code can read the latest registration token.
        SessionCache.notificationToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        handleMessage(message)
    }

    private fun handleMessage(message: RemoteMessage) {
        try {
            // The payload is decoded twice: the message entry is JSON whose data field is itself a
            // JSON-encoded Order; a missing key or field yields null and ends the chain without
            // notifying.
            val jsonMessage = message.data["message"]?.fromJson<Message>()
            val jsonOrder = jsonMessage?.data?.fromJson<Order>()
            jsonOrder?.let { order ->
                order.vendorId?.let { vendorId ->
                    coroutineScope.launch {
                        // first() suspends until the use case flow emits once and ignores any
                        // later emissions.
                        val result = getVendorsByIdsUseCase(listOf(vendorId)).first()
                        if (result is Result.Success) {
                            val vendors = result.data
                            // No vendor in the result, or a null name, means no notification is
                            // shown.
                            val vendorName = vendors.firstOrNull()?.name ?: return@launch
                            notificationHandler.handleUpdateOrderStateNotification(order, vendorName)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Malformed payloads are ignored.
        }
    }
}
