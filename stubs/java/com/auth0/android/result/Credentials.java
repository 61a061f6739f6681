// Stand-in for the sign-in SDK's credentials: the tokens of a /oauth/token answer.
package com.auth0.android.result;

import com.google.gson.annotations.SerializedName;

public class Credentials {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("id_token")
    private String idToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
