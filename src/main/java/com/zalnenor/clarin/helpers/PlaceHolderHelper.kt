/*
 * Holds a fixed list of bracketed placeholder tokens and tests strings against it.
 */
package com.zalnenor.clarin.helpers

import java.util.Locale

object PlaceHolderHelper {
    /**
     * Filled once in init when the object is first accessed; nothing else adds to it.
     */
    private val PLACE_HOLDERS: MutableList<String> = ArrayList()

    init {
        PLACE_HOLDERS.add("[Home]")
        PLACE_HOLDERS.add("[Alertas]")
        PLACE_HOLDERS.add("[Ticket]")
        PLACE_HOLDERS.add("[Guardadas]")
        PLACE_HOLDERS.add("[Login]")
        PLACE_HOLDERS.add("[Logout]")
        PLACE_HOLDERS.add("[Preferencias]")
        PLACE_HOLDERS.add("[AppInfo]")
        PLACE_HOLDERS.add("[Tab1]")
        PLACE_HOLDERS.add("[Tab2]")
        PLACE_HOLDERS.add("[Tab3]")
        PLACE_HOLDERS.add("[Tab4]")
        PLACE_HOLDERS.add("[Tab5]")
    }

    /**
     * Any value containing "[" counts, known or not.
     */
    fun isPlaceHolder(value: String): Boolean {
        return value.contains("[")
    }

    /**
     * Matches the whole string against each token after upper-casing both with Locale.ROOT. So
     * "[home]" matches "[Home]", while " [Home]" or "[Home]x" do not. Locale.ROOT keeps the casing
     * the same under every device locale.
     */
    fun isKnownPlaceHolder(placeHolder: String): Boolean {
        for (placeHolderInList in PLACE_HOLDERS) {
            if (placeHolder.uppercase(Locale.ROOT)
                    .equals(placeHolderInList.uppercase(Locale.ROOT))
            )
                return true
        }

        return false
    }
}
