package com.zalnenor.clarin.rest.services

import android.util.Log
import com.zalnenor.clarin.rest.interfaces.MetadataInterface
import com.zalnenor.clarin.rest.presenters.MetadataPresenter
import com.zalnenor.clarin.rest.requests.MetadataRequest
import com.zalnenor.clarin.utils.ConfigurationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Posts a page URL and returns its metadata (toolbar header and title). The url must not be null:
 * a null from Java throws NullPointerException here, which WebViewActivity catches. Errors carry
 * the tag METADATA, for which BaseActivity falls back to the default toolbar.
 */
class MetadataService(private val url: String, private val presenter: MetadataPresenter) {

    companion object {
        const val TAG = "METADATA"
    }

    fun start() {
        // Without a loaded config nothing is sent and the presenter is never called.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.get_metadata.replace("localhost", "10.0.2.2")

        val retrofit = Retrofit.Builder()
            .baseUrl("$serverUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(MetadataInterface::class.java)
        val body = MetadataRequest(url)

        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                service.postMetadata(serverUrl, body)
            } catch (e: Exception) {
                Log.e("MetadataServiceFailure", e.localizedMessage ?: e.toString())
                withContext(Dispatchers.Main) { presenter.onError(TAG, e) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val metadata = response.body()
                    if (metadata != null) {
                        presenter.onSuccess(metadata)
                    } else {
                        presenter.onError(TAG, Throwable("Body is null"))
                    }
                } else {
                    presenter.onError(TAG, Throwable("Response was not successful"))
                }
            }
        }
    }
}
