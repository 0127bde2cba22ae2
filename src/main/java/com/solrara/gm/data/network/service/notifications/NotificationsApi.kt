/*
 * Retrofit endpoints for listing notifications and for marking one read or dismissing it by the id
 * put into the path; the PUT calls send no body and expect no result.
 */
package com.solrara.gm.data.network.service.notifications

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationsApi {

    @GET("v1/notifications")
    suspend fun getNotifications(): GetNotificationsWrapper

    @PUT("v1/notifications/{notificationID}")
    suspend fun updateReadStatus(
        @Path("notificationID") notificationId: String
    )

    @PUT("v1/notifications/{notificationID}/dismiss")
    suspend fun dismissNotification(
        @Path("notificationID") notificationId: String
    )
}
