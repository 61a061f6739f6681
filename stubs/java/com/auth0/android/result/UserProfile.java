// Stand-in for the sign-in SDK's user profile: the fields of a /userinfo answer (Gson round trip
// keeps the same JSON names).
package com.auth0.android.result;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("sub")
    private String id;
    private String name;
    @SerializedName("family_name")
    private String familyName;
    private String email;
    @SerializedName("picture")
    private String pictureURL;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }

    public String getPictureURL() {
        return pictureURL;
    }
}
