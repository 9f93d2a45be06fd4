package com.zenretra.driverapp.main.sharecar.widget;

import android.content.Context;
import android.icu.text.Transliterator;

/**
 * Turns Chinese text into its pinyin (lower case, no tones, no spaces), e.g. "北京" gives "beijing";
 * other characters pass through unchanged. Used to file city names under their first letter.
 */
public class CharacterParser {
    private static CharacterParser sInstance;
    private Transliterator mTransliterator;

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * Kept for the callers; the conversion needs no resources.
     */
    public void setContext(Context context) {
    }

    public String getSelling(String chs) {
        if (chs == null) {
            return null;
        }
        if (mTransliterator == null) {
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return mTransliterator.transliterate(chs).replace(" ", "");
    }
}
