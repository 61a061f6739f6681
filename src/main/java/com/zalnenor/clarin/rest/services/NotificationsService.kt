package com.zalnenor.clarin.rest.services

import com.zalnenor.clarin.rest.interfaces.NotificationsInterface
import com.zalnenor.clarin.rest.presenters.NotificationsPresenter
import com.zalnenor.clarin.utils.ConfigurationManager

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
        val service = createService<NotificationsInterface>(serverUrl)
        requestOnMain(TAG, presenter::onError, { service.getNotifications(serverUrl, accessToken) }) {
            presenter.onSuccessGetNotifications(it)
        }
    }
}
