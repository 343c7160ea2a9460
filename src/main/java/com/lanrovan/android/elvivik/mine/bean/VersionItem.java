/*
 * Holds one upgrade-config reply. VersionUtil requests it by class and reads appVersion,
 * updateContent and url. Each SerializedName maps a field to the JSON key of the same name.
 */
package com.lanrovan.android.elvivik.mine.bean;

import com.google.gson.annotations.SerializedName;

public class VersionItem {

    @SerializedName("updateContent")
    public String updateContent;
    @SerializedName("activeNum")
    public int activeNum;
    @SerializedName("appVersion")
    public String appVersion;
    @SerializedName("url")
    public String url;

    /**
     * String fields are quoted, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "VersionItem{" +
                "updateContent='" + updateContent + '\'' +
                ", activeNum=" + activeNum +
                ", appVersion='" + appVersion + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
