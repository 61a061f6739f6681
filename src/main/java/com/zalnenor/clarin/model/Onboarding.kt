package com.zalnenor.clarin.model

/**
 * One onboarding slide: image URL, title and text.
 */
data class Onboarding(val image: String = "", val title: String = "", val text: String = "")
