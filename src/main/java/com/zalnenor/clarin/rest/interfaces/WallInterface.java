package com.zalnenor.clarin.rest.interfaces;

import com.zalnenor.clarin.model.Wall;
import com.zalnenor.clarin.rest.requests.WallRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Interface used by retrofit.
 * Sends a wall request and gets the wall
 */
public interface WallInterface {
    /**
     * Body goes out as JSON through the Gson converter; no authorization header.
     */
    @PUT
    Call<Wall> putWall(@Url String url, @Body WallRequest body);
}
