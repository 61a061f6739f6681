// Stand-in for the messaging/database SDK's init provider: a small replacement written for this project.
// The manifest declares it; it keeps the application Context for the database and messaging stand-ins.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class FirebaseInitProvider extends ContentProvider {
    private static Context sAppContext;

    @Override
    public boolean onCreate() {
        sAppContext = getContext().getApplicationContext();
        return false;
    }

    /** The kept application Context; when no provider was created (Robolectric creates providers lazily), the process's
     *  current Application, looked up each time (not kept: a test JVM makes a new Application per test). */
    public static Context getAppContext() {
        if (sAppContext == null) {
            try {
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context", e);
            }
        }
        return sAppContext;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
