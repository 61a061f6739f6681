package com.zalnenor.clarin.rest.services

import com.zalnenor.clarin.rest.interfaces.MetadataInterface
import com.zalnenor.clarin.rest.presenters.MetadataPresenter
import com.zalnenor.clarin.rest.requests.MetadataRequest
import com.zalnenor.clarin.utils.ConfigurationManager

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
        val service = createService<MetadataInterface>(serverUrl)
        val body = MetadataRequest(url)
        requestOnMain(TAG, presenter::onError, { service.postMetadata(serverUrl, body) }) {
            presenter.onSuccess(it)
        }
    }
}
