/*
 * Hands out notification ids under a lock: 2, 3 and so on up to 999, then 1, and around again.
 */
package com.lanrovan.android.afuchaapp.utils;

public class NotificationIdCofig {
    private static int notificationId = 1;
    private NotificationIdCofig() {

    }

    public static synchronized int nextNotificationId() {
        notificationId++;
        notificationId = notificationId > 999 ? 1 : notificationId;
        return notificationId;
    }

}
