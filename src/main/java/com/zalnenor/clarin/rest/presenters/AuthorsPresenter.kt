/*
 * Callback contract for authors requests. Each of the three operations has its own success method,
 * and failures share one error method.
 */
package com.zalnenor.clarin.rest.presenters

import com.zalnenor.clarin.model.GenericResponse
import com.zalnenor.clarin.rest.responses.AuthorsResponse
import com.zalnenor.clarin.rest.responses.GenericDeleteResponse

interface AuthorsPresenter {
    fun onSuccessGetAuthors(authors: List<AuthorsResponse>)
    fun onSuccessPut(response: GenericResponse)
    fun onSuccessDelete(response: GenericDeleteResponse)
    fun onError(tag: String, t: Throwable)
}
