// Stand-in for the sign-in SDK's hosted (browser) login and logout: no browser here, so login sends
// what the reader would type on the hosted page (username/password below) to the stand-in server's
// POST /oauth/token (password grant); logout calls its GET /v2/logout?client_id=.
package com.auth0.android.provider;

import android.content.Context;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.AuthenticationRequest;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

import java.util.HashMap;
import java.util.Map;

public class WebAuthProvider {
    /** What the reader types on the hosted login page (default: the test user). */
    public static String username = "lector@example.com", password = "clave123";

    public static LoginBuilder login(Auth0 account) {
        return new LoginBuilder(account);
    }

    public static LogoutBuilder logout(Auth0 account) {
        return new LogoutBuilder(account);
    }

    public static class LoginBuilder {
        private final Auth0 mAccount;
        private String mAudience;
        private String mScope;

        LoginBuilder(Auth0 account) {
            mAccount = account;
        }

        public LoginBuilder withAudience(String audience) {
            mAudience = audience;
            return this;
        }

        public LoginBuilder withScope(String scope) {
            mScope = scope;
            return this;
        }

        /** The scheme of the browser's return address: no browser here, not used. */
        public LoginBuilder withScheme(String scheme) {
            return this;
        }

        /** Extra parameters of the hosted page (e.g. prompt): no page here, not used. */
        public LoginBuilder withParameters(Map<String, String> parameters) {
            return this;
        }

        public void start(Context context, Callback<Credentials, AuthenticationException> callback) {
            Map<String, String> body = new HashMap<>();
            body.put("grant_type", "password");
            body.put("username", username);
            body.put("password", password);
            body.put("client_id", mAccount.getClientId());
            body.put("audience", mAudience);
            body.put("scope", mScope);
            new AuthenticationRequest<>(mAccount.getDomainUrl() + "/oauth/token", body, null, Credentials.class)
                    .start(callback);
        }
    }

    public static class LogoutBuilder {
        private final Auth0 mAccount;

        LogoutBuilder(Auth0 account) {
            mAccount = account;
        }

        /** The scheme of the browser's return address: no browser here, not used. */
        public LogoutBuilder withScheme(String scheme) {
            return this;
        }

        public void start(Context context, Callback<Void, AuthenticationException> callback) {
            new AuthenticationRequest<>(mAccount.getDomainUrl() + "/v2/logout?client_id=" + mAccount.getClientId(),
                    null, null, Void.class).start(callback);
        }
    }
}
