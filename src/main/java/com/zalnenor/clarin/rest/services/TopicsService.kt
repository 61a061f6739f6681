package com.zalnenor.clarin.rest.services

import android.util.Log
import com.zalnenor.clarin.rest.interfaces.TopicsInterface
import com.zalnenor.clarin.rest.presenters.TopicsPresenter
import com.zalnenor.clarin.utils.ConfigurationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Rest services for the followed topics. The key is only used by put and delete, where it
 * replaces {key} in the endpoint. Results reach the presenter on the main thread.
 */
class TopicsService(private val accessToken: String, private val presenter: TopicsPresenter, private val key: String) {

    companion object {
        const val TAG = "TOPICS"
    }

    fun startGet() {
        // Without a loaded config nothing is sent and the presenter is never called.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.get_topics.replace("localhost", "10.0.2.2")
        val service = create(serverUrl)
        request({ service.getTopics(serverUrl, accessToken) }) { presenter.onSuccessGetTopics(it) }
    }

    fun startPut() {
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.put_topics.replace("localhost", "10.0.2.2")
        val service = create(serverUrl)
        val requestUrl = serverUrl.replace("{key}", key)
        request({ service.putTopics(requestUrl, accessToken) }) { presenter.onSuccessPut(it) }
    }

    fun startDelete() {
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.delete_topics.replace("localhost", "10.0.2.2")
        val service = create(serverUrl)
        val requestUrl = serverUrl.replace("{key}", key)
        request({ service.deleteTopics(requestUrl, accessToken) }) { presenter.onSuccessDelete(it) }
    }

    private fun create(serverUrl: String): TopicsInterface {
        // The base URL only satisfies Retrofit's trailing-slash rule; each call passes the full
        // address through @Url.
        val retrofit = Retrofit.Builder()
            .baseUrl("$serverUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(TopicsInterface::class.java)
    }

    /**
     * Runs the call on the IO dispatcher and hands the result to the presenter on the main thread.
     * A successful status with no body counts as an error.
     */
    private fun <T> request(call: suspend () -> Response<T>, onSuccess: (T) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                call()
            } catch (e: Exception) {
                Log.e("TopicsServiceFailure", e.localizedMessage ?: e.toString())
                withContext(Dispatchers.Main) { presenter.onError(TAG, e) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        onSuccess(body)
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
