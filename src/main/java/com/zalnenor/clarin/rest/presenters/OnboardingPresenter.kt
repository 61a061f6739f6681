/*
 * Callback contract receiving onboarding content or an error with a tag.
 */
package com.zalnenor.clarin.rest.presenters

import com.zalnenor.clarin.rest.responses.OnboardingResponse

interface OnboardingPresenter {
    fun onSuccessGetOnboarding(onboarding: OnboardingResponse)
    fun onError(tag: String, t: Throwable)
}
