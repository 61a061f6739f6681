/*
 * Describes a loaded page as read from JSON through Gson: its header kind, title, subscriber-only
 * flag and a list of statuses. The is- methods classify the page by exact, case-sensitive header
 * text. getSectionName checks the title against field names in Constants.AppSections.
 */
package com.zalnenor.clarin.model;

import com.zalnenor.clarin.utils.Constants;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;

public class Metadata {

    @SerializedName("header")
    private String mHeader;

    @SerializedName("title")
    private String mTitle;

    /**
     * A primitive, so it stays false when the JSON omits it.
     */
    @SerializedName("subscribersOnly")
    private boolean mSubscribersOnly;

    /**
     * Has no SerializedName, unlike the fields above, so its JSON key follows Gson's naming for
     * the field itself; it is null when absent.
     */
    private List<String> forceLoginForStatus;

    public Metadata() {
    }

    public Metadata(String mHeader, String mTitle, boolean subscribersOnly) {
        this.mHeader = mHeader;
        this.mTitle = mTitle;
        mSubscribersOnly = subscribersOnly;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String mHeader) {
        this.mHeader = mHeader;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public List<String> getForceLoginForStatus() {
        return forceLoginForStatus;
    }

    public void setForceLoginForStatus(List<String> forceLoginForStatus) {
        this.forceLoginForStatus = forceLoginForStatus;
    }

    /**
     * Objects.equals makes a null header return false, here and in the other is- checks, instead
     * of throwing.
     */
    public boolean isHome(){
        return Objects.equals(mHeader, "Home");
    }

    public boolean isDetail(){
        return Objects.equals(mHeader, "Detail");
    }

    public boolean isSection(){
        return Objects.equals(mHeader, "Section");
    }

    /**
     * Looks through the static fields declared in Constants.AppSections by reflection and compares
     * each name to the title. Matched or not, the title itself is returned, null included.
     */
    public String getSectionName(){
        for (Field field : Constants.AppSections.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();

            if (!Modifier.isStatic(modifiers)) {
                continue;
            }

            if (Objects.equals(mTitle, field.getName())) {
                return mTitle;
            }
        }

        return mTitle;
    }

    public boolean isMain() {
        return Objects.equals(mHeader, "Main");
    }

    public boolean isSubscriberContent() {
        return mSubscribersOnly;
    }
}
