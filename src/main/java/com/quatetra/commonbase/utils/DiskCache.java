package com.quatetra.commonbase.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects in files under the app's cache folder, one file per key.
 */
public class DiskCache {

    private static DiskCache sInstance;
    private final File mDir;

    private DiskCache(Context context) {
        mDir = new File(context.getCacheDir(), "disk_cache");
        mDir.mkdirs();
    }

    public static synchronized DiskCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DiskCache(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /** Saves the value (which must be Serializable) under key, replacing what was there. */
    public synchronized void put(String key, Object value) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The value saved under key, or null when there is none or it cannot be read back. */
    public synchronized Object get(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
