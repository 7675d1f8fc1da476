/*
 * Static helpers that parse and format dates with SimpleDateFormat patterns, count whole calendar
 * days between two moments, and compare day strings. Parsing goes through getDateByFormat, which
 * returns null on failure. The day-count chain runs from isExpire to isSafetyDay to getOffectDay
 * to getOffectDayByLong, and it turns such a null into a zero offset by catching the resulting
 * exception. The current time enters as a dateFormatYMDHMSS string from getCurDate or as a fresh
 * Date, so results depend on the default time zone.
 */
package com.normedex.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static final String dateFormatY = "yyyy";
    public static final String dateFormatYM = "yyyy/MM";
    public static final String dateFormatYMD = "yyyy/MM/dd";
    public static final String dateFormatMD = "MM/dd";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatHMS = "HH:mm:ss";
    public static final String dateFormatYMDHM = "yyyy/MM/dd HH:mm";
    public static final String dateFormatYMDHMS = "yyyy/MM/dd HH:mm:ss";
    public static final String dateFormatYMDHMSS = "yyyy/MM/dd HH:mm:ss.SSS";

    public static final String AM = "AM";
    public static final String PM = "PM";

    public static boolean isExpire(String dateStr) {
        return isExpire(dateStr, 0);
    }

    /**
     * Negates isSafetyDay, so this is true when dateStr is less than upDay days before today. With
     * upDay 0, tomorrow gives offset -1 and counts as expired, while today gives 0 and does not.
     */
    public static boolean isExpire(String dateStr, int upDay) {
        boolean isExpire = false;
        try {
            isExpire = !isSafetyDay(getCurDate(), dateStr, upDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExpire;
    }

    /**
     * 判断某日期，距离当前日期时间是否有距离。
     */
    public static boolean isSafetyDay(String curDateStr, String dateStr, int upDay) {
        boolean isSafetyDay = false;
        try {
            // Both strings are parsed as yyyy/MM/dd, and SimpleDateFormat.parse reads only that
            // leading part of getCurDate's longer string. The result is today minus dateStr's day,
            // so a dateStr three days earlier gives 3.
            int tempday = DateUtils.getOffectDay(DateUtils.getDateByFormat(curDateStr, DateUtils.dateFormatYMD), DateUtils.getDateByFormat(dateStr, DateUtils.dateFormatYMD));
            if (tempday >= upDay) {
                isSafetyDay = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSafetyDay;
    }

    public static boolean isSafetyDay(Date otherDate, int upDay) {
        boolean isSafety = false;
        try {
            Date newDate = new Date();
            // Positive when otherDate falls on an earlier calendar day than now.
            int tempday = DateUtils.getOffectDay(newDate, otherDate);
            if (tempday >= upDay) {
                isSafety = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSafety;
    }

    public static int getOffectDay(String dateStr) {
        return getOffectDay(getCurDate(), dateStr);
    }

    /**
     * 计算两个日期的差值
     */
    public static int getOffectDay(String dateStr, String otherDate) {
        // Both strings must match the full dateFormatYMDHMSS pattern, milliseconds included. A
        // bare yyyy/MM/dd string parses to null, and the call then yields 0.
        Date date1 = getDateByFormat(dateStr, DateUtils.dateFormatYMDHMSS);
        Date date2 = getDateByFormat(otherDate, DateUtils.dateFormatYMDHMSS);
        return (int) getOffectDayByLong(date1, date2);
    }

    public static int getOffectDay(Date date1, Date date2) {
        return (int) getOffectDayByLong(date1, date2);
    }

    public static long getOffectDayByLong(Date date1, Date date2) {
        long day = 0;
        try {
            // The dates are swapped: dateone takes date2 and datetwo takes date1, so the result is
            // date1's day minus date2's day.
            Calendar dateone = Calendar.getInstance(), datetwo = Calendar
                    .getInstance();
            dateone.setTime(date2);
            datetwo.setTime(date1);
            // Clearing the time fields makes only calendar days count, so 23:59 and 00:01 of the
            // next day differ by 1.
            dateone.set(Calendar.HOUR_OF_DAY, 0);
            dateone.set(Calendar.MINUTE, 0);
            dateone.set(Calendar.SECOND, 0);
            dateone.set(Calendar.MILLISECOND, 0);
            datetwo.set(Calendar.HOUR_OF_DAY, 0);
            datetwo.set(Calendar.MINUTE, 0);
            datetwo.set(Calendar.SECOND, 0);
            datetwo.set(Calendar.MILLISECOND, 0);
            long time1 = dateone.getTime().getTime();
            long time2 = datetwo.getTime().getTime();
            long diff = time2 - time1;
            // Rounding instead of truncating absorbs days that are 23 or 25 hours long, as around
            // daylight-saving changes. For example, 47 hours becomes 2 rather than 1.
            day = Math.round(diff / (1000.0 * 3600 * 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 获取时间，根据时间格式
     */
    public static Date getDateByFormat(String time, String format) {
        Date mDate = null;
        try {
            // A new SimpleDateFormat is created per call because that class is not thread-safe.
            // Parse errors and null arguments are swallowed, and null is returned.
            mDate = new SimpleDateFormat(format).parse(time);
        } catch (Exception e) {
        }
        return mDate;
    }

    /**
     * 格式化时间，根据Date，格式化输出
     */
    public static String getStringByFormat(Date mDate, String format) {
        String day = null;
        try {
            // Returns null when mDate is null or the pattern is invalid.
            day = new SimpleDateFormat(format).format(mDate);
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * 格式化时间，根据时间格式，输出新格式的时间
     */
    public static String getStringByFormat(String time, String format) {
        String day = null;
        try {
            // Parsing and re-formatting with the same pattern normalizes the text: a month written
            // as 5 comes back as 05, and leniently parsed month 13 rolls into the next year.
            day = new SimpleDateFormat(format).format(getDateByFormat(time,
                    format));
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * 格式化时间，根据毫秒时间戳，格式化输出时间
     */
    public static String getStringByFormat(long dateLong, String format) {
        return getStringByFormat(new Date(dateLong), format);
    }

    /**
     * 获取当前时间，根据时间格式
     */
    public static String getCurDateByFormat(String format) {
        return getStringByFormat(new Date(), format);
    }

    /**
     * 获取当前时间
     */
    public static String getCurDate() {
        return getStringByFormat(new Date(), dateFormatYMDHMSS);
    }

    /**
     * 获取当前时间的年份
     */
    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前时间的月份（从0开始）
     */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 获取当前时间的天
     */
    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int compareX(String date1, String date2) {
        try {
            // Both strings are parsed as yyyy/MM/dd, so any trailing time text is ignored.
            SimpleDateFormat myFmt = new SimpleDateFormat("yyyy/MM/dd");

            Date d1 = null;

            Date d2 = null;

            d1 = myFmt.parse(date1);

            d2 = myFmt.parse(date2);

            if (d1.after(d2)) {
                //"日期d1在d2之后";
                return 1;
            } else if (d1.equals(d2)) {
                //"日期d1和d2相同";
                return 0;
            } else {
                //"日期d1在d2之前";
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // -300 marks a parse failure or null input, distinct from the 1, 0 and -1 results.
        return -300;
    }


}
