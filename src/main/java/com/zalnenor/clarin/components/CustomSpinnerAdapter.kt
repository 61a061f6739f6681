/*
 * Supplies a spinner's rows from a string array and reports position 0 as disabled, so only the
 * later entries can be picked.
 */
package com.zalnenor.clarin.components

import android.content.Context
import android.widget.ArrayAdapter

class CustomSpinnerAdapter(context: Context, resource: Int, items: Array<String>) :
    ArrayAdapter<String>(context, resource, items) {

    override fun isEnabled(position: Int): Boolean {
        // Deshabilita el primer ítem
        return position != 0
    }
}
