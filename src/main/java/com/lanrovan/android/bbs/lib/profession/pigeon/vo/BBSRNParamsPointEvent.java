package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

import java.util.Map;

/** type: skylineEvent, logEvent, pageViewBegin or pageViewEnd. */
public class BBSRNParamsPointEvent {
    public String type;
    public String eventName;
    public Map<String, String> params;
}
