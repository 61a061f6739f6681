/*
 * Last-access body that adds no fields of its own. Its constructor forwards all ten values to
 * DeviceInfoRequest positionally, so their order must match the parent's.
 */
package com.zalnenor.clarin.rest.requests

class LastAccessRequest(
    app: String,
    appVersion: String,
    currentUserStatus: String,
    email: String,
    os: String,
    device: String,
    deviceId: String,
    osVersion: String,
    screenSize: String,
    isWifi: Boolean
) : DeviceInfoRequest(
    app,
    appVersion,
    currentUserStatus,
    email,
    os,
    device,
    deviceId,
    osVersion,
    screenSize,
    isWifi
)
