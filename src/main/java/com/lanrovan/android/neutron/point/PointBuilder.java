/*
 * Collects a route's error and bundle, then sends their code, message and URL as one analytics
 * event named neutron_route_error.
 */
package com.lanrovan.android.neutron.point;

import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.IBundle;
import com.lanrovan.android.skyline.Skyline;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports a failed route to analytics. */
public class PointBuilder {
    private ErrorInfo errorInfo;
    private IBundle bundle;

    public PointBuilder setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    public PointBuilder setBundle(IBundle bundle) {
        this.bundle = bundle;
        return this;
    }

    /**
     * Both setters must be called first: report reads errorInfo and bundle directly.
     */
    public void report() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("code", errorInfo.getCode());
            properties.put("message", errorInfo.getMessage());
            properties.put("url", bundle.getURL().toString());
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so report needs no throws clause.
            throw new IllegalStateException(e);
        }
        Skyline.track("neutron_route_error", properties);
    }
}
