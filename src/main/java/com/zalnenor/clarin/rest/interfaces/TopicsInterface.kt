/*
 * Retrofit service for reading, adding and removing topics. It mirrors the authors service:
 * call-time URLs, a raw Authorization value, and Response wrappers that callers check.
 */
package com.zalnenor.clarin.rest.interfaces

import com.zalnenor.clarin.model.GenericResponse
import com.zalnenor.clarin.rest.responses.GenericDeleteResponse
import com.zalnenor.clarin.rest.responses.TopicsResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface TopicsInterface {
    /**
     * The no-cache header asks caches to revalidate, so a list read after a change should reflect
     * it.
     */
    @GET
    @Headers("Cache-control: no-cache")
    suspend fun getTopics(@Url endpoint: String, @Header("Authorization") token: String): Response<List<TopicsResponse>>

    /**
     * There is no body, so the endpoint string alone must carry what is being added.
     */
    @PUT
    suspend fun putTopics(@Url endpoint: String, @Header("Authorization") token: String): Response<GenericResponse>

    @DELETE
    suspend fun deleteTopics(@Url endpoint: String, @Header("Authorization") token: String): Response<GenericDeleteResponse>
}
