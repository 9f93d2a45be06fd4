package com.zenretra.driverapp.main.sharecar.widget;

import android.content.Context;

/**
 * Chinese text to pinyin, each character's first reading in {@link HanyuPinyinHelper}'s table ("北京" gives
 * "beijing"); other characters pass through. Used to file city names under their first letter.
 */
public class CharacterParser {
    private static CharacterParser sInstance;
    private Context context;
    private HanyuPinyinHelper mHelper;

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        mHelper = new HanyuPinyinHelper(context);
    }

    public String getSelling(String chs) {
        if (chs == null) {
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyins = mHelper.getHanyuPinyins(c);
            buffer.append(pinyins == null ? String.valueOf(c) : pinyins[0]);
        }
        return buffer.toString();
    }
}
