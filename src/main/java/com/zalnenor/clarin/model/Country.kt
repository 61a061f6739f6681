/*
 * Serializable country record holding a name, a url and an integer image, each with a default.
 */
package com.zalnenor.clarin.model

import java.io.Serializable

data class Country(var name: String = "", var url: String = "", var image: Int = 0) : Serializable
