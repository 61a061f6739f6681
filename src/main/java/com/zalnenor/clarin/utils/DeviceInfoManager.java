package com.zalnenor.clarin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Describes the device for reports: name and model, OS version, screen resolution and whether
 * the active network is Wi-Fi.
 */
public class DeviceInfoManager {

    private final Context mContext;

    public DeviceInfoManager(Context context) {
        mContext = context;
    }

    /**
     * For example "Google Pixel 7"; a model that already starts with the maker is not doubled.
     */
    public String getDeviceNameAndModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Width by height in pixels, e.g. "1080x2340".
     */
    public String getDeviceResolution() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public boolean getWifiStatus() {
        ConnectivityManager cm = mContext.getSystemService(ConnectivityManager.class);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
