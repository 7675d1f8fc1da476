/*
 * Generates random, partly masked account identifiers (phone numbers, mail addresses, QQ-style
 * digit strings and Weixin-style handles) and random relative-time phrases. It joins them with a
 * membership name or notice text taken from a ViPConfigVO into one-line notice strings. getUserID
 * picks one identifier kind at random, and the getStar variants hide the middle of each identifier
 * with four asterisks. getStarDate picks a time unit from a weighted table and then a count that
 * fits that unit. No state is kept between calls beyond the constant tables, and every call draws
 * fresh random values.
 */
package com.evtatro.sdk.payment.utils;

import com.evtatro.sdk.payment.vo.ViPConfigVO;

import java.util.List;
import java.util.Random;

//隐私隐藏处理类
public class UserIDUtils {

    /**
     * sDefPrefixViP is put in front of a chosen membership name, and sDefNotice is returned
     * whenever the config yields no usable name or notice text.
     */
    public static final String sDefPrefixViP = "开通";
    public static final String sDefNotice = "开通APP会员";

    private static final String[] email_suffix = "@qq.com,@163.com,@126.com".split(",");
    //手机号码前三位
    private static String[] telFirst = "130,131,132,145,155,156,185,186,176,175,134,135,136,137,138,139,147,150,151,152,157,158,159,182,183,187,188,178,133,153,180,181,189,177,173,149,170,171,199".split(",");
    /**
     * getChar's XChar branch relies on the first 26 characters being the letters a–z, so
     * reordering this string changes what XChar returns.
     */
    public static String base = "abcdefghijklmnopqrstuvwxyz0123456789";


    /**
     * Prints 30 sample lines, each an identifier and a relative time separated by a tab.
     */
    public static void main(String[] args) {

        for (int i = 0; i < 30; i++) {
            StringBuilder sb = new StringBuilder();

            sb.append(getUserID());
            sb.append("\t").append(getStarDate());

            System.out.println(sb);
        }


    }

    /**
     * 返回带会员名称的公告
     */
    public static String getViPNotice(ViPConfigVO configVO) {
        return getViPNotice(configVO, "  ", sDefPrefixViP);
    }

    /**
     * The separator goes between the three parts, so the default call gives "<identifier>
     * 开通<name>  <n><unit>".
     */
    public static String getViPNotice(ViPConfigVO configVO, String sep, String sPrefix) {
        StringBuffer sb = new StringBuffer();
        sb.append(getUserID());
        sb.append(sep).append(getStarViPName(configVO, sPrefix));
        sb.append(sep).append(getStarDate());
        return sb.toString();
    }

    /**
     * 返回带公告文案的公告
     */
    public static String getViPNoticeV2(ViPConfigVO configVO) {
        return getViPNoticeV2(configVO, "  ");
    }


    /**
     * Same three-part layout as getViPNotice, but the middle part is a notice text from
     * getStarNotice instead of a prefixed membership name.
     */
    public static String getViPNoticeV2(ViPConfigVO configVO, String sep) {
        StringBuffer sb = new StringBuffer();
        sb.append(getUserID());
        sb.append(sep).append(getStarNotice(configVO));
        sb.append(sep).append(getStarDate());
        return sb.toString();
    }


    /**
     * 获得随机用户Id
     */
    public static String getUserID() {
        Random random = new Random();
        // nextInt(100) gives 0–99, and 100 is divisible by 4, so each of the four identifier kinds
        // gets exactly 25 of the 100 values.
        int juti = random.nextInt(100) % 4;
        // Fixed lengths: the mail local part has 2–3 characters, QQ strings have 8–12 digits and
        // Weixin handles have 6–10 characters.
        return juti == 0 ? getStarTel() : juti == 1 ? getStarEmail(2, 3)
                : juti == 2 ? getStarQQ(8, 12) : juti == 3 ? getStarWeixin(6, 10) : "";
    }


    public static int getNum(int start, int end) {
        // Both ends are inclusive for end >= start: with getNum(1, 9), Math.random() of 0.999
        // gives 0.999*9+1 = 9.99, which truncates to 9.
        return (int) (Math.random() * (end - start + 1) + start);
    }


