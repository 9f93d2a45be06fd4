/*
 * Expands a string into each distinct pinyin spelling it can take, reading every character's
 * comma-separated readings from a properties resource loaded at construction. A recursive walk
 * builds one candidate per combination of readings in a shared buffer and collects distinct
 * results in a shared list. Simple mode keeps only each reading's first letter. The buffer, list
 * and mode are instance fields, so the returned list is the same object that the next conversion
 * clears and refills.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.content.Context;
import android.content.res.Resources;

import com.zenretra.userapp.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class HanyuPinyinHelper {
    private Properties p = new Properties();
    private StringBuffer buffer = new StringBuffer();
    private List<String> list = new ArrayList<String>();
    private boolean isSimple = false;

    public HanyuPinyinHelper(Context context) {
        init(context);
    }

    public void init(Context context) {
        //读取资源属性文件
        Resources resources = context.getResources();
        try (BufferedInputStream in = new BufferedInputStream(resources.openRawResource(R.raw.hanyu_pinyin))) {
            p.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String[] getHanyuPinyins(char ch) {
        // Keys are uppercase hex code points; for example, '一' (U+4E00) becomes "4E00".
        String word = Integer.toHexString(ch).toUpperCase();
        return ((String) p.get(word)).split(",");
    }

    /**
     * @param str      str
     * @param isSimple isSimple
     * @return List
     */
    public List<String> hanyuPinYinConvert(String str, boolean isSimple) {
        if (str == null || "".equals(str)) {
            return null;
        }
        this.isSimple = isSimple;
        list.clear();
        buffer.delete(0, buffer.length());
        convert(0, str);
        return list;
    }

    /**
     * 字符串转拼音
     *
     * @param str str
     * @return List
     */
    public List<String> hanyuPinYinConvert(String str) {
        if (str == null || "".equals(str)) {
            return null;
        }

        list.clear();
        buffer.delete(0, buffer.length());
        // This fills the list first with initial-letter forms and then with full spellings; both
        // passes share the list, and duplicates are dropped.
        isSimple = true;
        convert(0, str);

        buffer.delete(0, buffer.length());
        isSimple = false;
        convert(0, str);

        return list;
    }

    /**
     * 拼音转换
     *
     * @param cur   cur
     * @param words words
     */
    private void convert(int cur, String words) {
        // At the end of the input, the buffer holds one complete combination, which is added only
        // if it is not already in the list.
        if (cur == words.length()) {
            String word = buffer.toString();
            if (!list.contains(word)) {
                list.add(buffer.toString());
            }
            return;
        }

        char ch = words.charAt(cur);
        if ('〇' == ch || (ch >= '一' && ch <= '\u9fa5')) {
            String[] hanyu = getHanyuPinyins(ch);
            if (hanyu == null) {
                buffer.append(ch);
                convert(cur + 1, words);
            } else if (hanyu.length == 0) {
                buffer.append(ch);
                convert(cur + 1, words);
            } else if (hanyu.length == 1) {
                if (isSimple) {
                    if (!"".equals(hanyu[0]))
                        buffer.append(hanyu[0].charAt(0));
                } else {
                    buffer.append(hanyu[0]);
                }
                convert(cur + 1, words);
            } else {
                // This branches once per reading: it appends the reading, expands the rest of the
                // string, and then cuts the buffer back to start so the next reading replaces it.
                // For example, two characters with two readings each yield four candidates.
                for (int i = 0; i < hanyu.length; i++) {
                    int start = buffer.length();

                    if (isSimple) {
                        if (!"".equals(hanyu[i]))
                            buffer.append(hanyu[i].charAt(0));
                    } else {
                        buffer.append(hanyu[i]);
                    }

                    convert(cur + 1, words);
                    buffer.delete(start, buffer.length());
                }
            }
        } else {
            buffer.append(ch);
            convert(cur + 1, words);
        }
    }
}
