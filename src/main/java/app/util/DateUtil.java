/*
 * Converts between millisecond timestamps, Calendar objects and fixed text formats (month-day,
 * date, date-time and hour-minute). It also does day, month and year arithmetic on yyyy-MM-dd
 * strings. All conversions share static SimpleDateFormat instances built with the default locale.
 * The arithmetic helpers parse through parseDateToCalendar, shift the Calendar and format back
 * with the date pattern. As a result, unparseable input is replaced by the current moment rather
 * than rejected.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */

public class DateUtil {

    private static final SimpleDateFormat  monthDayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());

    /**
     * 日期格式 yyyy-MM-dd
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * 日期时间格式 yyyy-MM-dd HH:mm:ss
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 时间格式 HH:mm
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public static String formatMonthDay(long datetime) {
        // A long is accepted because DateFormat.format(Object) formats Number values as epoch
        // milliseconds; formatDateMillis and formatTime rely on the same behaviour.
        return monthDayFormat.format(datetime);
    }


    public static String currentYearStart() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The current year is joined with a fixed January-first suffix, giving the same yyyy-MM-dd
        // form that dateFormat produces.
        return currentYear + "-01-01";
    }


    /**
     *  获取当前日期
     */
    public static String today() {
        return dateFormat.format(new Date());
    }


    /**
     * 获取当前时间
     */
    public static String currentDateTime() {
        return dateTimeFormat.format(new Date());
    }


    public static String currentDateTimeString() {
        // Produces the same text as currentDateTime.
        return DateUtil.dateTimeFormat.format(new Date());
    }


    /**
     * 根据日期获取时间毫秒值
     *
     * @param dateTime 日期
     * @return 毫秒值
     */
    public static long parseDateTimeMillis(String dateTime) {
        //将毫秒从日期转为long来用
        Calendar calendar = parseDateTimeToCalendar(dateTime);
        // When the text does not parse, parseDateTimeToCalendar leaves the calendar at the current
        // time, so the current milliseconds are returned.
        return calendar.getTimeInMillis();
    }


    /**
     * 根据日期获取时间毫秒值
     *
     * @param date    日期
     * @return 毫秒值
     */
    public static long parseDateMillis(String date) {
        //将毫秒从日期转为long来用
        Calendar calendar = parseDateToCalendar(date);
        return calendar.getTimeInMillis();
    }


    /**
     * 1个月前的日期
     *
     * @param dateStr 格式yyyy-MM-dd
     * @return 格式yyyy-MM-dd
     */
    public static String minusOneMonth(String dateStr) {
        Calendar calendar = DateUtil.parseDateToCalendar(dateStr);
        // Calendar clamps the day to the length of the target month, so the 31st minus one month
        // lands on the last day of a shorter previous month.
        calendar.add(Calendar.MONTH, -1);
        return dateFormat.format(calendar.getTime());
    }


    /**
     * 1年前的日期
     *
     * @param dateStr 格式yyyy-MM-dd
     * @return 格式yyyy-MM-dd
     */
    public static String minusOneYear(String dateStr) {
        return addYears(dateStr, -1);
    }


    /**
     * 1个月后的日期
     *
     * @param dateStr 格式yyyy-MM-dd
     * @return 格式yyyy-MM-dd
     */
    public static String plusOneMonth(String dateStr) {
        Calendar calendar = DateUtil.parseDateToCalendar(dateStr);
        calendar.add(Calendar.MONTH, 1);
        return dateFormat.format(calendar.getTime());
    }


    /**
     * 格式化日期
     *
     * @param timeMillis    时间毫秒数
     */
    public static String formatDateMillis(long timeMillis) {
        return dateFormat.format(timeMillis);
    }


    /**
     * Returns a calendar set to the current moment when parsing fails. Every Exception is caught,
     * including one caused by null input.
     */
    private static Calendar parseDateToCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date dateObject = dateFormat.parse(date);
            if (dateObject != null) {
                calendar.setTime(dateObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }


    /**
     * Unlike parseDateToCalendar, only ParseException is caught here, so other exceptions reach
     * the caller.
     */
    private static Calendar parseDateTimeToCalendar(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date dateObject = dateTimeFormat.parse(dateTime);
            if (dateObject != null) {
                calendar.setTime(dateObject);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    /**
     * 格式化时间
     *
     * @param time 时间毫秒数
     */
    public static String formatTime(long time) {
        return timeFormat.format(time);
    }


    /**
     * 根据时间字符串生成Calendar实例
     *
     * @param time 时间
     */
    public static Calendar parseTimeToCalendar(String time) {
        // Parsing HH:mm alone sets the date fields to the epoch day, so only the hour and minute
        // of the result carry meaning; on failure the calendar stays at the current moment.
        Calendar calendar = Calendar.getInstance();
        try {
            Date timeObject = timeFormat.parse(time);
            if (timeObject != null) {
                calendar.setTime(timeObject);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    private static String addDays(String date, int dateCount) {
        Calendar calendar = parseDateToCalendar(date);
        // Adding to DAY_OF_MONTH rolls across month and year boundaries, e.g. adding 1 to the last
        // day of a month gives the first day of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, dateCount);
        return dateFormat.format(calendar.getTime());
    }


    private static String addYears(String date, int dateCount) {
        Calendar calendar = parseDateToCalendar(date);
        calendar.add(Calendar.YEAR, dateCount);
        return dateFormat.format(calendar.getTime());
    }


    public static String minusOneDay(String date) {
        return addDays(date, -1);
    }


    /**
     * 7天前的日期
     */
    public static String minusSevenDays(String date) {
        return addDays(date, -7);
    }


    /**
     * 30天前的日期
     */
    public static String minusThirtyDays(String date) {
        return addDays(date, -30);
    }


    /**
     * 30天后的日期
     */
    public static String thirtyDaysLater(String date) {
        return addDays(date, 30);
    }


    /**
     * 前些天的日期
     *
     * @param days 天数
     */
    public static String daysAgo(int days) {
        // Counts back from today's date, so daysAgo(7) returns the date seven days before today,
        // and a negative count moves forward.
        return addDays(today(), -days);
    }


    public static String plusOneDay(String date) {
        return addDays(date, 1);
    }

    /**
     * 格式化日期
     *
     * @param year  年份（如2017）
     * @param month 月份（从0开始到11结束，即2017年3月则为2）
     * @param day   天（1开始，即2017.3.27则为27）
     * @return 格式化后的日期（格式yyyy-MM-dd）
     */
    public static String formatDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // set() keeps the current time of day, which the date pattern drops. The Calendar is
        // lenient, so day 32 rolls into the next month.
        c.set(year, month, day);
        return dateFormat.format(c.getTime());
    }


    public static String truncateToDate(String date) {
        //抹去时分秒
        if (!TextUtils.isEmpty(date) && date.length() > 10) {
            // Keeps the first ten characters, which is the yyyy-MM-dd part of a yyyy-MM-dd
            // HH:mm:ss value. Shorter, null or empty input is returned unchanged.
            return date.substring(0, 10);
        }
        return date;
    }
}
