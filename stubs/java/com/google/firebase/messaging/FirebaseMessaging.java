// Stand-in for the push-messaging client: a token made once per install and the subscribed topics,
// kept in SharedPreferences "firebase_messaging_stub" (keys "token" and "topics"); completed Tasks.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging sInstance;

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return FirebaseInitProvider.getAppContext()
                .getSharedPreferences("firebase_messaging_stub", android.content.Context.MODE_PRIVATE);
    }

    /**
     * The token is a random local string in an already completed Task, whereas Firebase gets its
     * token from its servers asynchronously.
     */
    public synchronized Task<String> getToken() {
        String token = prefs().getString("token", null);
        if (token == null) {
            token = "stub-token-" + UUID.randomUUID();
            prefs().edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    /**
     * The topic is recorded only locally, while Firebase registers it with its servers.
     */
    private synchronized Task<Void> changeTopic(String topic, boolean subscribe) {
        Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
        if (subscribe) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        prefs().edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
