package com.zalnenor.clarin.rest.presenters;

import com.zalnenor.clarin.model.menu.Item;

import java.util.List;

/**
 * Interface used to communicate sections service results
 */
public interface SectionsPresenter {
    void onSuccess(List<Item> menuItems);
    /**
     * tag tells the country request from the default one.
     */
    void onError(String tag, Throwable e);
}
