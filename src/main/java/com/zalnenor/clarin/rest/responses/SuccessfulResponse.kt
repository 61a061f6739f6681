package com.zalnenor.clarin.rest.responses

/**
 * Answer to the last-access report.
 */
data class SuccessfulResponse(val success: Boolean = false)
