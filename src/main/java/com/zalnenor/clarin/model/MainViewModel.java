/*
 * Keeps UI state as LiveData: session menu text, profile picture URL, login result, web view flag
 * and notification badge count. It also runs Auth0 login, profile fetch and logout. Login stores
 * the tokens through SharedPreferencesHelper and then fetches the profile; that callback stores
 * the picture, id and profile JSON and posts the picture URL. Logout writes empty strings to those
 * keys, which isLogged, updateOptionSession and getUserData read as signed out.
 */
package com.zalnenor.clarin.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalnenor.clarin.activities.MainActivity;
import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.auth0.android.result.UserProfile;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MainViewModel extends ViewModel {
    /**
     * Holds the session menu label, "Iniciar sesión" or "Cerrar sesión", set by login, logout and
     * updateOptionSession.
     */
    private final MutableLiveData<String> mNameOptionSession   = new MutableLiveData<>();
    private final MutableLiveData<String> mUrlPicture          = new MutableLiveData<>();
    /**
     * Carries "yes" or "no" from the login callbacks.
     */
    private final MutableLiveData<String> mLoginSuccessful     = new MutableLiveData<>();
    private final MutableLiveData<String> mIsWebViewShowing    = new MutableLiveData<>();
    private final MutableLiveData<Integer> mShowNotificationBadge    = new MutableLiveData<>();
    /**
     * Created by loginInAuth0, or on demand by profileAuth0 and logoutAuth0 when it is still null.
     */
    private Auth0 mAccount;

    public void setOptionSession(String nameOptionSession) {
        mNameOptionSession.setValue(nameOptionSession);
    }

    public LiveData<String> getOptionSession() {
        return mNameOptionSession;
    }

    public void setUrlPicture(String url) {
        mUrlPicture.setValue(url);
    }

    public LiveData<String> getUrlPicture() {
        return mUrlPicture;
    }

    public void setLoginSuccessful(String result) {
        mLoginSuccessful.setValue(result);
    }

    public LiveData<String> getLoginSuccessful() {
        return mLoginSuccessful;
    }

    public LiveData<String> getIsWebViewShowing() {
        return mIsWebViewShowing;
    }

    public void setIsWebViewShowing(String result) {
        mIsWebViewShowing.setValue(result);
    }

    /**
     * Returns the mutable type, so callers can also set the badge count directly.
     */
    public MutableLiveData<Integer> getShowNotificationBadge() {
        return mShowNotificationBadge;
    }

    public void setShowNotificationBadge(Integer count) {
        mShowNotificationBadge.setValue(count);
    }

    /**
     * Starts the Auth0 web login with the given audience, scope and the "ole" scheme. The
     * prompt=select_account parameter asks the provider to show its account chooser. The result
     * arrives later in the callback, not from this method.
     */
    public void loginInAuth0(Context context){
        // Replaces any earlier account, so each login starts from a fresh Auth0 built from this
        // context.
        mAccount = new Auth0(context);

        Map<String, String> params = new HashMap<>();
        params.put("prompt", "select_account");

        WebAuthProvider.login(mAccount)
                .withAudience("https://clarin.com")
                .withScope("openid profile email offline_access use:my-account")
                .withScheme("ole")
                .withParameters(params)
                .start(context, new Callback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
                        // Tokens are written before success is posted. isLogged and updateOptionSession
                        // decide the session state from key_token.
                        sharedPreferencesHelper.applyValue("key_token", credentials.getAccessToken());
                        sharedPreferencesHelper.applyValue("key_refresh_token", credentials.getRefreshToken());
                        sharedPreferencesHelper.applyValue("key_idtoken", credentials.getIdToken());
                        // The profile request is asynchronous, so "yes" is posted before the
                        // picture URL arrives. Observers of mUrlPicture get the URL later, or
                        // never if userInfo fails.
                        profileAuth0(credentials.getAccessToken(), context);
                        setOptionSession("Cerrar sesi\u00f3n");
                        setLoginSuccessful("yes");
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.i("loginInAuth0-onFailure", error.toString());
                        setLoginSuccessful("no");
                        Intent intent = new Intent(context, MainActivity.class);
                        context.startActivity(intent);
                    }
                });
    }

    /**
     * Fetches the user profile for an access token. On success it stores the picture URL, the user
     * id and the whole profile as Gson JSON, which getUserData parses later. On failure it only
     * logs, so earlier profile values stay in place.
     */
    private void profileAuth0(String token, Context context) {
        Gson gson = new Gson();

        if (mAccount == null) {
            mAccount = new Auth0(context);
        }

        AuthenticationAPIClient apiClient = new AuthenticationAPIClient(mAccount);
        apiClient.userInfo(token)
                .start(new Callback<UserProfile, AuthenticationException>() {
                    @Override
                    public void onSuccess(UserProfile profile) {
                        SharedPreferencesHelper sp = new SharedPreferencesHelper(context);
                        sp.applyValue("key_profile_picture", profile.getPictureURL());
                        sp.applyValue("key_id", profile.getId());
                        sp.applyValue("key_profile", gson.toJson(profile));
                        setUrlPicture(profile.getPictureURL());
                    }

                    @Override
                    public void onFailure(AuthenticationException e) {
                        Log.i("profileAuth0-onFailure", e.toString());
                    }
                });
    }

    /**
     * Ends the Auth0 web session and clears the stored tokens, id, profile and picture.
     * onLogoutComplete runs only on success. On failure nothing is cleared and it is never called.
     */
    public void logoutAuth0(Context context, Runnable onLogoutComplete) {
        // Needed when logout runs on an instance where no login ran and mAccount is still null.
        if (mAccount == null) {
            mAccount = new Auth0(context);
        }

        WebAuthProvider.logout(mAccount)
                .withScheme("ole")
                .start(context, new Callback<Void, AuthenticationException>() {
                    @Override
                    public void onSuccess(Void payload) {
                        SharedPreferencesHelper sp = new SharedPreferencesHelper(context);
                        // Writes empty strings rather than removing keys: isLogged and
                        // updateOptionSession test for an empty token, and getUserData returns
                        // null for an empty profile.
                        sp.applyValue("key_token", "");
                        sp.applyValue("key_id", "");
                        sp.applyValue("key_refresh_token", "");
                        sp.applyValue("key_idtoken", "");
                        sp.applyValue("key_profile", "");
                        sp.applyValue("key_profile_picture", "");
                        setOptionSession("Iniciar sesi\u00f3n");
                        setUrlPicture("");
                        // Runs after the stored values and menu text are reset, so the callback
                        // sees a signed-out state; a null Runnable would throw here.
                        onLogoutComplete.run();
                    }

                    @Override
                    public void onFailure(AuthenticationException error) {
                        Log.i("logoutAuth0-onFailure", error.toString());
                    }
                });
    }

    /**
     * Reads only the stored access token; any non-empty value counts as logged in.
     */
    public boolean isLogged(Context context) {
        SharedPreferencesHelper sp = new SharedPreferencesHelper(context);
        String token = sp.getStringValue("key_token");

        return !token.isEmpty();
    }

    /**
     * Returns the picture URL saved by profileAuth0, which is empty after logout.
     */
    public String getUrlProfile(Context context) {
        SharedPreferencesHelper sp = new SharedPreferencesHelper(context);
        return sp.getStringValue("key_profile_picture");
    }

    /**
     * Only sets the menu text from the stored token: an empty token offers login, otherwise
     * logout.
     */
    public void updateOptionSession(Context context) {
        SharedPreferencesHelper sp = new SharedPreferencesHelper(context);
        String token = sp.getStringValue("key_token");
        String nameOptionSession = token.isEmpty()? "Iniciar sesi\u00f3n" : "Cerrar sesi\u00f3n";
        setOptionSession(nameOptionSession);
    }

    /**
     * Rebuilds the UserProfile from the JSON that profileAuth0 saved. Before any profile fetch, or
     * after logout, the stored value is empty and null is returned, so callers must handle null.
     */
    public UserProfile getUserData(Context context) {
        Gson gson = new Gson();
        SharedPreferencesHelper sp = new SharedPreferencesHelper(context);
        String userProfile = sp.getStringValue("key_profile", "");
        if(!userProfile.isEmpty()){
            return gson.fromJson(userProfile, UserProfile.class);
        } else {
            return null;
        }
    }
}
