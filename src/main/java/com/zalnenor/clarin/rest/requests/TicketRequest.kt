/*
 * Ticket body that adds description and topic as its own properties. These two sit between
 * currentUserStatus and email in the constructor, and the other ten are forwarded to the parent in
 * its order.
 */
package com.zalnenor.clarin.rest.requests

class TicketRequest(
    app: String,
    appVersion: String,
    currentUserStatus: String,
    val description: String,
    val topic: String,
    email: String,
    os: String,
    device: String,
    deviceId: String,
    osVersion: String,
    screenSize: String,
    isWifi: Boolean
) : DeviceInfoRequest(
    app, appVersion, currentUserStatus, email, os, device, deviceId, osVersion, screenSize, isWifi
)
