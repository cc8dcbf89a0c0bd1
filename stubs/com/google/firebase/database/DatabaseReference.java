// Stand-in for Firebase Realtime Database's DatabaseReference: stores and reads one path of
// FirebaseDatabase's in-process records.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores value as JSON at this path; null removes what is stored there. */
    public void setValue(Object value) {
        if (value == null) {
            database.records.remove(path);
        } else {
            database.records.put(path, new Gson().toJson(value));
        }
    }

    /** Hands the listener what is stored now, on the main thread after the caller returns. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        // The snapshot is read at call time, so a setValue made before the post runs is not seen,
        // and onCancelled is never called here.
        final DataSnapshot snapshot = new DataSnapshot(database.records.get(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
