/*
 * Sends a wall value to the configured server with an HTTP PUT and reports the outcome to a
 * WallPresenter. startPut builds a Retrofit client from ConfigurationManager's endpoint, fills the
 * device id into the path and queues the call. Retrofit then calls back onResponse or onFailure on
 * this same object, and each of these turns its outcome into exactly one onSuccess or onError call
 * on the presenter, tagged with TAG.
 */
package com.zalnenor.clarin.rest.services;

import android.util.Log;

import com.zalnenor.clarin.model.Wall;
import com.zalnenor.clarin.rest.interfaces.WallInterface;
import com.zalnenor.clarin.rest.presenters.WallPresenter;
import com.zalnenor.clarin.rest.requests.WallRequest;
import com.zalnenor.clarin.utils.ConfigurationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WallService implements Callback<Wall> {

    private final WallPresenter mPresenter;
    public final static String TAG="WALL";
    /**
     * Static, so every instance shares it: each constructor call overwrites the id used by all
     * later startPut calls.
     */
    static String mDeviceId;


    public WallService(String deviceId, WallPresenter presenter) {

        this.mDeviceId = deviceId;
        this.mPresenter = presenter;

    }

    public void startPut(String wall) {

        // When no configuration has been loaded yet, nothing is sent and the presenter is not
        // told.
        if (ConfigurationManager.getInstance().config==null)
            return;

        WallRequest request = new WallRequest(wall);

        String url = ConfigurationManager.getInstance().config.endpoint.put_wall;

        url = url.replace("localhost","10.0.2.2");

        String putUrl = url.replace("{id}", mDeviceId);

        // Retrofit requires a base URL that ends in "/". putUrl, with the id filled in, is what is
        // handed to putWall.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url+"/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        WallInterface wallInterface = retrofit.create(WallInterface.class);
        Call<Wall> call = wallInterface.putWall(putUrl, request);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<Wall> call, Response<Wall> response) {

        if (response.isSuccessful()) {
            // A successful reply that has no parsed body is still reported as an error.
            if (response.body() != null)
                mPresenter.onSuccess(response.body());
            else
                mPresenter.onError(TAG, new Throwable("Body is null"));
        }
        else
            mPresenter.onError(TAG, new Throwable("Response was not successful"));
    }

    @Override
    public void onFailure(Call<Wall> call, Throwable t) {
        Log.e("WallServiceFailure", String.valueOf(t.getLocalizedMessage()));
        mPresenter.onError(TAG, t);

    }
}
