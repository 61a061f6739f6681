package com.zalnenor.clarin.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size and density, read from the system resources, so no Context is needed.
 */
public class Screen {

    public static DisplayMetrics getMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getWidth() {
        return getMetrics().widthPixels;
    }

    public static int getHeight() {
        return getMetrics().heightPixels;
    }
}
