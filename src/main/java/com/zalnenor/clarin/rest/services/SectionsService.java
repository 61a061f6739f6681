/*
 * Loads the menu sections over REST and hands the parsed item list to a SectionsPresenter. start
 * asks for the menu of the country stored in shared preferences, and startDefault asks for the
 * default menu. Both build a Retrofit with a Gson converter, pass the full URL through @Url and
 * report success through the same onSuccess. Failures are tagged TAG or TAG_DEFAULT, so the
 * presenter can tell which request failed. Neither method does anything when the configuration is
 * not loaded.
 */
package com.zalnenor.clarin.rest.services;

import android.content.Context;
import android.util.Log;

import com.zalnenor.clarin.helpers.SharedPreferencesHelper;
import com.zalnenor.clarin.model.menu.Menu;
import com.zalnenor.clarin.rest.interfaces.SectionsInterface;
import com.zalnenor.clarin.rest.presenters.SectionsPresenter;
import com.zalnenor.clarin.utils.ConfigurationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Rest services for getting sections of the menu
 */
public class SectionsService {

    public static final String TAG = "SECTIONS";
    /**
     * Error tag for startDefault only; success callbacks carry no tag, so both requests look the
     * same when they succeed.
     */
    public static final String TAG_DEFAULT = "SECTIONS_DEFAULT";
    private final SectionsPresenter mPresenter;
    private Context mContext;
    /**
     * Supplies the current country whose sections start requests; the country is read again each
     * time start runs.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;


    public SectionsService(SectionsPresenter presenter, Context context) {
        this.mPresenter = presenter;
        this.mContext = context;
        this.sharedPreferencesHelper = new SharedPreferencesHelper(this.mContext);
    }

    public void start() {
        if (ConfigurationManager.getInstance().config != null) {
            // The endpoint is chosen by country through getSections, and localhost is then
            // rewritten as in the other services.
            String serverUrl = ConfigurationManager.getInstance().config.endpoint.getSections(sharedPreferencesHelper.getCurrentCountry()).replace("localhost","10.0.2.2");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            SectionsInterface service = retrofit.create(SectionsInterface.class);
            // serverUrl is both the base URL and the @Url target, so the request goes to exactly
            // this address.
            Call<Menu> call = service.getMenu(serverUrl);


            call.enqueue(new Callback<Menu>() {
                @Override
                public void onResponse(Call<Menu> call, Response<Menu> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Only the menu's item list is passed on; the Menu wrapper itself is
                            // dropped.
                            mPresenter.onSuccess(response.body().getItems());
                        } else {
                            mPresenter.onError(TAG, new Throwable("Body is null"));
                        }
                    } else {
                        mPresenter.onError(TAG, new Throwable("Response was not successful"));
                    }
                }

                @Override
                public void onFailure(Call<Menu> call, Throwable t) {
                    // Network and parse failures are logged and forwarded with the original
                    // Throwable under TAG.
                    Log.e("SectionsServiceFailure", String.valueOf(t.getLocalizedMessage()));
                    mPresenter.onError(TAG,t);
                }
            });
        }
    }

    public void startDefault() {
        if (ConfigurationManager.getInstance().config != null) {
            // The default endpoint needs no country, so startDefault does not read shared
            // preferences.
            String serverUrl = ConfigurationManager.getInstance().config.endpoint.get_sections_default.replace("localhost","10.0.2.2");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            SectionsInterface service = retrofit.create(SectionsInterface.class);
            Call<Menu> call = service.getMenu(serverUrl);


            call.enqueue(new Callback<Menu>() {
                @Override
                public void onResponse(Call<Menu> call, Response<Menu> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            mPresenter.onSuccess(response.body().getItems());
                        } else {
                            // Makes the same checks as start, but every error is tagged
                            // TAG_DEFAULT.
                            mPresenter.onError(TAG_DEFAULT, new Throwable("Body is null"));
                        }
                    } else {
                        mPresenter.onError(TAG_DEFAULT, new Throwable("Response was not successful"));
                    }
                }

                @Override
                public void onFailure(Call<Menu> call, Throwable t) {
                    Log.e("SectionsServiceFailure", String.valueOf(t.getLocalizedMessage()));
                    mPresenter.onError(TAG_DEFAULT,t);
                }
            });
        }
    }
}
