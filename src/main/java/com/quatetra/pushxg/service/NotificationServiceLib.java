package com.quatetra.pushxg.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatetra.pushxg.bean.XGNotificationLib;

/**
 * Local store (SQLite) of the push notifications that were shown.
 */
public class NotificationServiceLib extends SQLiteOpenHelper {

    private static NotificationServiceLib instance;

    private NotificationServiceLib(Context context) {
        super(context, "xg_notification.db", null, 1);
    }

    public static synchronized NotificationServiceLib getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationServiceLib(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, title TEXT,"
                + " content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(XGNotificationLib notification) {
        ContentValues values = new ContentValues();
        values.put("msg_id", notification.getMsg_id());
        values.put("title", notification.getTitle());
        values.put("content", notification.getContent());
        values.put("activity", notification.getActivity());
        values.put("notificationActionType", notification.getNotificationActionType());
        values.put("update_time", notification.getUpdate_time());
        getWritableDatabase().insert("notification", null, values);
    }
}
