package com.zalnenor.clarin.rest.services

import android.content.Context
import android.util.Log
import com.zalnenor.clarin.helpers.SharedPreferencesHelper
import com.zalnenor.clarin.rest.interfaces.LastAccessInterface
import com.zalnenor.clarin.rest.requests.LastAccessRequest
import com.zalnenor.clarin.utils.ConfigurationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports the reader's last access with the device info. There is no presenter: the outcome is
 * only logged. The token comes from the stored preferences of the given context.
 */
class LastAccessService(private val context: Context) {

    companion object {
        const val TAG = "LAST_ACCESS"
    }

    fun startPut(request: LastAccessRequest) {
        // Without a loaded config nothing is sent.
        val config = ConfigurationManager.getInstance().config ?: return
        val serverUrl = config.endpoint.put_last_access.replace("localhost", "10.0.2.2")
        val accessToken = SharedPreferencesHelper(context).getAccessToken()

        val service = createService<LastAccessInterface>(serverUrl)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = service.putLastAccess(serverUrl, accessToken, request)
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        Log.d(TAG, "Last access response successful")
                    } else {
                        Log.e(TAG, "Body is null")
                    }
                } else {
                    Log.e(TAG, "Response was not successful")
                }
            } catch (e: Exception) {
                Log.e("LastAccessServiceFailure", e.localizedMessage ?: e.toString())
            }
        }
    }
}
