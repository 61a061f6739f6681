/*
 * Declares one Retrofit call that registers a notification token by a form-encoded POST to a full
 * URL.
 */
package com.zalnenor.clarin.rest.interfaces;

import com.zalnenor.clarin.model.GenericResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Interface used by retrofit.
 * Creates new notification token
 */
public interface FcmInterface {

    /**
     * The name argument is sent under the form key nombre, and the access token is sent as the
     * Authorization header.
     */
    @FormUrlEncoded
    @POST
    Call<GenericResponse> createPost(@Url String url, @Field("id") String id, @Field("email") String email,
                                     @Field("nombre") String name, @Field("token") String token, @Field("platform") String platform,
                                     @Header("Authorization") String accessToken);


}
