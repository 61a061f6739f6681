/*
 * Declares the Retrofit calls for the bookmark endpoints. Every method takes the full request URL
 * through @Url, which replaces the Retrofit base URL, and takes the Authorization header value per
 * call; the caller fills any placeholders in the URL first. Each method returns an unsent Call
 * that the caller enqueues.
 */
package com.zalnenor.clarin.rest.interfaces;

import com.zalnenor.clarin.model.Bookmark;
import com.zalnenor.clarin.model.BookmarkStatus;
import com.zalnenor.clarin.model.GenericResponse;
import com.zalnenor.clarin.rest.requests.BookMarkRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Interface with rest services for bookmarks
 */
public interface BookmarkInterface {

    @GET
    Call<List<Bookmark>> getAll(@Url String url, @Header("Authorization") String authorization);

    @GET
    Call<List<Bookmark>> getRead(@Url String url, @Header("Authorization") String authorization);

    @GET
    Call<List<Bookmark>> getUnread(@Url String url, @Header("Authorization") String authorization);

    /**
     * Sends bookmarkUrl form-encoded under the key url.
     */
    @FormUrlEncoded
    @POST
    Call<GenericResponse> createPost(@Url String url, @Header("Authorization") String authorization, @Field("url") String bookmarkUrl);

    @PUT
    Call<Void> markAsRead(@Url String url, @Header("Authorization") String authorization, @Body BookMarkRequest body);

    @HTTP(method = "DELETE", path = "", hasBody = true)
    Call<Void> deleteById(@Url String url, @Header("Authorization") String authorization, @Body BookMarkRequest body);

    @DELETE
    Call<Void> deleteAll(@Url String url, @Header("Authorization") String authorization);

    @GET
    Call<BookmarkStatus> getStatus(@Url String url, @Header("Authorization") String authorization);
}
