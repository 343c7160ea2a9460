package com.lanrovan.android.checknewversion.data;

/**
 * The version to download: the APK's URL, its version name and the icon shown while it downloads.
 */
public class VersionConfig {
    public String url;
    public String version;
    public int smallIcon;
}
