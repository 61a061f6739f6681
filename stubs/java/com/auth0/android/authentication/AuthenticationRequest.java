// Stand-in for the sign-in SDK's request: one HTTP call to the stand-in sign-in server, made on a
// background thread; the JSON answer (mapped with Gson) or the error reaches the callback on the main thread.
package com.auth0.android.authentication;

import android.os.Handler;
import android.os.Looper;

import com.auth0.android.callback.Callback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AuthenticationRequest<T> {
    private static final Gson GSON = new Gson();
    private final String mUrl;
    private final Object mBody;
    private final String mAccessToken;
    private final Class<T> mType;

    /** POST of body as JSON when body is given, else GET; a Bearer header when accessToken is given. */
    public AuthenticationRequest(String url, Object body, String accessToken, Class<T> type) {
        mUrl = url;
        mBody = body;
        mAccessToken = accessToken;
        mType = type;
    }

    public void start(Callback<T, AuthenticationException> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = execute();
                main.post(() -> callback.onSuccess(result));
            } catch (AuthenticationException e) {
                main.post(() -> callback.onFailure(e));
            }
        }, "auth-stub").start();
    }

    private T execute() throws AuthenticationException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Only Accept, Authorization and Content-Type are set here, while the Auth0 SDK also
            // sends its Auth0-Client telemetry header with each request.
            conn.setRequestProperty("Accept", "application/json");
            if (mAccessToken != null) {
                conn.setRequestProperty("Authorization", "Bearer " + mAccessToken);
            }
            if (mBody != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(GSON.toJson(mBody).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            String text = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
            conn.disconnect();
            if (code < 200 || code >= 300) {
                throw new AuthenticationException(errorMessage(code, text), null);
            }
            return mType == Void.class ? null : GSON.fromJson(text, mType);
        } catch (IOException | RuntimeException e) {
            throw new AuthenticationException("Request to " + mUrl + " failed: " + e, e);
        }
    }

    private static String errorMessage(int code, String text) {
        try {
            JsonObject json = GSON.fromJson(text, JsonObject.class);
            return json.get("error").getAsString() + ": " + json.get("error_description").getAsString();
        } catch (RuntimeException e) {
            return "HTTP " + code;
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
