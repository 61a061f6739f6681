package com.zalnenor.clarin.rest.interfaces;

import com.zalnenor.clarin.model.Device;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Interface used by retrofit.
 * Gets the device id
 */
public interface DeviceInterface {
    /**
     * The absolute url replaces the base URL; no authorization header is sent.
     */
    @GET
    Call<Device> getDeviceId(@Url String url);

}
