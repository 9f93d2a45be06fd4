package com.zenretra.userapp.main.sharecar.widget;

/** Chinese text to pinyin for filing city names by letter (the driver side's parser). */
public class CharacterParser extends com.zenretra.driverapp.main.sharecar.widget.CharacterParser {

    private static CharacterParser sInstance;

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }
}
