/*
 * Maps a JSON reply through Gson's SerializedName names: an acknowledged flag and an insertedId
 * string, with getters and setters.
 */
package com.zalnenor.clarin.model;

import com.google.gson.annotations.SerializedName;

public class GenericResponse {
    @SerializedName("acknowledged")
    private boolean acknowledged;
    /**
     * Stays null when the reply carries no insertedId.
     */
    @SerializedName("insertedId")
    private String insertedId;

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public String getInsertedId() {
        return insertedId;
    }

    public void setInsertedId(String insertedId) {
        this.insertedId = insertedId;
    }
}
