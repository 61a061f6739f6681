/*
 * Fetches, follows and unfollows authors through three configured endpoints and passes each answer
 * to the presenter. Each method builds a fresh Retrofit interface from its endpoint and hands the
 * call to requestOnMain, so the presenter hears success or error on the main thread.
 */
package com.zalnenor.clarin.rest.services

import com.zalnenor.clarin.rest.interfaces.AuthorsInterface
import com.zalnenor.clarin.rest.presenters.AuthorsPresenter
import com.zalnenor.clarin.utils.ConfigurationManager

/**
 * Rest services for the followed authors. The key is only used by put and delete, where it
 * replaces {key} in the endpoint. Results reach the presenter on the main thread.
 */
class AuthorsService(private val accessToken: String, private val presenter: AuthorsPresenter, private val key: String) {

    companion object {
        /**
         * Every failure of get, put and delete reaches onError with this same tag.
         */
        const val TAG = "AUTHORS"
    }

    fun startGet() {
        // With no loaded config the method returns and the presenter is never called.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.get_authors.replace("localhost", "10.0.2.2")
        val service = createService<AuthorsInterface>(serverUrl)
        requestOnMain(TAG, presenter::onError, { service.getAuthors(serverUrl, accessToken) }) { presenter.onSuccessGetAuthors(it) }
    }

    fun startPut() {
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.put_authors.replace("localhost", "10.0.2.2")
        val service = createService<AuthorsInterface>(serverUrl)
        // Each {key} becomes the key, so .../authors/{key} with key abc yields .../authors/abc; an
        // endpoint without the placeholder is used unchanged.
        val requestUrl = serverUrl.replace("{key}", key)
        requestOnMain(TAG, presenter::onError, { service.putAuthors(requestUrl, accessToken) }) { presenter.onSuccessPut(it) }
    }

    fun startDelete() {
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.delete_authors.replace("localhost", "10.0.2.2")
        val service = createService<AuthorsInterface>(serverUrl)
        val requestUrl = serverUrl.replace("{key}", key)
        requestOnMain(TAG, presenter::onError, { service.deleteAuthors(requestUrl, accessToken) }) { presenter.onSuccessDelete(it) }
    }
}
