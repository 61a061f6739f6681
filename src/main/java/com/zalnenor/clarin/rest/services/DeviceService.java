/*
 * Fetches the device id with one asynchronous GET and reports it to a DevicePresenter. The class
 * is its own Retrofit callback, so start enqueues the call with this. onResponse and onFailure
 * then turn the reply into onSuccess or onError under TAG.
 */
package com.zalnenor.clarin.rest.services;

import android.util.Log;

import com.zalnenor.clarin.model.Device;
import com.zalnenor.clarin.rest.interfaces.DeviceInterface;
import com.zalnenor.clarin.rest.presenters.DevicePresenter;
import com.zalnenor.clarin.utils.ConfigurationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements rest services for getting the device ID
 */
public class DeviceService implements Callback<Device> {

    public static final String TAG = "DEVICE";
    private final DevicePresenter mPresenter;


    public DeviceService(DevicePresenter presenter) {
        this.mPresenter = presenter;
    }

    public void start() {
        // When no configuration is loaded, start returns silently and no presenter method is ever
        // called.
        if (ConfigurationManager.getInstance().config != null) {
            String serverUrl = ConfigurationManager.getInstance().config.endpoint.get_device_id.replace("localhost","10.0.2.2");

            // The slash satisfies Retrofit's base URL rule; the request itself goes to serverUrl
            // through @Url.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            DeviceInterface service = retrofit.create(DeviceInterface.class);
            Call<Device> call = service.getDeviceId(serverUrl);


            call.enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<Device> call, Response<Device> response) {
        // A 2xx reply with a body succeeds; a null body or a non-2xx status gives onError with a
        // fixed English message.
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
    public void onFailure(Call<Device> call, Throwable t) {
        Log.e("DeviceServiceFailure", String.valueOf(t.getLocalizedMessage()));
        mPresenter.onError(TAG,t);
    }
}
