package com.zalnenor.clarin.model;

/**
 * Body of the device registration: the id the backend gave this install.
 */
public class Device {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
