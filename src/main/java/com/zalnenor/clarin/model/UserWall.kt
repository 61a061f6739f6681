package com.zalnenor.clarin.model

/**
 * Title and HTML text shown by a wall modal.
 */
data class UserWall(val title: String, val text: String)
