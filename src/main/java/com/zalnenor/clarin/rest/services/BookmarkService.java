/*
 * Runs the bookmark REST calls asynchronously and hands each result to one BookmarkPresenter.
 * Every start method reads its endpoint from the ConfigurationManager singleton, rewrites
 * localhost in it, and builds a throwaway Retrofit with a Gson converter. It then passes the full
 * URL through @Url, so the base URL only satisfies the builder. Replies arrive in Retrofit
 * callbacks, which split into a 2xx path and error paths that carry TAG. Configuration must be
 * loaded before any start call, because config is dereferenced with no null check.
 */
package com.zalnenor.clarin.rest.services;

import android.content.Context;
import android.util.Log;

import com.zalnenor.clarin.R;
import com.zalnenor.clarin.model.Bookmark;
import com.zalnenor.clarin.model.BookmarkStatus;
import com.zalnenor.clarin.model.GenericResponse;
import com.zalnenor.clarin.rest.interfaces.BookmarkInterface;
import com.zalnenor.clarin.rest.presenters.BookmarkPresenter;
import com.zalnenor.clarin.rest.requests.BookMarkRequest;
import com.zalnenor.clarin.utils.ConfigurationManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements rest services for bookmarks
 */
public class BookmarkService {
    /**
     * Passed as the tag of every error this class reports, so presenters can tell these errors
     * from those of other services.
     */
    public static final String TAG = "BOOKMARK";

    /**
     * Used only to look up localized messages for success and error results.
     */
    private final Context mContext;
    /**
     * Sent unchanged as the Authorization header of every request.
     */
    private final String mAccessToken;
    private final BookmarkPresenter mPresenter;


    public BookmarkService(Context context, String accessToken, BookmarkPresenter presenter) {
        this.mContext = context;
        this.mAccessToken = accessToken;
        this.mPresenter = presenter;
    }

