/*
 * Retrofit service that fetches onboarding content from a call-time URL.
 */
package com.zalnenor.clarin.rest.interfaces

import com.zalnenor.clarin.rest.responses.OnboardingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface OnboardingInterface {
    /**
     * No token is sent, only the fixed platform and version headers.
     */
    @Headers("app-platform: android", "app-version: 6.9")
    @GET
    suspend fun getOnboarding(@Url endpoint: String): Response<OnboardingResponse>
}
