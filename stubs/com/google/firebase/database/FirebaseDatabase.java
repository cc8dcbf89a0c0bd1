// Stand-in for Firebase Realtime Database: a small replacement of the server inside this process.
// Each path holds the JSON (Gson) of the last value set there.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    /**
     * Records live only in memory and are lost with the process, unlike Firebase, which syncs them
     * to its server.
     */
    final Map<String, String> records = new HashMap<String, String>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
