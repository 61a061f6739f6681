package com.zalnenor.clarin.model;

/**
 * The reader status the backend reports for a device and its signed-in user.
 */
public class Status {
    private String status;

    public String getStatus() {
        return status;
    }
}
