package com.zalnenor.clarin.rest.presenters;

import com.zalnenor.clarin.model.Status;

/**
 * Interface used to communicate status service results
 */
public interface StatusPresenter {
    void onSuccess(Status response);
    /**
     * Called with StatusService.TAG for empty, unsuccessful or failed responses.
     */
    void onError(String tag, Throwable e);
}
