/*
 * Result of a URL fetch: either a URL string or an Error.
 */
package com.lanrovan.android.agreement;

public interface UrlCallback {
    void onUrlReceived(String privateAgreement);
    void onUrlError(Error error);
}
