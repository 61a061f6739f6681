/*
 * Callback contract receiving either the alert list or an error.
 */
package com.zalnenor.clarin.rest.presenters

import com.zalnenor.clarin.model.Alert

interface NotificationsPresenter {
    fun onSuccessGetNotifications(alerts: List<Alert>)
    fun onError(tag: String, t: Throwable)
}
