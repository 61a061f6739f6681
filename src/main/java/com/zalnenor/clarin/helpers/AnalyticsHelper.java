package com.zalnenor.clarin.helpers;

import android.content.Context;
import android.util.Log;

import com.zalnenor.clarin.model.Metadata;
import com.zalnenor.clarin.utils.Constants;
import com.comscore.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports screen views to comScore as view events labelled with the section name.
 */
public class AnalyticsHelper {

    private static final String TAG = "AnalyticsHelper";

    /**
     * An empty or null section is reported as Constants.AppSections.UNKNOWN.
     */
    public static void log(Context context, String section) {
        String name = section == null || section.isEmpty() ? Constants.AppSections.UNKNOWN : section;
        Map<String, String> labels = new HashMap<>();
        labels.put("name", name);
        Analytics.notifyViewEvent(labels);
        Log.d(TAG, name);
    }

    /**
     * Metadata without a title is reported as Constants.AppSections.UNKNOWN.
     */
    public static void log(Context context, Metadata metadata) {
        if (metadata == null || metadata.getTitle() == null) {
            log(context, Constants.AppSections.UNKNOWN);
        } else {
            log(context, metadata.getSectionName());
        }
    }
}
