package com.zalnenor.clarin.rest.presenters;

import com.zalnenor.clarin.model.Device;

/**
 * Interface used to communicate device service results
 */
public interface DevicePresenter {
    void onSuccess(Device response);
    /**
     * tag is the service TAG; e carries the failure reason.
     */
    void onError(String tag, Throwable e);
}
