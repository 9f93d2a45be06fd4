/*
 * Derives a sort index letter for text. It takes the first character of
 * CharacterParser.getSelling's result and uppercases it. It returns "#" when the text or that
 * result is empty, or when the character is not A–Z.
 */
package com.quatetra.user_faster.ui.widget;

import android.text.TextUtils;

public class SortPinYinToLetter {
    /**
     * 把中文转成首字母
     */
    public static String pinYinToLetter(CharacterParser characterParser, String text) {
        String sortString = "#";
        if (TextUtils.isEmpty(text)) {
            return sortString;
        }
        String pinyin = characterParser.getSelling(text);
        if (TextUtils.isEmpty(pinyin) || pinyin.length() < 1) {
            return sortString;
        }
        sortString = pinyin.substring(0, 1).toUpperCase();
        if (TextUtils.isEmpty(sortString)) {
            return sortString;
        }
        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
            sortString = sortString.toUpperCase();
        } else {
            sortString = "#";
        }
        return sortString;
    }
}
