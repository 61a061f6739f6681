/*
 * Retrofit service that fetches the alert list for a token-authenticated user from a call-time
 * URL.
 */
package com.zalnenor.clarin.rest.interfaces

import com.zalnenor.clarin.model.Alert
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface NotificationsInterface {
    @GET
    suspend fun getNotifications(@Url endpoint: String, @Header("Authorization") token: String): Response<List<Alert>>
}
