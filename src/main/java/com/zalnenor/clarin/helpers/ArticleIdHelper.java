package com.zalnenor.clarin.helpers;

import android.content.Context;

import com.zalnenor.clarin.utils.Constants;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of read articles and alerts in the "key_read_alerts" set.
 */
public class ArticleIdHelper {

    public static void addIdToReadList(String id, Context context) {
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(context);
        // The stored set must not be changed in place, so a copy is written back.
        Set<String> ids = new HashSet<>(preferences.getStringList(Constants.KEY_READ_ALERTS, new HashSet<>()));
        ids.add(id);
        preferences.setStringList(Constants.KEY_READ_ALERTS, ids);
    }
}
