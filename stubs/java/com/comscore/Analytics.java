// Stand-in for the comScore analytics client: records in memory what the app gives it; sends nothing.
package com.comscore;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics {
    private static final Configuration sConfiguration = new Configuration();
    /** Set by start(). */
    public static boolean started;
    /** The labels of every notifyViewEvent call, in order. */
    public static final List<Map<String, String>> viewEvents = new ArrayList<>();

    public static Configuration getConfiguration() {
        return sConfiguration;
    }

    public static void start(Context context) {
        started = true;
    }

    public static void notifyViewEvent(Map<String, String> labels) {
        viewEvents.add(new HashMap<>(labels));
    }
}
