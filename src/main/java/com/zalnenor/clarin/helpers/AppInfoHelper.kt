/*
 * Gathers app, user and device details for one context, either as properties or as a fresh string
 * map from getCurrentInfo. Both draw on the same sources: string resources, a stored status
 * preference, the view model's user data and DeviceInfoManager. The properties are computed once,
 * when the helper is built, so they do not follow later changes to preferences, user data or
 * Wi-Fi.
 */
package com.zalnenor.clarin.helpers

import android.content.Context
import com.zalnenor.clarin.R
import com.zalnenor.clarin.model.MainViewModel
import com.zalnenor.clarin.utils.DeviceInfoManager

class AppInfoHelper(context: Context, mainViewModel: MainViewModel) {

    private val _context:Context = context
    private val _deviceInfoManager = DeviceInfoManager(context)
    private val _sharedPreferencesHelper = SharedPreferencesHelper(context)
    private val _mainViewModel = mainViewModel

    var appName = context.getString(R.string.app_name)
    val versionName = "6.9"
    val status = _sharedPreferencesHelper.getStringValue("key_status")
    val email = _mainViewModel.getUserData(_context)?.email ?: ""
    val platform = "Android"
    val deviceNameAndModel = _deviceInfoManager.getDeviceNameAndModel()
    val osVersion = _deviceInfoManager.getOSVersion()
    val deviceResolution = _deviceInfoManager.getDeviceResolution()
    val wifiStatus = _deviceInfoManager.getWifiStatus()

    /**
     * Builds a new map on each call and re-queries every source, so it reflects changes made after
     * construction. The version entry is a literal, not versionName. When getUserData returns
     * null, email becomes empty and id becomes the string "null", because toString on a null
     * receiver yields that.
     */
    fun getCurrentInfo():HashMap<String,String> {
        return  hashMapOf<String,String>(
            Pair("isWifi",_deviceInfoManager.getWifiStatus().toString()),
            Pair("os",platform),
            Pair("osVersion",_deviceInfoManager.getOSVersion()),
            Pair("app",_context.getString(R.string.app_name)),
            Pair("appVersion", "6.9"),
            Pair("currentUserStatus", _sharedPreferencesHelper.getStringValue("key_status")),
            Pair("email", _mainViewModel.getUserData(_context)?.email ?: ""),
            Pair("description", ""),
            Pair("topic", ""),
            Pair("device", _deviceInfoManager.getDeviceNameAndModel()),
            Pair("screenSize", _deviceInfoManager.getDeviceResolution()),
            Pair("id", _mainViewModel.getUserData(_context)?.id.toString())

        )
    }

}
