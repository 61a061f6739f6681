package com.zalnenor.clarin.rest.services

import android.util.Log
import com.zalnenor.clarin.rest.interfaces.OnboardingInterface
import com.zalnenor.clarin.rest.presenters.OnboardingPresenter
import com.zalnenor.clarin.utils.ConfigurationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Rest services for getting the onboarding slides (installation and update). No token is sent.
 */
class OnboardingService(private val presenter: OnboardingPresenter) {

    companion object {
        const val TAG = "ONBOARDING"
    }

    fun start() {
        // Without a loaded config nothing is sent and the presenter is never called.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.get_onboarding.replace("localhost", "10.0.2.2")

        val retrofit = Retrofit.Builder()
            .baseUrl("$serverUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(OnboardingInterface::class.java)

        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                service.getOnboarding(serverUrl)
            } catch (e: Exception) {
                Log.e("OnboardingServiceFailure", e.localizedMessage ?: e.toString())
                withContext(Dispatchers.Main) { presenter.onError(TAG, e) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        presenter.onSuccessGetOnboarding(body)
                    } else {
                        presenter.onError(TAG, Throwable("Body is null"))
                    }
                } else {
                    presenter.onError(TAG, Throwable("Response was not successful"))
                }
            }
        }
    }
}
