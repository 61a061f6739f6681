// Stand-in for the realtime-database client: reads nodes over plain HTTP from the URL in the
// app's string resource "firebase_database_url" (the project's stand-in server).
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.provider.FirebaseInitProvider;

public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;
    private final String mUrl;

    private FirebaseDatabase(String url) {
        mUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            Context ctx = FirebaseInitProvider.getAppContext();
            int id = ctx.getResources().getIdentifier("firebase_database_url", "string", ctx.getPackageName());
            sInstance = new FirebaseDatabase(ctx.getString(id));
        }
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(mUrl + "/" + path + ".json");
    }
}
