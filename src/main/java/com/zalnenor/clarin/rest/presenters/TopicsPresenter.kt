/*
 * Callback contract for topics requests. There is one success method per operation and one shared
 * error method.
 */
package com.zalnenor.clarin.rest.presenters

import com.zalnenor.clarin.model.GenericResponse
import com.zalnenor.clarin.rest.responses.GenericDeleteResponse
import com.zalnenor.clarin.rest.responses.TopicsResponse

interface TopicsPresenter {
    fun onSuccessGetTopics(topics: List<TopicsResponse>)
    fun onSuccessPut(response: GenericResponse)
    fun onSuccessDelete(response: GenericDeleteResponse)
    fun onError(tag: String, t: Throwable)
}
