/*
 * Posts a single order notification that opens the target activity with the order id as the
 * ORDERID extra, and can cancel it. sendNotification builds a PendingIntent. On Android O and
 * later it registers channel_1 and uses the channel-based builder; on older versions it uses the
 * compat builder. It then posts under the fixed id 5 through a lazily fetched NotificationManager.
 */
package com.quatetra.commonbase.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.quatetra.commonbase.R;

public class NotificationUtil extends ContextWrapper {

    public static final String sID = "channel_1";
    public static final String sName = "channel_name_1";

    private NotificationManager mManager;
    private Context context;
    private Class targetClass;

    /**
     * targetClass is the activity the notification launches; context builds both the Intent and
     * the PendingIntent.
     */
    public NotificationUtil(Context context, Class targetClass) {
        super(context);
        this.context = context;
        this.targetClass = targetClass;
    }

    public void cancelNotification() {
        getmManager().cancel(5);
    }

    /**
     * The sID and sName arguments become the title and body text, shadowing the static channel
     * constants of the same names.
     */
    public void sendNotification(String sID, String sName, String orderId) {
        Intent i = new Intent(this.context, targetClass);
        i.putExtra("ORDERID", orderId);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap delivers the latest orderId.
        PendingIntent pi = PendingIntent.getActivity(this.context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification notification = getNotification_26(sID, sName).setContentIntent(pi).build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // The fixed id 5 means each call replaces the previous notification instead of
            // stacking, and cancelNotification removes it by the same id.
            getmManager().notify(5, notification);
        } else {
            Notification notification = getNotification_25(sID, sName).setContentIntent(pi).build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            getmManager().notify(5, notification);
        }
    }

    private NotificationManager getmManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(sID, sName, NotificationManager.IMPORTANCE_HIGH);
        getmManager().createNotificationChannel(channel);
    }

    public NotificationCompat.Builder getNotification_25(String sID, String sName) {
        NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle();

        big.setBigContentTitle(sID);
        big.bigText(sName);

        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(sID)
                .setContentText(sName)
                .setSmallIcon(R.mipmap.ic_notice_tip)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_notice_tip))
                .setStyle(big)
                .setAutoCancel(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification_26(String sID, String sName) {
        NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle();
        big.setBigContentTitle(sID);
        big.bigText(sName);
        // The channel id comes from the static constant, not the parameter, so it always matches
        // the channel created above.
        return new Notification.Builder(getApplicationContext(), NotificationUtil.sID)
                .setContentTitle(sID)
                .setContentText(sName)
                .setSmallIcon(R.mipmap.ic_notice_tip)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_notice_tip))
                .setNumber(1)
                .setAutoCancel(true);
    }
}
