package com.lanrovan.android.auth.data;

import java.util.Map;

/** The "waxToBid" config: the subject each page ("module/page") belongs to. */
public class WaxToSubject {
    public Map<String, String> subjects;

    public String getSubject(String bundleName, String pageName) {
        return subjects == null ? null : subjects.get(bundleName + "/" + pageName);
    }
}
