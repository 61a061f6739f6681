package com.zalnenor.clarin.rest.requests

/**
 * Body of the metadata request: the page URL.
 */
class MetadataRequest(val url: String)
