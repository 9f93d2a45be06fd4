package com.quatetra.imchart.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatetra.imchart.enty.ChatMsgEntity;

import java.util.ArrayList;

/**
 * Local chat history (SQLite), one row per message, keyed by the local uid and the peer uid.
 * Messages older than KEEP_DAYS are dropped when a chat is loaded.
 */
public class ChatHistoryTable extends SQLiteOpenHelper {
    private static final String TABLE = "chat_history";
    private static final long KEEP_DAYS = 30;
    private static ChatHistoryTable instance;
    private SQLiteDatabase db;

    private ChatHistoryTable(Context context) {
        super(context, "imchart_history.db", null, 1);
    }

    public static synchronized ChatHistoryTable getInstance(Context context) {
        if (instance == null) {
            instance = new ChatHistoryTable(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, acount_uid TEXT, friend_uid TEXT,"
                + " name TEXT, date INTEGER, text TEXT, msg_type INTEGER, fp TEXT, send_status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    /** The shared connection stays open for the other users of this helper. */
    public void close() {
    }

    public long insertHistory(String acountUid, String friendUid, ChatMsgEntity entity) {
        ContentValues values = new ContentValues();
        values.put("acount_uid", acountUid);
        values.put("friend_uid", friendUid);
        values.put("name", entity.getName());
        values.put("date", entity.getDate());
        values.put("text", entity.getText());
        values.put("msg_type", entity.getMsgType());
        values.put("fp", entity.getFingerPrintOfProtocal());
        values.put("send_status", entity.getSendStatus());
        return db.insert(TABLE, null, values);
    }

    /** Messages with this peer, newest first. */
    public ArrayList<ChatMsgEntity> findHistory(String acountUid, String friendUid) {
        ArrayList<ChatMsgEntity> list = new ArrayList<>();
        Cursor c = db.query(TABLE, new String[]{"name", "date", "text", "msg_type", "fp", "send_status"},
                "acount_uid=? AND friend_uid=?", new String[]{acountUid, friendUid}, null, null, "date DESC, _id DESC");
        try {
            while (c.moveToNext()) {
                ChatMsgEntity entity = new ChatMsgEntity(c.getString(0), c.getLong(1), c.getString(2), c.getInt(3));
                entity.setFingerPrintOfProtocal(c.getString(4));
                entity.setSendStatus(c.getInt(5));
                list.add(entity);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public long deleteOldHistory(String acountUid, String friendUid) {
        long oldest = System.currentTimeMillis() - KEEP_DAYS * 24L * 3600L * 1000L;
        return db.delete(TABLE, "acount_uid=? AND friend_uid=? AND date<?",
                new String[]{acountUid, friendUid, String.valueOf(oldest)});
    }

    public long deleteHistory(String acountUid, String friendUid) {
        return db.delete(TABLE, "acount_uid=? AND friend_uid=?", new String[]{acountUid, friendUid});
    }
}
