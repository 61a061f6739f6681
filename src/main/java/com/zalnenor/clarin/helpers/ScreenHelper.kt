/*
 * Exposes screen width, orientation, density and physical diagonal size. Width, orientation and
 * density come from the Screen utility. The diagonal uses the WindowManager's real pixel size and
 * the display's dpi.
 */
package com.zalnenor.clarin.helpers

import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.zalnenor.clarin.utils.Screen
import kotlin.math.hypot

class ScreenHelper {

    companion object {

        val screenWidth: Int
            get() = Screen.getWidth()

        /**
         * Truncates toward zero: a width of 1080 pixels times 0.33 gives 356.4, returned as 356.
         */
        fun getScreenWidthBy(multiplier: Double): Int {
            return (Screen.getWidth() * multiplier).toInt()
        }

        /**
         * The comparison is strict, so a square screen counts as portrait.
         */
        val isLandscapeMode: Boolean
            get() = Screen.getWidth() > Screen.getHeight()

        private val screenDensity: Int
            get() = Screen.getMetrics().densityDpi


        /**
         * True only at DENSITY_XXXHIGH (640 dpi) or above.
         */
        val isHighDensity: Boolean
            get() = screenDensity >= DisplayMetrics.DENSITY_XXXHIGH

         /**
          * Divides pixels by dpi on each axis and takes the hypotenuse. For example, 1080 by 1920
          * pixels at 420 dpi on both axes gives 2.57 and 4.57 inches, about 5.24 inches diagonal.
          */
         fun getScreenSizeInInches(windowManager: WindowManager, resources: Resources): Double {
            val (width, height) = currentDeviceRealSize(windowManager)
            val widthInches = width / resources.displayMetrics.xdpi
            val heightInches = height / resources.displayMetrics.ydpi
            return hypot(widthInches.toDouble(), heightInches.toDouble())
        }

        /**
         * Uses maximumWindowMetrics from API 30 and the deprecated getRealSize before that. Both
         * give the largest display area rather than the current app window.
         */
        private fun currentDeviceRealSize(windowManager: WindowManager): Pair<Int, Int> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Pair(
                windowManager.maximumWindowMetrics.bounds.width(),
                windowManager.maximumWindowMetrics.bounds.height()
            )
        } else {
            val size = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(size)
            Pair(size.x, size.y)
        }
    }
}
