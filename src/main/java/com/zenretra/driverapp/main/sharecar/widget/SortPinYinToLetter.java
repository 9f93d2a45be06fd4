/*
 * Maps a text to a one-character index key: it upper-cases the first character of the string that
 * CharacterParser.getSelling returns for the text, and returns it when it is a letter A to Z,
 * otherwise "#".
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.text.TextUtils;

public class SortPinYinToLetter {
    public static String pinYinToLetter(CharacterParser mCharacterParser, String result){

        String sortString = "#";
        // Null or empty input, or an empty getSelling result, keeps the default "#". For example,
        // a result starting with "w" gives "W", and one starting with "3" gives "#".
        if (!TextUtils.isEmpty(result)) {
            String pinyin = mCharacterParser.getSelling(result);
            if (!TextUtils.isEmpty(pinyin)) {
                if (pinyin.length() >= 1) {
                    sortString = pinyin.substring(0, 1).toUpperCase();
                    if (!TextUtils.isEmpty(sortString)) {
                        if (sortString.matches("[A-Z]")) {
                            sortString = sortString.toUpperCase();

                        } else {
                            sortString = "#";
                        }
                    }
                }
            }
        }

        return sortString;

    }
}
