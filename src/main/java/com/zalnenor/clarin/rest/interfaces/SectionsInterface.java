package com.zalnenor.clarin.rest.interfaces;

import com.zalnenor.clarin.model.menu.Menu;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Interface used by retrofit.
 * Gets the sections of the menu
 */
public interface SectionsInterface {
    /**
     * Absolute url replaces the base; the menu is fetched without authorization.
     */
    @GET
    Call<Menu> getMenu(@Url String url);

}
