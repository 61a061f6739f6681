/*
 * Callback contract receiving a ticket submission result or an error.
 */
package com.zalnenor.clarin.rest.presenters

import com.zalnenor.clarin.model.GenericResponse

interface TicketPresenter {
    fun onSuccess(response: GenericResponse)
    fun onError(tag: String, t: Throwable)
}
