/*
 * Loads the installation and update onboarding slides from the configured endpoint, without a
 * token, and passes them to the presenter on the main thread.
 */
package com.zalnenor.clarin.rest.services

import com.zalnenor.clarin.rest.interfaces.OnboardingInterface
import com.zalnenor.clarin.rest.presenters.OnboardingPresenter
import com.zalnenor.clarin.utils.ConfigurationManager

/**
 * Rest services for getting the onboarding slides (installation and update). No token is sent.
 */
class OnboardingService(private val presenter: OnboardingPresenter) {

    companion object {
        const val TAG = "ONBOARDING"
    }

    fun start() {
        // Without a loaded config it returns at once and the presenter hears nothing.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.get_onboarding.replace("localhost", "10.0.2.2")
        val service = createService<OnboardingInterface>(serverUrl)
        requestOnMain(TAG, presenter::onError, { service.getOnboarding(serverUrl) }) {
            presenter.onSuccessGetOnboarding(it)
        }
    }
}
