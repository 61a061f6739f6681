package com.zalnenor.clarin.rest.presenters;

import com.zalnenor.clarin.model.Wall;

/**
 * Interface used to communicate wall service results
 */
public interface WallPresenter {
    void onSuccess(Wall response);
    /**
     * tag names the reporting service; e holds the cause.
     */
    void onError(String tag, Throwable e);
}
