package com.zalnenor.clarin.helpers;

import android.content.Context;

import com.zalnenor.clarin.model.Elements;
import com.zalnenor.clarin.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Decides what the reader sees from the stored reader status ("key_status") and the config's
 * elements, which BaseActivity stores as JSON under "key_firebase_elements".
 */
public class StatusHelper {

    private static final String SUBSCRIBER_WALL = "subscriberwall";

    private static String getCurrentStatus(Context context) {
        return new SharedPreferencesHelper(context).getStringValue(Constants.KEY_STATUS);
    }

    /**
     * True when the element with this id lists the current status; false when there is no such
     * element.
     */
    public static boolean shouldShow(String elementId, Context context) {
        String json = new SharedPreferencesHelper(context).getStringValue(Constants.KEY_FIREBASE_ELEMENTS);
        if (elementId == null || json.isEmpty()) return false;
        List<Elements> elements = new Gson().fromJson(json, new TypeToken<List<Elements>>(){}.getType());
        if (elements == null) return false;
        for (Elements element : elements) {
            if (element != null && elementId.equals(element.id)) {
                return shouldShowForStatus(element.status, context);
            }
        }
        return false;
    }

    public static boolean shouldShowForStatus(List<String> statuses, Context context) {
        return statuses != null && statuses.contains(getCurrentStatus(context));
    }

    public static boolean shouldShowSubscriberWall(Context context) {
        return shouldShow(SUBSCRIBER_WALL, context);
    }

    public static boolean shouldShowPayWall(Context context) {
        return Constants.STATUS_PAYWALL.equals(getCurrentStatus(context));
    }

    /**
     * The device id that the first start registered.
     */
    public static String getId(Context context) {
        return new SharedPreferencesHelper(context).getStringValue(Constants.KEY_DEVICE_ID);
    }
}
