/*
 * Retrofit service with one suspend GET; calling getNotifications() with no arguments sends
 * unread_only=false and limit=50.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.NotificationDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Endpoints shared by every workspace. */
interface SharedApi {

    @GET("api/notifications")
    suspend fun getNotifications(
        @Query("unread_only") unreadOnly: Boolean = false,
        @Query("limit") limit: Int = 50,
    ): Response<List<NotificationDto>>
}
