package com.zalnenor.clarin.rest.services

import android.content.Context
import android.util.Log
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.rest.interfaces.TicketInterface
import com.zalnenor.clarin.rest.presenters.TicketPresenter
import com.zalnenor.clarin.rest.requests.TicketRequest
import com.zalnenor.clarin.utils.ConfigurationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sends a reader's claim. The token comes from the stored preferences of the given context; the
 * presenter is called on the main thread.
 */
class TicketService(private val context: Context, private val presenter: TicketPresenter) {

    companion object {
        const val TAG = "TICKET"
    }

    fun startSendTicket(request: TicketRequest) {
        // Without a loaded config nothing is sent and the presenter is never called.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.post_user_ticket.replace("localhost", "10.0.2.2")
        val accessToken = SharedPreferencesHelper(context).getAccessToken()

        val retrofit = Retrofit.Builder()
            .baseUrl("$serverUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(TicketInterface::class.java)

        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                service.postTicket(serverUrl, accessToken, request)
            } catch (e: Exception) {
                Log.e("TicketServiceFailure", e.localizedMessage ?: e.toString())
                withContext(Dispatchers.Main) { presenter.onError(TAG, e) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        presenter.onSuccess(body)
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
