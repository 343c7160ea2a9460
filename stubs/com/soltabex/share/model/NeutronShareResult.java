/*
 * Stand-in for the maker's social share SDK (com.soltabex.share), which is not served: the result
 * of a share, as its route answers it in JSON.
 */
package com.soltabex.share.model;

public class NeutronShareResult {
    private String status;
    private int platform;

    public NeutronShareResult(String status, int platform) {
        this.status = status;
        this.platform = platform;
    }

    public String getStatus() {
        return status;
    }
}
