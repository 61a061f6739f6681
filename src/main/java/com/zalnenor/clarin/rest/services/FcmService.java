/*
 * Sends one registration POST per startPost call to the config's post_fcm endpoint, carrying the
 * device id, email, name, push token, the fixed platform "android" and the access token.
 * Retrofit's enqueue runs the call asynchronously with this object as its callback, so the result
 * arrives in onResponse or onFailure and nothing is returned to the caller.
 */
package com.zalnenor.clarin.rest.services;

import android.content.Context;
import android.util.Log;

import com.zalnenor.clarin.model.GenericResponse;
import com.zalnenor.clarin.rest.interfaces.FcmInterface;
import com.zalnenor.clarin.utils.ConfigurationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers the reader's push token with the server. There is no presenter: the outcome is only
 * logged.
 */
public class FcmService implements Callback<GenericResponse> {

    public static final String TAG = "FCM";
    public static final String PLATFORM = "android";
    private final Context mContext;


    public FcmService(Context context) {
        this.mContext = context;
    }

    public void startPost(String id, String email, String name, String fcmToken, String accessToken) {
        // Without a loaded config nothing is sent.
        if (ConfigurationManager.getInstance().config == null)
            return;

        String serverUrl = ConfigurationManager.getInstance().config.endpoint.post_fcm.replace("localhost","10.0.2.2");

        // The base URL only satisfies Retrofit's trailing-slash rule; the call passes the full
        // address through @Url.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        FcmInterface service = retrofit.create(FcmInterface.class);
        Call<GenericResponse> call = service.createPost(serverUrl, id, email, name, fcmToken, PLATFORM, accessToken);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
        // A successful status with an empty body is logged as an error, not as a registered token.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.d(TAG, "Token registered");
            } else {
                Log.e(TAG, "Body is null");
            }
        } else {
            Log.e(TAG, "Response was not successful");
        }
    }

    @Override
    public void onFailure(Call<GenericResponse> call, Throwable t) {
        Log.e("FcmServiceFailure", String.valueOf(t.getLocalizedMessage()));
    }
}
