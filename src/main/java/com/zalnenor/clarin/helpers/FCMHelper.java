package com.zalnenor.clarin.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Sets up what push notifications need on the device.
 */
public class FCMHelper {

    private final Context mContext;

    public FCMHelper(Context context) {
        mContext = context;
    }

    /**
     * Channels exist only from API 26 (O); below that this does nothing.
     */
    public void createNotificationChannel(String id, String name, String description) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
