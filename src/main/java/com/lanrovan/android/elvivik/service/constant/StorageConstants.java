/*
 * Keys into DJStorageSDK: an int flag for the guide tip and a JSON list of service ids.
 */
package com.lanrovan.android.elvivik.service.constant;

public class StorageConstants {


    /**
     * 社会保障服务Tab显示，用于判断引导区是否显示
     */
    public static final String IS_FIRST_SHOW_TIP = "IS_FIRST_SHOW_TIP";

    /**
     *  每次服务页面列表加载完后保存服务id列表，用于服务列表刷新得到显示页面列表
     */
    public static final String TOPIC_SERVICES = "TOPIC_SERVICES";

}
