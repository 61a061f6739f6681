// Stand-in for the sign-in SDK's API client: token renewal (POST /oauth/token, refresh_token grant)
// and user info (GET /userinfo with a Bearer token) against the stand-in sign-in server.
package com.auth0.android.authentication;

import com.auth0.android.Auth0;
import com.auth0.android.result.Credentials;
import com.auth0.android.result.UserProfile;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationAPIClient {
    private final Auth0 mAccount;

    public AuthenticationAPIClient(Auth0 account) {
        mAccount = account;
    }

    public AuthenticationRequest<Credentials> renewAuth(String refreshToken) {
        Map<String, String> body = new HashMap<>();
        body.put("grant_type", "refresh_token");
        body.put("refresh_token", refreshToken);
        body.put("client_id", mAccount.getClientId());
        return new AuthenticationRequest<>(mAccount.getDomainUrl() + "/oauth/token", body, null, Credentials.class);
    }

    public AuthenticationRequest<UserProfile> userInfo(String accessToken) {
        return new AuthenticationRequest<>(mAccount.getDomainUrl() + "/userinfo", null, accessToken, UserProfile.class);
    }
}
