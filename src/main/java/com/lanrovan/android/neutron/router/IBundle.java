package com.lanrovan.android.neutron.router;

import android.app.Activity;
import android.net.Uri;

/**
 * One routing request: the nt:// URL with its parse status, the activity it starts from and the
 * callbacks its result goes to.
 */
public interface IBundle {

    enum ParseStatus {
        PARSE_OK,
        /** Empty URL or a scheme other than nt. */
        URL_ERROR,
        /** An nt:// URL whose query string does not parse. */
        URL_PARAMETER_ERROR
    }

    void setActivity(Activity activity);

    void setNodeID(String nodeID);

    String getNodeID();

    void setCallBack(INeutronCallBack callBack);

    void setViewCallBack(INeutronViewCallback callback);

    ParseStatus getParseStatus();

    Activity getActivity();

    INeutronCallBack getCallBack();

    INeutronViewCallback getViewCallback();

    Uri getURL();

    /** scheme://host/path, without the query. */
    String getSource();

    String getQS();
}
