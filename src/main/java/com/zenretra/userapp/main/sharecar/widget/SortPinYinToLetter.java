/*
 * Maps a name to a one-character index letter: the uppercased first letter of its pinyin from
 * CharacterParser when that is A–Z, and "#" otherwise.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.text.TextUtils;

public class SortPinYinToLetter {
	public static String pinYinToLetter(CharacterParser characterParser, String name) {
		String pinYinLetter = "#";
		// 汉字转换成拼音
		if (!TextUtils.isEmpty(name)) {
			// An empty name or empty pinyin leaves the default "#".
			String  pinyin = characterParser.getSelling(name);
			if (!TextUtils.isEmpty(pinyin) && pinyin.length() >= 1) {
				// 正则表达式，判断首字母是否是英文字母
				pinYinLetter = pinyin.substring(0, 1).toUpperCase();
				if (!TextUtils.isEmpty(pinYinLetter)) {
					// For example, pinyin starting with "z" yields "Z", while a digit or symbol
					// yields "#".
					if (pinYinLetter.matches("[A-Z]")) {
						// 首字母是英文字母,直接用首字母
						pinYinLetter = pinYinLetter.toUpperCase();
					} else {
						// 首字母不是英文字母，则统一用#
						pinYinLetter = "#";
					}
				}
			}
		}
		return pinYinLetter;
	
	}
}
