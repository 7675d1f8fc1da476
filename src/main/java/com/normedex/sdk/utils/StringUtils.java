/*
 * String helpers for blank checks, joining, "##"-separated config values, case-insensitive
 * matching, letter/number mapping, reversal, and picking one entry from a delimited list at random
 * or by index. Most methods treat null, empty and whitespace-only strings alike through isNullStr,
 * which trims by default. The split-based methods pass their separator to String.split, so it is
 * read as a regular expression.
 */
package com.normedex.sdk.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StringUtils {

    public static boolean noNullStr(String s) {
        return !isNullStr(s);
    }

    public static boolean isNullStr(String s) {
        return isNullStr(s, true);
    }

    public static boolean isNullStr(String s, boolean trim) {
        // With trim true, "  " counts as null; with trim false, only null and "" do.
        return s == null || "".equals(trim ? s.trim() : s);
    }

    public static boolean isNullStr(Object[] o) {
        return o == null || o.length < 1;
    }

    public static boolean isNullStr(List<?> o) {
        return o == null || o.isEmpty();
    }

    public static boolean isNullStr(Map<?, ?> o) {
        return o == null || o.isEmpty();
    }

    public static String concat(String s, Object... str) {
        // No items, or a null array, returns null rather than "".
        if (str == null || str.length < 1) {
            return null;
        }
        // A sentinel "end" is appended so the trailing separator can be cut off by length:
        // concat(",", "a", "b") builds "a,b,end" and removes the 4 characters of ",end", leaving
        // "a,b".
        String ending = "end";
        if (s == null) {
            s = "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object object : str) {
            // Null items are appended as the text "null".
            builder.append(object);
            builder.append(s);
        }
        String string = builder.append(ending).toString();
        string = string.substring(0, string.length() - (s + ending).length());
        return string;
    }

    public static String concatObjectDef(Object... str) {
        return concat("\n", str);
    }

    public static boolean containsIgnoreCase(String content, String key) {
        // A blank content or key gives false; both sides are lowercased, so "Hello" contains
        // "ELL".
        return isNullStr(content) || isNullStr(key) ? false : content.toLowerCase().contains(key.toLowerCase());
    }

    public static boolean containsIgnoreCaseHead(String content, String key) {
        // Only the first key.length() characters are compared, which makes this a prefix test:
        // ("Android", "AND") is true, and a key longer than the content is false.
        return isNullStr(content) || isNullStr(key) ?
                false : content.length() >= key.length() ? content.substring(0, key.length()).toLowerCase().contains(key.toLowerCase()) : false;
    }

    public static boolean equalsIgnoreCase(String str, String key) {
        // Two blank strings give false, not true.
        return isNullStr(str) || isNullStr(key) ? false : str.equalsIgnoreCase(key);
    }

    public static String getValue(String value, String defValue) {
        if (isNullStr(value)) {
            return defValue;
        } else {
            return value;
        }
    }

    public static String[] getValues(String value, String defValue, int number) {
        // Falls back to splitting defValue when value is blank, number is 0 or less, or value has
        // fewer than number parts; for example "a##b" with number 3 returns the default parts.
        // defValue must not be null on this path.
        if (isNullStr(value) || number <= 0 || value.split("##").length < number) {
            String[] strings = defValue.split("##");
            return strings;
        } else {
            String[] strings = value.split("##");
            return strings;
        }
    }

    public static String getValue2Cs(String value, String defValue) {
        return getValue2Cs(value, defValue, "##");
    }

    public static String getValue2Cs(String value, String defValue, String regular) {
        // A blank value returns null, not defValue; otherwise each separator is replaced by
        // defValue, so ("a##b", ",") gives "a,b".
        if (isNullStr(value)) {
            return null;
        } else {
            return value.replace(regular, defValue);
        }
    }

    /**
     * 打印val的name，name和val以“：”分隔开，不同的项用regular分隔，如：
     * name1：val1
     * name2：val2
     *
     * @param regular 项之间的分隔符
     * @param name    以##分隔的名称
     * @param val     与名称对应的取值
     */
    public static String getPrintInfo(String regular, String name, Object... val) {
        // Returns null when name is blank or val is null.
        if (isNullStr(name) || val == null) {
            return null;
        } else {
            StringBuffer buffer = new StringBuffer();
            String[] names = name.split("##");
            // Pairs stop at the shorter of the two lists: names "a##b##c" with values 1 and 2 give
            // "a：1", regular, "b：2", and "c" is ignored.
            int max = names.length > val.length ? val.length : names.length;
            for (int i = 0; i < max; i++) {
                Object o = val[i];
                buffer.append(names[i]);
                buffer.append("：");
                buffer.append(o);
                buffer.append(regular);
            }
            // A sentinel "end" is appended so that the trailing separator plus sentinel can be cut
            // off by suffix.
            String string = buffer.append("end").toString();
            String tail = regular + "end";
            return string.endsWith(tail) ? string.substring(0, string.length() - tail.length()) : string;
        }

    }

    public static String getObjectName(Object o) {
        return o != null ? o.getClass().getName() : "null";
    }

    public static String getObjectSimpleName(Object o) {
        return o != null ? o.getClass().getSimpleName() : "null";
    }

    /**
     * 将字母转为数字，a，A->1 ……
     */
    public static String letterToNum(String s) {
        StringBuffer sb = new StringBuffer();
        if (!isNullStr(s)) {
            // Lowercasing first makes 'A' and 'a' both map to 1.
            s = s.toLowerCase();
            char[] ch = s.toCharArray();
            int i = 0;
            for (int length = ch.length; i < length; i++) {
                int j = ch[i];
                boolean contains = String.valueOf((char) j).matches("[a-zA-Z]");
                if (contains) {
                    // 'a' is char 97, so j - 96 gives 1..26, appended as decimal digits with no
                    // separator: "ab1" gives "121" and "z" gives "26".
                    sb.append(j - 96);
                } else {
                    sb.append((char) j);
                }
            }
            s = sb.toString();
        }
        // Null or blank input is returned unchanged.
        return s;
    }

    public static String numToLetter(String s) {
        StringBuffer sb = new StringBuffer();
        if (s != null && !"".equals(s.trim())) {
            // getBytes uses the platform default charset.
            byte[] bb = s.getBytes();
            for (byte b : bb) {
                // Adds 48 to each byte value, so '1' (49) becomes 'a' (97) and "12" becomes "ab".
                sb.append((char) (b + 48));    //转成char型
            }
        }
        return sb.toString();
    }

    /**
     * 获取字符串逆序排列
     */
    public static String[] getReverse(String... value) {
        // A null or empty array returns null.
        int len = value == null ? 0 : value.length;
        String[] result = null;
        if (len > 0) {
            result = new String[len];
            int myLen = 0;
            for (int i = 0; i < len; i++) {
                // Blank entries are left null at their position in the result.
                if (!isNullStr(value[i])) {
                    result[i] = "";
                    char[] chars = value[i].toCharArray();
                    myLen = chars.length;
                    while (myLen > 0) {
                        // Characters are appended from last to first, so "abc" becomes "cba".
                        result[i] += chars[myLen - 1];
                        myLen--;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 切分信号，均分概率
     *
     * @param adid 示例：ad1020$ad2323$ad2323$ad2323$ad2323$ad2323$ad2323$ad2323$ad2323
     */
    public static String getAdPosID(String adid) {
        // The dollar sign is escaped because split takes a regex, in which $ is an anchor.
        return getAdPosID(adid, "\\$");
    }

    /**
     * 切分信号，均分概率
     *
     * @param adid      示例：ad1020$ad2323$ad2323$ad2323$ad2323$ad2323$ad2323$ad2323
     * @param splitSign 切分符号
     */
    public static String getAdPosID(String adid, String splitSign) {
        // A blank input or separator gives the literal "id".
        if (isNullStr(adid) || isNullStr(splitSign)) {
            adid = "id";
        } else {
            String[] splits = adid.split(splitSign);
            Random random = new Random();
            // Each part is equally likely, so duplicates weight the draw: "ad1$ad2$ad2" returns
            // ad2 two times in three.
            int index = random.nextInt(splits.length);
            adid = (splits[index]);
        }
        return adid;
    }

    /**
     * 切分信号，按下标取值
     *
     * @param adid      示例：ad1020$ad2323$ad2323$ad2323$ad2323$ad2323$ad2323$ad2323
     * @param splitSign 切分符号
     * @param index     下标，按切分数量取余
     */
    public static String getAdPosID(String adid, String splitSign, int index) {
        if (isNullStr(adid) || isNullStr(splitSign)) {
            adid = "id";
        } else {
            String[] splits = adid.split(splitSign);
            // The index wraps by remainder, so with 3 parts, index 5 selects part 2.
            adid = (splits[index % splits.length]);
        }
        return adid;
    }

    /**
     * 切分信号，获取key和value，默认##符号作为切分符
     *
     * @param adid 示例：ad1020##ad2323
     */
    public static String getKeyValue(String adid) {
        // Index 0 returns the part before the first "##", which is the key.
        return getKeyValue(adid, "##", 0);
    }

    /**
     * 切分信号，获取key和value
     *
     * @param adid      示例：ad1020##ad2323
     * @param splitSign 切分符号
     * @param index     下标，按切分数量取余
     */
    public static String getKeyValue(String adid, String splitSign, int index) {
        if (isNullStr(adid) || isNullStr(splitSign)) {
            // A blank input or separator gives the literal "key".
            adid = "key";
        } else {
            String[] splits = adid.split(splitSign);
            adid = (splits[index % splits.length]);
        }
        return adid;
    }

    /**
     * 替换，提供单个或多个字符串的快替换
     *
     * @param replace 要换成的字符串
     * @param value   要被替换的字符串
     * @param olds    要被替换的字符串
     */
    public static String replace(String value, String replace, String... olds) {
        // A blank replace also skips replacement, so this cannot delete text by replacing it with
        // "".
        if (noNullStr(value) && noNullStr(replace) && olds != null) {
            for (String item : olds) {
                if (!isNullStr(item)) {
                    // Literal replacement, applied in array order, so each later pattern sees the
                    // output of the earlier ones.
                    value = value.replace(item, replace);
                }
            }
        }
        return value;
    }

    /**
     * 替换，提供单个或多个正则的快替换
     *
     * @param replace 要换成的字符串
     * @param value   要被替换的字符串
     * @param regexs  要替换的正则
     */
    public static String replaceAll(String value, String replace, String... regexs) {
        if (noNullStr(value) && noNullStr(replace) && regexs != null) {
            for (String item : regexs) {
                if (!isNullStr(item)) {
                    // Regex replacement; a $ in replace is read as a group reference.
                    value = value.replaceAll(item, replace);
                }
            }
        }
        return value;
    }

    public static String getExcetionInfo(Exception e) {
        // Null gives "e is null"; otherwise the exception text is followed by its stack frames on
        // a new line.
        return e != null ? e.toString() + "\n" + Arrays.toString(e.getStackTrace()) : "e is null";
    }
}
