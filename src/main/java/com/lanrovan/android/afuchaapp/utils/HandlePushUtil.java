/*
 * Builds and posts a system notification for a push message. showNotification takes a new id from
 * NotificationIdCofig and maps the remind type to notification defaults. It attaches a
 * PendingIntent from buildPendingIntent that opens LaunchActivity with the push URL, uuid, title
 * and a from-service flag. PushUtil.handlePushIntent reads those extras back when the notification
 * is tapped.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.afuchaapp.activity.LaunchActivity;
import com.lanrovan.android.pushsdk.data.PushMessage;
import com.lanrovan.lib.common.utils.StrUtils;

public class HandlePushUtil {

    public static void showNotification(PushMessage pushMessage, Context context) {
        long curTime = System.currentTimeMillis();
        // The id is both the notify key and part of the tap intent's category. Ids repeat after
        // 999 calls.
        int id = NotificationIdCofig.nextNotificationId();
        int defaults;
        // remindType 1 gives DEFAULT_ALL (sound, vibrate and lights). 2, 3 and 4 pick
        // one of these, and any other value picks none.
        switch (pushMessage.getRemindType()) {
            case 1:
                defaults = Notification.DEFAULT_ALL;
                break;
            case 2:
                defaults = Notification.DEFAULT_SOUND;
                break;
            case 3:
                defaults = Notification.DEFAULT_VIBRATE;
                break;
            case 4:
                defaults = Notification.DEFAULT_LIGHTS;
                break;
            default:
                defaults = 0;
                break;
        }
        // The app name resource replaces this literal whenever a context is given.
        String title = "富查";
        if (context != null) {
            title = context.getResources().getString(R.string.app_name);
        }
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(StrUtils.nullToEmpty(title));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // When the content is empty, the big-text body stays unset.
        if (!TextUtils.isEmpty(pushMessage.getContent())) {
            bigTextStyle.bigText(pushMessage.getContent());
            builder.setContentText(pushMessage.getContent());
        }

        // The setContentText below runs after the one above, so the collapsed line shows the push
        // title and the expanded big text shows the content. Both titles use the app name.
        builder.setAutoCancel(true)
                .setDefaults(defaults)
                .setContentTitle(StrUtils.nullToEmpty(title))
                .setContentText(StrUtils.nullToEmpty(pushMessage.getTitle()))
                .setTicker(StrUtils.nullToEmpty(pushMessage.getTitle()))
                .setContentIntent(buildPendingIntent(context,
                        pushMessage.getUrl(),
                        pushMessage.getUuid(),
                        id,
                        StrUtils.nullToEmpty(pushMessage.getTitle())))
                .setStyle(bigTextStyle)
                .setSmallIcon(R.mipmap.elvivik_logo)
                .setWhen(curTime);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Above API 16 build() is used; older versions use getNotification().
        nm.notify(id, Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification());
    }

    private static PendingIntent buildPendingIntent(Context context, String url, String uuid, int id, String title) {
        Intent i = new Intent(context, LaunchActivity.class);
        i.putExtra("PUSH_URL", url);
        i.putExtra("PUSH_UUID", uuid);
        i.putExtra("IS_FROM_SERVICE", true);
        i.putExtra("PUSH_TITTLE", title);
        // 每条通知使用不同的category，使各自的Intent互不相同
        i.addCategory("prevent" + id);

        // Every notification uses request code 0. With FLAG_UPDATE_CURRENT, a matching intent
        // would have its extras overwritten, and the per-id category keeps the intents apart.
        // Example: id 7 gives category prevent7.
        return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
