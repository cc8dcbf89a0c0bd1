// Stand-in for Firebase Realtime Database's DataSnapshot: the JSON stored at a path, or null.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /** Maps the stored record onto valueType; null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        // Gson maps fields directly, whereas Firebase maps through public fields and getters.
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
