/*
 * Gives the uppercase first letter of a string's pinyin, or "#" when the pinyin is empty, starts
 * with a non-letter, or the conversion throws.
 */
package com.valsavia.xmb_ae.utils.pinyin;

public class HanziToPinyin {
    //通过汉字获取首字母
    public static String getFirstLetter(String str) {
        String letter = "#";
        try {
            str = PinyinUtils.getPinYin(str);
            if (str.length() > 0) {
                String c = str.substring(0, 1);
                if (c.matches("^[a-zA-Z]*")) {
                    letter = c;
                } else {
                    letter = "#";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return letter.toUpperCase();
    }
}
