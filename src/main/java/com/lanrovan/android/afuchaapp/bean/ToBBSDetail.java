/*
 * Holds one url that Gson fills from the JSON key "url".
 */
package com.lanrovan.android.afuchaapp.bean;

import com.google.gson.annotations.SerializedName;

public class ToBBSDetail {

    @SerializedName(value = "url")
    public String url;

}