    public static String getEmail(int lMin, int lMax) {
        int length = getNum(lMin, lMax);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = (int) (Math.random() * base.length());
            sb.append(base.charAt(number));
        }
        sb.append(email_suffix[(int) (Math.random() * email_suffix.length)]);
        return sb.toString();
    }

    public static String getStarEmail(int lMin, int lMax) {
        int length = getNum(lMin, lMax);
        StringBuffer sb = new StringBuffer();
        String end = email_suffix[(int) (Math.random() * email_suffix.length)];
        // For the QQ suffix, the local part is a leading slice of a generated 11-digit phone
        // number, so lMax must not exceed 11.
        if ("@qq.com".equals(end)) {
            // The slice length is drawn again here, so the length computed above is used only by
            // the other branch.
            sb.append(getTel().substring(0, lMin + new Random().nextInt(lMax - lMin + 1)));
        } else {
            for (int i = 0; i < length; i++) {
                int number = (int) (Math.random() * base.length());
                sb.append(base.charAt(number));
            }
        }
        // Four asterisks always follow the visible local part in both branches, so the output
        // looks like a masked address.
        sb.append("****");
        sb.append(end);
        return sb.toString();
    }

    public static String getTel() {
        int index = getNum(0, telFirst.length - 1);
        String first = telFirst[index];
        // getNum(1, 888)+10000 lies in 10001–10888, and dropping the leading "1" leaves four
        // digits; for example 37 becomes 10037 and then "0037".
        String second = String.valueOf(getNum(1, 888) + 10000).substring(1);
        // Same trick over 1–9100, giving "0001" to "9100".
        String thrid = String.valueOf(getNum(1, 9100) + 10000).substring(1);
        // 3 + 4 + 4 characters, so every result has 11 digits.
        return first + second + thrid;
    }

    public static String getStarTel() {
        int index = getNum(0, telFirst.length - 1);
        String first = telFirst[index];
        String thrid = String.valueOf(getNum(1, 9100) + 10000).substring(1);
        // The middle block is replaced by asterisks, keeping the 11-character shape.
        return first + "****" + thrid;
    }

    enum CType {
        XChar, XNum, XAll;
    }


    public static char getChar(CType cType) {
        char c;
        if (cType == CType.XChar) {
            // 只取前26个字母
            int number = (int) (Math.random() * 26.0);
            c = base.charAt(number);
        } else if (cType == CType.XNum) {
            // Adds a 0–9 offset to '0' to get the digit character.
            c = (char) ('0' + getNum(0, 9));
        } else {
            int number = (int) (Math.random() * base.length());
            c = base.charAt(number);
        }
        return c;
    }

    public static String getQQ(int iMin, int iMax) {
        // One less than the drawn length, because the first digit is appended separately; the
        // total length is therefore getNum(iMin, iMax).
        int length = getNum(iMin, iMax) - 1;
        StringBuffer sb = new StringBuffer();
        // The leading digit is 1–9, so the string never starts with zero.
        int first = getNum(1, 9);
        sb.append(first);

        for (int i = 0; i < length; i++) {
            sb.append(getNum(0, 9));
        }
        return sb.toString();
    }

    public static String getStarQQ(int iMin, int iMax) {
        String source = getQQ(iMin, iMax);
        // Centers a four-character mask: length 10 gives iTmp 3 and masks positions 3–6. Lengths
        // up to 5 give iTmp 0 and stay unmasked; for the 8–12 lengths used by getUserID the mask
        // always applies.
        int iTmp = (source.length() - 4) / 2;
        if (iTmp > 0) {
            char[] sTmp = source.toCharArray();
            for (int i = iTmp; i < iTmp + 4; i++) {
                sTmp[i] = '*';
            }
            source = new String(sTmp);
        }
        return source;
    }

    public static String getWeixin(int iMin, int iMax) {
        int length = getNum(iMin, iMax) - 1;
        StringBuffer sb = new StringBuffer();
        // A letter comes first, and the remaining characters may be letters or digits.
        char first = getChar(CType.XChar);
        sb.append(first);

        for (int i = 0; i < length; i++) {
            sb.append(getChar(CType.XAll));
        }
        return sb.toString();
    }

    public static String getStarWeixin(int iMin, int iMax) {
        String source = getWeixin(iMin, iMax);
        // Same centered mask as getStarQQ; the 6–10 lengths from getUserID give iTmp of at least
        // 1, so these handles are always masked.
        int iTmp = (source.length() - 4) / 2;
        if (iTmp > 0) {
            char[] sTmp = source.toCharArray();
            for (int i = iTmp; i < iTmp + 4; i++) {
                sTmp[i] = '*';
            }
            source = new String(sTmp);
        }
        return source;
    }


    /**
     * Weighted by repetition: 5 of 10 entries are minutes, 3 are hours and 2 are days, giving 50%,
     * 30% and 20%.
     */
    private static final String[] date_suffix = "分钟前,分钟前,分钟前,分钟前,分钟前,小时前,小时前,小时前,天前,天前".split(",");

    public static String getStarDate() {


        String suffix = date_suffix[getNum(0, date_suffix.length - 1)];

        StringBuffer sb = new StringBuffer();

        // The count range depends on the unit: minutes 1–59, hours 1–23, days 1–2.
        if (suffix.contains("分钟")) {
            sb.append(getNum(1, 59));
        } else if (suffix.contains("小时")) {
            sb.append(getNum(1, 23));
        } else if (suffix.contains("天")) {
            sb.append(getNum(1, 2));
        }

        sb.append(suffix);
        return sb.toString();

    }

    public static String getStarViPName(ViPConfigVO configVO) {
        return getStarViPName(configVO, sDefPrefixViP);
    }

    /**
     * Picks one item at random; if that item's name is null or empty, it returns sDefNotice even
     * when other items have names.
     */
    public static String getStarViPName(ViPConfigVO configVO, String preFix) {
        if (configVO != null) {
            List<ViPConfigVO.ViPItem> lIS = configVO.getVips();
            if (lIS != null && !lIS.isEmpty()) {
                int index = getNum(0, lIS.size() - 1);
                String name = lIS.get(index).getName();
                if (name != null && !"".equals(name)) {
                    return preFix + name;
                }
            }
        }
        return sDefNotice;
    }


    public static String getStarNotice(ViPConfigVO configVO) {
        return getStarNotice(configVO, "##");
    }

    /**
     * Blank notice text falls back to a prefixed membership name. Otherwise the text is split on
     * sSep and one segment is picked at random; for example "A##B" gives "A" or "B". An empty
     * segment, as from a leading "##", keeps sDefNotice.
     */
    public static String getStarNotice(ViPConfigVO configVO, String sSep) {
        String sD = sDefNotice;
        if (configVO != null) {
            String desc = configVO.getNoticeContents();
            if (desc == null || "".equals(desc.trim())) {
                sD = getStarViPName(configVO);
            } else {
                String[] strs = desc.split(sSep);
                String random = strs[getNum(0, strs.length - 1)];
                if (random != null && !"".equals(random)) {
                    sD = random;
                }
            }
        }

        return sD;
    }
}
