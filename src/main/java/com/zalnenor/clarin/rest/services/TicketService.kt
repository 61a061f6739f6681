package com.zalnenor.clarin.rest.services

import android.content.Context
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.rest.interfaces.TicketInterface
import com.zalnenor.clarin.rest.presenters.TicketPresenter
import com.zalnenor.clarin.rest.requests.TicketRequest
import com.zalnenor.clarin.utils.ConfigurationManager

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
        val service = createService<TicketInterface>(serverUrl)
        requestOnMain(TAG, presenter::onError, { service.postTicket(serverUrl, accessToken, request) }) {
            presenter.onSuccess(it)
        }
    }
}
