/*
 * Maps a font-size id to a FontSize from the app configuration and falls back to a fixed default.
 */
package com.zalnenor.clarin.helpers

import com.zalnenor.clarin.model.FontSize
import com.zalnenor.clarin.utils.ConfigurationManager

object FontSizeHelper {

    @JvmStatic
    fun getFontSizeById(id:Int):FontSize{
        // Starts from the default, so a null config or an id outside 0 to 2, such as 3 or -1,
        // returns Normal at 1.0.
        var fontSizeResult = getDefaultFontSize()

        if(ConfigurationManager.getInstance().config != null)
            when(id){
                0 -> fontSizeResult = ConfigurationManager.getInstance().config.font_size.left
                1 -> fontSizeResult = ConfigurationManager.getInstance().config.font_size.middle
                2 -> fontSizeResult = ConfigurationManager.getInstance().config.font_size.right
            }


        return fontSizeResult
    }

    @JvmStatic
    fun getDefaultFontSize(): FontSize {
       return FontSize("Normal","1.0")
    }
}
