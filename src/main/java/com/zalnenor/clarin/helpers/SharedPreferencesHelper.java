package com.zalnenor.clarin.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnenor.clarin.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes the app's preferences. Every instance works on the same preferences file, so
 * a value written through one instance is seen by all others.
 */
public class SharedPreferencesHelper {

    private static final String PREFERENCES_NAME = "app_preferences";
    /**
     * The font size is stored as the seek-bar index 0..2; 0 is the first size, FontSizeHelper's
     * default "Normal".
     */
    private static final int DEFAULT_FONT_SIZE = 0;

    private final SharedPreferences mPreferences;

    public SharedPreferencesHelper(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is absent.
     */
    public String getStringValue(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * Returns def, which may be null, when the key is absent.
     */
    public String getStringValue(String key, String def) {
        return mPreferences.getString(key, def);
    }

    /**
     * A null value removes the key, so it reads back as absent.
     */
    public void applyValue(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void applyValue(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean def) {
        return mPreferences.getBoolean(key, def);
    }

    /**
     * The returned set must not be modified; copy it before changing it.
     */
    public Set<String> getStringList(String key, Set<String> def) {
        return mPreferences.getStringSet(key, def);
    }

    public void setStringList(String key, Set<String> values) {
        mPreferences.edit().putStringSet(key, values).apply();
    }

    /**
     * The stored access token, or "" when there is no session.
     */
    public String getAccessToken() {
        return getStringValue(Constants.KEY_AUTH0_TOKEN);
    }

    public String getCurrentCountry() {
        return getStringValue(Constants.KEY_FIREBASE_CURRENT_COUNTRY, Constants.CURRENT_COUNTRY_ARG);
    }

    public void setCurrentCountry(String country) {
        applyValue(Constants.KEY_FIREBASE_CURRENT_COUNTRY, country);
    }

    public String getFavoriteCountry() {
        return getStringValue(Constants.KEY_FIREBASE_FAVORITE_COUNTRY, Constants.FAVORITE_COUNTRY_ARG);
    }

    public void setFavoriteCountry(String country) {
        applyValue(Constants.KEY_FIREBASE_FAVORITE_COUNTRY, country);
    }

    public int getFontSize() {
        return mPreferences.getInt(Constants.KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public void setFontSize(int fontSize) {
        mPreferences.edit().putInt(Constants.KEY_FONT_SIZE, fontSize).apply();
    }

    public void setUserStatus(String status) {
        applyValue(Constants.KEY_STATUS, status);
    }

    /**
     * The avatar URL of the signed-in user, or "" when there is none.
     */
    public String getUrlProfileImage() {
        return getStringValue(Constants.KEY_AUTH0_PROFILE_PICTURE);
    }

    /**
     * Appends the URL to the navigation history, kept as a JSON list in visiting order.
     */
    public void addHistorialNavegacion(String url) {
        List<String> history = getHistorialNavegacion();
        history.add(url);
        applyValue(Constants.KEY_NAVIGATION_HISTORY, new Gson().toJson(history));
    }

    public List<String> getHistorialNavegacion() {
        String json = getStringValue(Constants.KEY_NAVIGATION_HISTORY);
        List<String> history = null;
        if (!json.isEmpty()) {
            history = new Gson().fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
        }
        return history != null ? history : new ArrayList<>();
    }
}
