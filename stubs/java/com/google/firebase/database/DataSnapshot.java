// Stand-in for the realtime-database client's snapshot: holds the JSON of one node.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;

public class DataSnapshot {
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final JsonElement mJson;

    DataSnapshot(JsonElement json) {
        mJson = json;
    }

    /** The node as Map / List / String / Long / Double / Boolean, or null. */
    public Object getValue() {
        return mJson == null || mJson.isJsonNull() ? null : GSON.fromJson(mJson, Object.class);
    }

    /** The node mapped onto the class's fields; a JSON null gives null, a mismatch a DatabaseException. */
    public <T> T getValue(Class<T> valueType) {
        if (mJson == null || mJson.isJsonNull()) {
            return null;
        }
        try {
            return GSON.fromJson(mJson, valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value to " + valueType.getName() + ": " + e.getMessage(), e);
        }
    }
}
