/*
 * Converts Chinese text to pinyin strings using a properties table loaded from a raw resource,
 * keyed by each character's uppercase hex code. convert recurses over the characters and branches
 * at each character with several readings, so the result holds every combination, either in full
 * pinyin or as initials only. buffer, list and isSimple are shared instance state: the returned
 * list is the same object that is cleared on the next call, so a caller that keeps results must
 * copy them.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.content.Context;
import android.content.res.Resources;

import com.zenretra.driverapp.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 汉语拼音帮助
 * 一个汉字可能对应多个拼音（以逗号为分割符），转换结果包含所有组合
 *
 */
public class HanyuPinyinHelper {
	
	
	private StringBuffer buffer = new StringBuffer();
	
	//汉语转拼音集合
	private List<String> list = new ArrayList<String>();
	
	//汉字编码到拼音的映射表
	private Properties p = new Properties();
	
	//是否简拼（取每个汉字拼音首字母的拼音组合）
	private boolean isSimple = false;
	
	public HanyuPinyinHelper(Context context) {
		init(context);
	}
	
	
	public void init(Context context) {
		Resources resources = context.getResources();
		// A failed load is only printed, which leaves the table empty; every lookup then returns
		// null and characters pass through unchanged.
		try (BufferedInputStream in = new BufferedInputStream(resources.openRawResource(R.raw.hanyu_pinyin))) {
			p.load(in);//读取汉字转拼音的资源文件
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public String[] getHanyuPinyins(char hanyu){
		// Example: U+4E2D becomes the key "4E2D"; the value is a comma-separated list of readings,
		// and null means there is no entry.
		String hanyuBianMaString = Integer.toHexString( hanyu).toUpperCase();//获取一个字符的十六进制表示字符串，将所有字符转为大写
		String pinyins = (String) p.get(hanyuBianMaString);//获取读出的文件中的拼音
		if (pinyins == null) {
			return null;
		}
		return pinyins.split(",");
	}




	/**
	 * 纯汉语转拼音
	 *
	 * @param hanyu 汉语
	 * @param isSimple	是否是简拼
	 * @return
	 */
	public List<String> hanyuPinYinConvert(String hanyu, boolean isSimple){
		// Returns null for null or empty input; otherwise the list holds the combinations in the
		// mode requested.
		if(hanyu==null || "".equals(hanyu)) {
			return null;
		}

		this.isSimple=isSimple;
		list.clear();

		buffer.delete(0, buffer.length());
		convert(0, hanyu);
		return list;
	}




	/**
	 * 纯汉语转拼音
	 * @param hanyu
	 * @return
	 */
	public List<String> hanyuPinYinConvert(String hanyu){
		if(hanyu==null || "".equals(hanyu)) {
			return null;
		}

		// Fills the one list with all initials combinations followed by all full-pinyin
		// combinations, skipping duplicates. Example: two characters where the second has two
		// readings give up to two strings per mode, four in total.
		list.clear();

		buffer.delete(0, buffer.length());
		//先简拼
		isSimple=true;
		convert(0, hanyu);
		//由于最后会添加整个拼音，需要先删除
		buffer.delete(0, buffer.length());
		//然后全拼
		isSimple=false;
		convert(0, hanyu);
		return list;
	}




	private void convert(int start, String hanyu) {
		/**
		 * 递归出
		 */
		if(start == hanyu.length()){
			String temp = buffer.toString();
			if(!list.contains(temp)) {
				list.add(buffer.toString());
			}
			return;
		}
		
		char c = hanyu.charAt(start);
		// Only the CJK range 4E00 to 9FA5 plus 〇 is looked up; every other character, including
		// Latin letters and digits, is copied unchanged.
		if('〇' == c //因为“〇”在常用汉字表是没有，所以将其单独处理
				|| (c >= '\u4e00' && c <= '\u9fa5')){
			String[] hanyu_pinyin = getHanyuPinyins(c);//获取当前汉字的拼音
			if(hanyu_pinyin == null){
				buffer.append(c);
				
				convert(start + 1, hanyu);
			} else if (hanyu_pinyin.length == 0) {//如果没有任何拼音
				buffer.append(c);
				convert(start + 1, hanyu);
				return;
			} else if(hanyu_pinyin.length == 1){//如果仅且只有一个拼音那么可直接继续向下走
				if (isSimple) {
					// An empty reading adds nothing in initials mode, which avoids charAt(0) on an
					// empty string.
					if (!"".equals(hanyu_pinyin[0])) {
						buffer.append(hanyu_pinyin[0].charAt(0));
					}

				} else {
					buffer.append(hanyu_pinyin[0]);
				}
				convert(start + 1, hanyu);
			}else {	//如果有多个拼音
				int len = buffer.length();//记录当前长度，每个拼音递归完后删回此处
				for(int i = 0 ;i<hanyu_pinyin.length;i++){
					if (isSimple) {
						if (!"".equals(hanyu_pinyin[i]))
							buffer.append(hanyu_pinyin[i].charAt(0));

					} else {
						buffer.append(hanyu_pinyin[i]);
					}

					convert(start + 1, hanyu);
					// Truncates back to the saved prefix so that the next reading starts from the
					// same text.
					buffer.delete(len, buffer.length());
				}
			}
		}else{
			buffer.append(c);
			
			convert(start + 1, hanyu);
		}
	}
}
