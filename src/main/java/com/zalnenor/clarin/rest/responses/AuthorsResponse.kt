package com.zalnenor.clarin.rest.responses

/**
 * An author the reader can follow; key names the follow and the messaging topic.
 */
data class AuthorsResponse(val key: String = "", val name: String = "", val frecuency: String = "", var follow: Boolean = false)
