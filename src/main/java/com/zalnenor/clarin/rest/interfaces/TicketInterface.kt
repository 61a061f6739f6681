/*
 * Retrofit service that submits a ticket, built from device details plus a description and topic.
 */
package com.zalnenor.clarin.rest.interfaces

import com.zalnenor.clarin.model.GenericResponse
import com.zalnenor.clarin.rest.requests.TicketRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface TicketInterface {
    /**
     * The body is serialized by the configured converter; the headers here are constant across
     * calls.
     */
    @Headers("app-platform: android", "app-version: 6.9")
    @POST
    suspend fun postTicket(@Url endpoint: String, @Header("Authorization") token: String, @Body body: TicketRequest): Response<GenericResponse>
}
