/*
 * Turns a string into every pinyin spelling it can have, either full syllables or initials only,
 * by looking up each Chinese character's readings in a properties table loaded from a raw
 * resource. The constructor loads the table once. Each hanyuPinYinConvert call resets the shared
 * buffer and result list, then runs a recursive depth-first walk over the characters that branches
 * wherever a character has several readings. The returned list is the helper's own field, so the
 * next call clears a list a caller may still hold.
 */
package com.quatetra.user_faster.ui.widget;

import android.content.Context;
import android.content.res.Resources;

import com.quatetra.user_faster.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class HanyuPinyinHelper {
    private StringBuffer buffer = new StringBuffer();
    //拼音组合结果集合
    private List<String> list = new ArrayList<>();
    private Properties pro = new Properties();
    //是否是简拼
    private boolean isSimple = false;

    public HanyuPinyinHelper(Context context) {
        init(context);
    }

    public void init(Context context) {
        Resources resources = context.getResources();
        // If loading fails the table stays empty, so every lookup returns null and characters are
        // later copied through unchanged.
        try (BufferedInputStream in = new BufferedInputStream(resources.openRawResource(R.raw.hanyu_pinyin))) {
            pro.load(in);//汉字到拼音的映射文件
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据单个汉字得到该汉字每个发音
     *
     * @param word 汉字
     * @return 该汉字的拼音，映射文件中没有时返回null
     */
    public String[] getHanyuPinyins(char word) {
        //利用配置文件将字转化成拼音
        String utf8Code = Integer.toHexString(word).toUpperCase();
        // The key is the character's code unit as uppercase hex, e.g. '中' (0x4E2D) becomes "4E2D";
        // the value is a comma-separated list of readings.
        String chars = (String) pro.get(utf8Code);
        if (chars == null) {
            return null;
        }
        return chars.split(",");
    }

    /**
     * 获取某个汉字转拼音的多种组合
     *
     * @param isSimple 是否返回简拼
     */
    public List<String> hanyuPinYinConvert(String myword, boolean isSimple) {
        if (myword == null || "".equals(myword)) {
            return null;
        }
        this.isSimple = isSimple;
        list.clear();
        buffer.delete(0, buffer.length());

        convert(0, myword);
        return list;
    }

    /**
     * 获取某个汉字转拼音的多种组合
     */
    public List<String> hanyuPinYinConvert(String myword) {
        if (myword == null || "".equals(myword)) {
            return null;
        }
        list.clear();
        buffer.delete(0, buffer.length());

        // The initials pass runs first and the full pass second, both filling the same list, so
        // initials come first; the buffer must be emptied between passes.
        isSimple = true;
        convert(0, myword);

        buffer.delete(0, buffer.length());
        isSimple = false;
        convert(0, myword);

        return list;
    }

    private void convert(int index, String word) {

        if (index == word.length()) {
            //拼音最后一个写入list
            final String s = buffer.toString();
            // Duplicates occur in simple mode, where two readings that share a first letter give
            // the same string.
            if (!list.contains(s)) {
                //不重复的拼音添加到集合里
                list.add(buffer.toString());
            }
            return;
        }

        char char_at = word.charAt(index);

        // Only '〇' and the range 0x4E00 to 0x9FA5 are looked up; any other character, including
        // ASCII, is copied verbatim.
        if ('〇' == char_at || 0x4e00 <= char_at && char_at <= 0x9fa5) {
            //获取字对应的拼音数组
            String[] pinyins = getHanyuPinyins(char_at);

            if (pinyins == null) {
                //汉字拼音不存在的情况，连接原始语句继续执行
                buffer.append(char_at);

                convert(index + 1, word);
            } else if (pinyins.length == 0) {
                //没有拼音的汉字连接原始语句继续执行
                buffer.append(char_at);

                convert(index + 1, word);
            } else if (pinyins.length == 1) {
                //只有1个读音时循环向后
                if(isSimple){
                    // An empty reading adds nothing in simple mode, so that character drops out of
                    // the result.
                    if(!"".equals(pinyins[0])){
                        buffer.append(pinyins[0].charAt(0));
                    }
                }else{
                    buffer.append(pinyins[0]);
                }
                convert(index + 1, word);
            } else {
                //多音字
                int len = buffer.length();
                for (int i = 0; i < pinyins.length; i++) {
                    if(isSimple){
                        if(!"".equals(pinyins[i])){
                            buffer.append(pinyins[i].charAt(0));
                        }
                    }else{
                        buffer.append(pinyins[i]);
                    }
                    convert(index + 1, word);
                    buffer.delete(len, buffer.length());
                }
            }

        } else {
            //非汉字，连接原始语句继续执行
            buffer.append(char_at);

            convert(index + 1, word);
        }
    }
}
