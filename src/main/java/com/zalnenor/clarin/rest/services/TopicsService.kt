/*
 * Lists, follows and unfollows topics through three configured endpoints and hands each answer to
 * the presenter. Every method builds a new Retrofit interface from its endpoint and lets
 * requestOnMain run the call off the main thread and report back on it.
 */
package com.zalnenor.clarin.rest.services

import com.zalnenor.clarin.rest.interfaces.TopicsInterface
import com.zalnenor.clarin.rest.presenters.TopicsPresenter
import com.zalnenor.clarin.utils.ConfigurationManager

/**
 * Rest services for the followed topics. The key is only used by put and delete, where it
 * replaces {key} in the endpoint. Results reach the presenter on the main thread.
 */
class TopicsService(private val accessToken: String, private val presenter: TopicsPresenter, private val key: String) {

    companion object {
        /**
         * All three calls share this tag, so the tag alone does not tell which one failed.
         */
        const val TAG = "TOPICS"
    }

    fun startGet() {
        // An unloaded config ends the call silently, with no request and no presenter callback.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.get_topics.replace("localhost", "10.0.2.2")
        val service = createService<TopicsInterface>(serverUrl)
        requestOnMain(TAG, presenter::onError, { service.getTopics(serverUrl, accessToken) }) { presenter.onSuccessGetTopics(it) }
    }

    fun startPut() {
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.put_topics.replace("localhost", "10.0.2.2")
        val service = createService<TopicsInterface>(serverUrl)
        // All {key} occurrences become the key, e.g. .../topics/{key} with key eco gives
        // .../topics/eco; the base URL passed to createService still holds the placeholder.
        val requestUrl = serverUrl.replace("{key}", key)
        requestOnMain(TAG, presenter::onError, { service.putTopics(requestUrl, accessToken) }) { presenter.onSuccessPut(it) }
    }

    fun startDelete() {
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.delete_topics.replace("localhost", "10.0.2.2")
        val service = createService<TopicsInterface>(serverUrl)
        val requestUrl = serverUrl.replace("{key}", key)
        requestOnMain(TAG, presenter::onError, { service.deleteTopics(requestUrl, accessToken) }) { presenter.onSuccessDelete(it) }
    }
}
