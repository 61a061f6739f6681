package com.zalnenor.clarin.rest.responses

/**
 * A topic the reader can follow; key names the follow and the messaging topic.
 */
data class TopicsResponse(val key: String = "", val name: String = "", val frecuency: String = "", var follow: Boolean = false)
