/*
 * Retrofit service that reports a device's last access, authenticated by an access token.
 */
package com.zalnenor.clarin.rest.interfaces

import com.zalnenor.clarin.rest.requests.LastAccessRequest
import com.zalnenor.clarin.rest.responses.SuccessfulResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface LastAccessInterface {
    /**
     * Every call sends these fixed platform and version headers, so changing the app version means
     * editing this string.
     */
    @Headers("app-platform: android", "app-version: 6.9")
    @PUT
    suspend fun putLastAccess(@Url endpoint: String, @Header("Authorization") accessToken: String, @Body body: LastAccessRequest): Response<SuccessfulResponse>
}
