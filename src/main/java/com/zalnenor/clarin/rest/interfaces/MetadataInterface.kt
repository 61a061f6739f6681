/*
 * Retrofit service that posts a metadata request and returns the parsed Metadata.
 */
package com.zalnenor.clarin.rest.interfaces

import com.zalnenor.clarin.model.Metadata
import com.zalnenor.clarin.rest.requests.MetadataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface MetadataInterface {
    /**
     * Unlike most calls here, this one sends no Authorization header.
     */
    @POST
    suspend fun postMetadata(@Url endpoint: String, @Body body: MetadataRequest): Response<Metadata>
}
