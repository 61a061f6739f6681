package com.zalnenor.clarin.rest.responses

/**
 * Answer to an unfollow: whether it was done and how many follows went.
 */
data class GenericDeleteResponse(val acknowledged: Boolean = false, val deletedCount: Int = 0)
