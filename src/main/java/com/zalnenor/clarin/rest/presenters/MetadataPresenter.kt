/*
 * Callback contract receiving either fetched Metadata or an error.
 */
package com.zalnenor.clarin.rest.presenters

import com.zalnenor.clarin.model.Metadata

interface MetadataPresenter {
    fun onSuccess(metadata: Metadata)
    fun onError(tag: String, t: Throwable)
}
