// Stand-in for the sign-in SDK's account object: the client id and domain from the app's string
// resources com_auth0_client_id and com_auth0_domain (the project's stand-in server).
package com.auth0.android;

import android.content.Context;

public class Auth0 {
    private final String mClientId;
    private final String mDomain;

    public Auth0(Context context) {
        mClientId = string(context, "com_auth0_client_id");
        mDomain = string(context, "com_auth0_domain");
    }

    private static String string(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    public String getClientId() {
        return mClientId;
    }

    /** http://<domain> (the domain resource holds host:port). */
    public String getDomainUrl() {
        return mDomain.startsWith("http") ? mDomain : "http://" + mDomain;
    }
}
