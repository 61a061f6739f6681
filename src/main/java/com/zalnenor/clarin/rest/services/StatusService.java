/*
 * Fetches the Status of a device over REST and reports it to a StatusPresenter. startGet puts the
 * URL-encoded device id into the {id} placeholder of the configured endpoint. It then enqueues the
 * call with the instance itself as the callback. The device id lives in a static field that all
 * instances share.
 */
package com.zalnenor.clarin.rest.services;

import android.util.Log;

import com.zalnenor.clarin.model.Status;
import com.zalnenor.clarin.rest.interfaces.StatusInterface;
import com.zalnenor.clarin.rest.presenters.StatusPresenter;
import com.zalnenor.clarin.utils.ConfigurationManager;

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Rest services for getting status
 */
public class StatusService implements Callback<Status> {

    public static final String TAG = "STATUS";
    private final StatusPresenter mPresenter;
    /**
     * Static, so each constructor overwrites it, and every instance's startGet uses the id that
     * was given most recently.
     */
    static String mDeviceId;
    private final String mAccessToken;


    public StatusService(String id, StatusPresenter presenter, String accessToken) {
        mDeviceId = id;
        mPresenter = presenter;
        this.mAccessToken = accessToken;
    }

    public void startGet() {
        if (ConfigurationManager.getInstance().config != null) {
            String serverUrl = ConfigurationManager.getInstance().config.endpoint.get_status.replace("localhost","10.0.2.2");

            // URLEncoder applies form encoding with the platform default charset, so an id such as
            // a b becomes a+b before it replaces {id}.
            String requestUrl = serverUrl.replace("{id}", URLEncoder.encode(mDeviceId));

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            StatusInterface service = retrofit.create(StatusInterface.class);
            Call<Status> call = service.getStatus(requestUrl, mAccessToken);
            call.enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<Status> call, Response<Status> response) {
        // A 2xx reply with a body goes to onSuccess; a null body, other statuses and failures go
        // to onError under TAG.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                mPresenter.onSuccess(response.body());
            } else {
                mPresenter.onError(TAG, new Throwable("Body is null"));
            }
        } else {
            mPresenter.onError(TAG, new Throwable("Response was not successful"));
        }
    }

    @Override
    public void onFailure(Call<Status> call, Throwable t) {
        Log.e("StatusServiceFailure", String.valueOf(t.getLocalizedMessage()));
        mPresenter.onError(TAG,t);
    }
}
