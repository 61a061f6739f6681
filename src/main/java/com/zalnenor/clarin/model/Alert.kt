package com.zalnenor.clarin.model

/**
 * A notification of the alerts list; _id marks it read.
 */
data class Alert(
    val _id: String = "",
    val title: String = "",
    val date: String = "",
    val text: String = "",
    val photo: String = "",
    val link: String = ""
)