    /**
     * footerSection must not be null, since a switch on a null String throws NullPointerException.
     */
    public void startGet(String footerSection) {
        String serverUrl = ConfigurationManager.getInstance().config.endpoint.get_read_later.replace("localhost","10.0.2.2");


        // Retrofit requires a base URL that ends in a slash, hence the appended slash; the real
        // target is the @Url argument passed below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BookmarkInterface service = retrofit.create(BookmarkInterface.class);

        Call<List<Bookmark>> call;
        switch (footerSection) {
            // default shares this branch, so a value such as archived fetches all bookmarks.
            case "all":
            default:
                call = service.getAll(serverUrl, mAccessToken);
                break;
            case "unread":
                call = service.getUnread(serverUrl, mAccessToken);
                break;
            case "read":
                call = service.getRead(serverUrl, mAccessToken);
                break;
        }

        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread.
        call.enqueue(new Callback<List<Bookmark>>() {
            @Override
            public void onResponse(Call<List<Bookmark>> call, Response<List<Bookmark>> response) {
                // A 2xx reply with a non-null list goes to onSuccessGet; a null body or a non-2xx
                // status becomes an onErrorGet call with a localized message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mPresenter.onSuccessGet(response.body());
                    } else {
                        mPresenter.onErrorGet(TAG, new Throwable(mContext.getResources().getString(R.string.body_is_null)));
                    }
                } else {
                    mPresenter.onErrorGet(TAG, new Throwable(mContext.getResources().getString(R.string.response_unsuccessful)));
                }
            }

            @Override
            public void onFailure(Call<List<Bookmark>> call, Throwable t) {
                // Transport failures, such as no connection or a body that cannot be parsed, are
                // logged and passed on with their original Throwable.
                Log.e("BookmarkServiceFailure", String.valueOf(t.getLocalizedMessage()));
                mPresenter.onErrorGet(TAG,t);
            }
        });
    }

    /**
     * Posts the given URL as a new bookmark; the reply body is only checked for null, and on
     * success the presenter gets a fixed localized text.
     */
    public void startSave(String url) {
        String serverUrl = ConfigurationManager.getInstance().config.endpoint.get_read_later.replace("localhost","10.0.2.2");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BookmarkInterface service = retrofit.create(BookmarkInterface.class);

        // The endpoint URL is the @Url target, while url is the bookmark itself, sent as a form
        // field.
        Call<GenericResponse> call = service.createPost(serverUrl, mAccessToken, url);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mPresenter.onSuccessSaveBookmark(mContext.getResources().getString(R.string.success_save_bookmark));
                    } else {
                        mPresenter.onErrorSaveBookmark(TAG, new Throwable(mContext.getResources().getString(R.string.body_is_null)));
                    }
                } else {
                    mPresenter.onErrorSaveBookmark(TAG, new Throwable(mContext.getResources().getString(R.string.response_unsuccessful)));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("BookmarkServiceFailure", String.valueOf(t.getLocalizedMessage()));
                mPresenter.onErrorSaveBookmark(TAG,t);
            }
        });
    }

    /**
     * Replaces the {url} placeholder of the endpoint with url as given, and also sends url in the
     * JSON body; for example, the template base/{url}/read with url abc gives base/abc/read.
     */
    public void startMarkAsRead(final String url) {
        String serverUrl = ConfigurationManager.getInstance().config.endpoint.patch_read_later_as_read.replace("localhost","10.0.2.2");
        String requestUrl = serverUrl.replace("{url}", url);

        // The base URL still contains the placeholder; it only satisfies the builder, because the
        // @Url argument overrides it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BookMarkRequest body = new BookMarkRequest(url);

        BookmarkInterface service = retrofit.create(BookmarkInterface.class);

        Call<Void> call = service.markAsRead(requestUrl, mAccessToken, body);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 2xx reply reaches the presenter; other statuses and transport failures
                // are only logged.
                if (response.isSuccessful()) {
                    Log.d(TAG,"Mark as read response successful");
                    mPresenter.onSuccessMarkAsRead();
                } else {
                    Log.e(TAG,"Mark as read response NOT successful");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "Mark as read failed");
            }
        });
    }

    /**
     * position and url are final so the anonymous callback can capture them and hand them back
     * through onSuccessDelete.
     */
    public void startDelete(final String url, final int position) {
        String serverUrl = ConfigurationManager.getInstance().config.endpoint.delete_read_later.replace("localhost","10.0.2.2");
        // Uses the same {url} substitution as startMarkAsRead; this DELETE carries a body through
        // the @HTTP declaration.
        String requestUrl = serverUrl.replace("{url}", url);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BookMarkRequest body = new BookMarkRequest(url);

        BookmarkInterface service = retrofit.create(BookmarkInterface.class);

        Call<Void> call = service.deleteById(requestUrl, mAccessToken, body);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    mPresenter.onSuccessDelete(position, url);
                } else {
                    mPresenter.onErrorDelete(TAG, new Throwable(mContext.getResources().getString(R.string.response_unsuccessful)));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mPresenter.onErrorDelete(TAG,t);
            }
        });
    }

    /**
     * Deletes every bookmark with a bodyless DELETE; its errors arrive through onErrorDelete, the
     * same callback that single deletes use.
     */
    public void startDeleteAll() {
        String serverUrl = ConfigurationManager.getInstance().config.endpoint.delete_read_later_all.replace("localhost","10.0.2.2");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BookmarkInterface service = retrofit.create(BookmarkInterface.class);

        Call<Void> call = service.deleteAll(serverUrl, mAccessToken);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    mPresenter.onSuccessDeleteAll();
                } else {
                    mPresenter.onErrorDelete(TAG, new Throwable(mContext.getResources().getString(R.string.response_unsuccessful)));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mPresenter.onErrorDelete(TAG, t);
            }
        });
    }

    /**
     * Fills {url} in the same way to fetch the BookmarkStatus for url.
     */
    public void startGetStatus(String url) {
        String serverUrl = ConfigurationManager.getInstance().config.endpoint.get_read_later_status.replace("localhost","10.0.2.2");
        String requestUrl = serverUrl.replace("{url}", url);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BookmarkInterface service = retrofit.create(BookmarkInterface.class);

        Call<BookmarkStatus> call = service.getStatus(requestUrl, mAccessToken);

        call.enqueue(new Callback<BookmarkStatus>() {
            @Override
            public void onResponse(Call<BookmarkStatus> call, Response<BookmarkStatus> response) {
                if (response.isSuccessful()) {
                    // There is no null check here, so a 2xx reply with no body gives
                    // onSuccessGetStatus a null argument.
                    mPresenter.onSuccessGetStatus(response.body());
                } else {
                    mPresenter.onErrorGetStatus(TAG, new Throwable(mContext.getResources().getString(R.string.response_unsuccessful)));
                }
            }

            @Override
            public void onFailure(Call<BookmarkStatus> call, Throwable t) {
                mPresenter.onErrorGetStatus(TAG, t);
            }
        });
    }
}
