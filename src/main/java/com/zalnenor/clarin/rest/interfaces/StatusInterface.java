/*
 * Declares a Retrofit GET that fetches a Status from a full URL and sends the given value as the
 * Authorization header.
 */
package com.zalnenor.clarin.rest.interfaces;

import com.zalnenor.clarin.model.Status;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Interface used by retrofit.
 * Gets the status
 */
public interface StatusInterface {
    @GET
    Call<Status> getStatus(@Url String url, @Header("Authorization") String authorization);

}
