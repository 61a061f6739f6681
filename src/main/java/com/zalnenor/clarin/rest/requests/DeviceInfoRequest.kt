/*
 * Open base holding the device, user and connection fields shared by the request bodies that
 * extend it.
 */
package com.zalnenor.clarin.rest.requests

open class DeviceInfoRequest(
    val app: String,
    val appVersion: String,
    val currentUserStatus: String,
    val email: String,
    val os: String,
    val device: String,
    val deviceId: String,
    val osVersion: String,
    val screenSize: String,
    val isWifi: Boolean
)
