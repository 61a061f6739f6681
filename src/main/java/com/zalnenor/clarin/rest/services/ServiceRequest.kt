package com.zalnenor.clarin.rest.services

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit interface for an endpoint. The base URL only satisfies Retrofit's trailing-slash
 * rule; each call passes the full address through @Url.
 */
internal inline fun <reified S> createService(serverUrl: String): S =
    Retrofit.Builder()
        .baseUrl("$serverUrl/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(S::class.java)

/**
 * Runs a suspend call on the IO dispatcher and hands the body, or the error tagged with the
 * service's TAG, over on the main thread, so it may be started from any thread. A successful
 * status with no body counts as an error.
 */
internal fun <T> requestOnMain(
    tag: String,
    onError: (String, Throwable) -> Unit,
    call: suspend () -> Response<T>,
    onSuccess: (T) -> Unit
) {
    CoroutineScope(Dispatchers.IO).launch {
        val response = try {
            call()
        } catch (e: Exception) {
            Log.e(tag, e.localizedMessage ?: e.toString())
            withContext(Dispatchers.Main) { onError(tag, e) }
            return@launch
        }
        withContext(Dispatchers.Main) {
            val body = response.body()
            when {
                !response.isSuccessful -> onError(tag, Throwable("Response was not successful"))
                body == null -> onError(tag, Throwable("Body is null"))
                else -> onSuccess(body)
            }
        }
    }
}
