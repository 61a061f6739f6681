/*
 * Holds a title, a text and an image string, each initialised empty.
 */
package com.zalnenor.clarin.model

class WallConfig {
    val title: String = ""
    val text: String = ""
    val image: String = ""
}
