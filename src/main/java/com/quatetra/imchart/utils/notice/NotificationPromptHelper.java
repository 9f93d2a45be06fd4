package com.quatetra.imchart.utils.notice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.quatetra.imchart.R;
import com.quatetra.imchart.utils.ChatDataHelper;
import com.quatetra.imchart.utils.IntentFactory;

/**
 * Status-bar notice of a temp-chat message; tapping it opens the chat with its sender.
 */
public class NotificationPromptHelper {
    private static final String CHANNEL_ID = "imchart_message";

    public static void showATempChatMsgNotivication(Context context, int ty, String message, String fromUid, String nickName) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.chat_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pi = PendingIntent.getActivity(context, fromUid == null ? 0 : fromUid.hashCode(),
                IntentFactory.createTempChatIntent(context, fromUid, nickName),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_imchat_notice)
                .setContentTitle(nickName)
                .setContentText(ChatDataHelper.parseMessageForShow(context, message, ty))
                .setAutoCancel(true)
                .setContentIntent(pi);
        nm.notify(fromUid == null ? 0 : fromUid.hashCode(), builder.build());
    }
}
