package com.zalnenor.clarin.rest.services

import android.util.Log
import com.zalnenor.clarin.rest.interfaces.NotificationsInterface
import com.zalnenor.clarin.rest.presenters.NotificationsPresenter
import com.zalnenor.clarin.utils.ConfigurationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Rest services for getting the alerts list. start() may be called from any thread (MainActivity
 * repeats it from a Timer); the presenter is always called on the main thread.
 */
class NotificationsService(private val accessToken: String, private val presenter: NotificationsPresenter) {

    companion object {
        const val TAG = "NOTIFICATIONS"
    }

    fun start() {
        // Without a loaded config nothing is sent and the presenter is never called.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.get_notifications.replace("localhost", "10.0.2.2")

        val retrofit = Retrofit.Builder()
            .baseUrl("$serverUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(NotificationsInterface::class.java)

        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                service.getNotifications(serverUrl, accessToken)
            } catch (e: Exception) {
                Log.e("NotificationsServiceFailure", e.localizedMessage ?: e.toString())
                withContext(Dispatchers.Main) { presenter.onError(TAG, e) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful status with no body counts as an error.
                    val body = response.body()
                    if (body != null) {
                        presenter.onSuccessGetNotifications(body)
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
