/*
 * Static helpers for an Android app: date and time formatting, relative-day labels, duration and
 * count text, MD5 and SHA-1 hex digests, view animations, TextView span styling, and tables that
 * turn integer codes into labels, colors, alpha values and image resources. The shared
 * SimpleDateFormat fields fix the date patterns, each format* method formats a Date with one of
 * them, and each parse*(long) method turns epoch milliseconds into a Date through Calendar before
 * delegating to the matching format* method. parseDateTimeToXingzhi picks its label by calling
 * timestampt2Date, getWeekOfDay, isSameDate and isSameYear in a fixed order. The expand and
 * collapse helpers build their animators with createHeightAnimator or createWidthAnimator, and
 * formatTimeS and paserMusicSecond both end with changeSeconds. Some methods read app-wide state:
 * the BaseApplication instance, the GreenDBUtil DAO session and the GJConstant.APP_ZIP directory.
 */
package com.lorlaro.sport.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore.Images;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.ResponseCode;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.StepDayEntity;
import com.lorlaro.sport.db.greendao.StepDayEntityDao;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtils {
    /**
     * Throws so that no instance can be made, even by reflection; every public member is static.
     */
    private CommonUtils() {
        throw new UnsupportedOperationException("unsupported operation");
    }

    /**
     * One formatter per pattern, built once at class load with the default locale of that moment
     * and shared by every caller. This one is used by formatDate, parseDate(long),
     * parseDateTimeYMD, parseDate(String) and parseDateStringToTamps, so changing its pattern
     * changes the output and the accepted input of all five.
     */
    public static SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    public static SimpleDateFormat formatDate3 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public static SimpleDateFormat formatDay = new SimpleDateFormat("d", Locale.getDefault());
    public static SimpleDateFormat formatMonthDay = new SimpleDateFormat("M-dd", Locale.getDefault());
    /**
     * Shared by formatDateTime, parseDateTime(long), parseDateTime(String) and parseDateStrToLong,
     * so parsed strings must have the same minute-precision layout that formatting produces.
     */
    public static SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat formatDateTime6 = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat formatDateTime8 = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat formatDateTime7 = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat formatDateTime5 = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat formatDateTime9 = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    /**
     * The only shared pattern with seconds; used by formatDateTime10 and parseDateTime10.
     */
    public static SimpleDateFormat formatDateTime10 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Returns true when Gson's JsonParser accepts the text and false when it throws
     * JsonParseException; any other exception goes back to the caller.
     */
    public static boolean isJsonFormat(String input) {
        try {
            JsonParser parser = new JsonParser();
            parser.parse(input);
            return true;
        } catch (JsonParseException ex) {
            return false;
        }
    }

    public static String formatDate(Date time) {
        return formatDate.format(time);
    }

    public static String formatMonthDay(Date time) {
        return formatMonthDay.format(time);
    }

    public static String formatDate2(Date time) {
        return formatDate2.format(time);
    }

    public static String formatDate3(Date time) {
        return formatDate3.format(time);
    }

    public static String formatDateTime(Date time) {
        return formatDateTime.format(time);
    }

    public static String formatDateTime5(Date time) {
        return formatDateTime5.format(time);
    }

    public static String formatDateTime9(Date time) {
        return formatDateTime9.format(time);
    }

    public static String formatDateTime6(Date time) {
        return formatDateTime6.format(time);
    }

    public static String formatDateTime8(Date time) {
        return formatDateTime8.format(time);
    }

    public static String formatDateTime7(Date time) {
        return formatDateTime7.format(time);
    }

    /**
     * The Calendar step only converts epoch milliseconds into a Date in the default time zone, so
     * the result equals formatDate(new Date(time)); the other parse*(long) methods below follow
     * the same pattern with their own formatter.
     */
    public static String parseDate(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDate(cal.getTime());
    }

    public static String parseMonthDay(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatMonthDay(cal.getTime());
    }

    public static String parseDate2(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDate2(cal.getTime());
    }

    public static String parseDate3(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDate3(cal.getTime());
    }

    public static String parseDateTime(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDateTime(cal.getTime());
    }

    public static String parseDateTime5(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDateTime5(cal.getTime());
    }

    public static String parseDateTime9(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDateTime9(cal.getTime());
    }

    public static String parseDateTime6(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDateTime6(cal.getTime());
    }

    public static String parseDateTime8(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDateTime8(cal.getTime());
    }

    public static String parseDateTime7(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDateTime7(cal.getTime());
    }

    /**
     * Takes a duration in seconds and multiplies by 1000 to get milliseconds. The formatter runs
     * in GMT so no zone offset is added: 3725 gives "01:02:05". Because HH is the hour of the day,
     * 86400 seconds or more wrap around, so 90000 gives "01:00:00".
     */
    public static String timers2Hms(Long ts) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(ts * 1000);
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 毫秒时间戳
     * @return
     */
    public static String timestampt2Date(long seconds) {
        // The argument is already in milliseconds and multiplying by 1L leaves it unchanged; the
        // date is formatted in the default time zone.
        long s = 1L * seconds;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(s));
    }

    /**
     * 对时间来大小处理进行
     *
     * @param date
     * @param targetTime
     * @return
     */
    public static String getWeekOfDay(Date date, Long targetTime) {
        // Walks back one day at a time from date, which callers pass as local midnight of today,
        // for at most seven steps. The first step i where targetTime is at or after that midnight
        // decides the label: i=1 gives yesterday, i=2 the day before yesterday, and i=0 or 3 to 6
        // give the locale's weekday name. A target older than six midnights gives "". Example: a
        // target 30 hours before today's midnight fails the checks at i=0 and i=1 and passes at
        // i=2, because the midnight two days back is 48 hours earlier.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //当天和以后的天数都是当前
        for (int i = 0; i < 7; i++) {
            if (targetTime >= calendar.getTimeInMillis()) {
                if (i == 1) {
                    return "昨天";
                } else if (i == 2) {
                    return "前天";
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(targetTime);
                // DateFormatSymbols.getWeekdays() is indexed by Calendar.DAY_OF_WEEK (1 is Sunday
                // to 7 is Saturday), and slot 0 is empty, so the Calendar value is used as the
                // index without adjustment.
                String[] weekDays = new DateFormatSymbols().getWeekdays();
                return weekDays[cal.get(Calendar.DAY_OF_WEEK)];
            }
            // Calendar is lenient by default, so setting DAY_OF_YEAR to 0 on the first day of a
            // year moves to the last day of the previous year and the walk continues across the
            // year boundary.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
        }
        return "";
    }

    // 判断是否是同一年份的两天
    public static boolean isSameYear(String date1, String date2) {
        // Both strings must be "yyyy-MM-dd"; only the YEAR fields of the parsed dates are
        // compared.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        Date date3 = null;
        Date date4 = null;
        try {
            date3 = myFmt.parse(date1);
            date4 = myFmt.parse(date2);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date3);
        cal2.setTime(date4);
        int y1 = cal1.get(Calendar.YEAR);
        int y2 = cal2.get(Calendar.YEAR);
        int subYear = y1 - y2;
        if (subYear == 0) {
            return true;
        } else
            return false;
    }

    // 判断是否是同一周的两天
    public static boolean isSameDate(String date1, String date2) {
        // Compares Calendar.WEEK_OF_YEAR, which uses the default locale's first day of the week.
        // When the years differ by one, a match is tried only if the date from the earlier year is
        // in December (MONTH 11).
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        Date date3 = null;
        Date date4 = null;
        try {
            date3 = myFmt.parse(date1);
            date4 = myFmt.parse(date2);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date3);
        cal2.setTime(date4);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (subYear == 0) {

            //同一年内比较周数
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                    .get(Calendar.WEEK_OF_YEAR))
                return true;
            //跨年时第二个日期在上一年12月
        } else if (subYear == 1 && cal2.get(Calendar.MONTH) == 11) {

            // GregorianCalendar numbers the last December days that share a week with the next
            // January as week 1, so equal week numbers across adjacent years mean the two dates
            // are in the same week.
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                    .get(Calendar.WEEK_OF_YEAR))
                return true;
            //跨年时第一个日期在上一年12月
        } else if (subYear == -1 && cal1.get(Calendar.MONTH) == 11) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                    .get(Calendar.WEEK_OF_YEAR))
                return true;
        }

        return false;
    }

    /**
     * 根据日期取得对应周几
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this
        // Sunday-first array directly.
        String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weekNames[index];
    }

    /**
     * Same Sunday-first labels as the Date overload, but for the current moment; Calendar's
     * DAY_OF_WEEK stays within 1 to 7, so the default branch is not reached.
     */
    public static String getWeekOfDate() {
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        switch (i) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
            default:
                return "无";
        }
    }

    /**
     * 根据当前日期获得是本年度的第几周
     *
     * @return
     */
    public static int weekIndexInYear() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // With Monday as the first day and seven minimal days, week 1 is the first week that lies
        // entirely in the new year. Days before the first Monday of January therefore count as the
        // last week of the previous year, and WEEK_OF_YEAR returns 52 or 53 for them.
        c.setMinimalDaysInFirstWeek(7);
        c.setTime(new Date());
        return c.get(Calendar.WEEK_OF_YEAR);

    }

    /**
     * 将时间戳按与今天的远近转换为显示文字
     *
     * @param mills 要转换的时间戳
     * @return 今天为"HH:mm"，昨天为"昨天 HH:mm"，同一周为"周几 HH:mm"，同一年为"M/dd HH:mm"，否则为"yy/M/dd"
     */
    public static String parseDateTimeToXingzhi(long mills) {
        // Dates are compared as "yyyy-MM-dd" strings in the default time zone. The order of checks
        // matters: the today test must come first, because getWeekOfDay returns a weekday name
        // rather than a day label for today and for later times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(new Date());
        try {
            if (today.equals(timestampt2Date(mills))) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                return sdf2.format(1L * mills);
            }

            Calendar cal = Calendar.getInstance();

            // Parsing today's string back gives local midnight, the starting point getWeekOfDay
            // needs for its day-by-day walk.
            String todayOfWeek = getWeekOfDay(sdf.parse(today), mills);
            if ("昨天".equals(todayOfWeek)) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                return "昨天" + " " + sdf2.format(1L * mills);
            }

            // Reached for times two or more days back, including the day before yesterday, because
            // only the yesterday label is matched above; these show a weekday name when isSameDate
            // puts them in the current week.
            if (isSameDate(today, timestampt2Date(mills))) {
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                String time = sdf2.format(1L * mills);
                return getWeekOfDate(new Date(mills)) + " " + time;
            }

            // Earlier times in the same year show month/day plus time without the year; older ones
            // fall through to the two-digit-year date.
            if (isSameYear(today, timestampt2Date(mills))) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                String hmTime = sdf1.format(1L * mills);
                SimpleDateFormat sdf2 = new SimpleDateFormat("M/dd");
                String time = sdf2.format(new Date(1L * mills));
                return time + " " + hmTime;
            }

            SimpleDateFormat sdf2 = new SimpleDateFormat("yy/M/dd");
            return sdf2.format(new Date(1L * mills));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception was caught, so the caller gets today's "yyyy-MM-dd"
        // string.
        return today;
    }

    /**
     * 将时间字符串"yyyy-MM-dd"转为Date
     *
     * @param user_time
     * @return
     */
    public static Date parseDate(String user_time) {
        // Returns null when the text does not parse; DateFormat.parse(String) reads from the start
        // and ignores any text after a matching date.
        Date d = null;
        try {
            d = formatDate.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static Date parseDateTime(String user_time) {
        Date d = null;
        try {
            d = formatDateTime.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 对指定的字符串进行md5加密
     *
     * @param subject
     * @return
     */
    public static String EncryptMD5(String subject) {
        // 用来将字节转换成 16 进制表示的字符
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android, so
            // the digest depends on those bytes. The method returns null only through the catch
            // block, for example when subject is null.
            byte[] strTemp = subject.getBytes();
            // 使用MD5创建MessageDigest对象
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte becomes two lowercase hex digits, high nibble first. The shift
                // promotes the signed byte to int and the & 0xf mask removes the sign bits: byte
                // 0xA3 (-93) gives 'a' then '3'. The 16-byte MD5 digest therefore always gives a
                // 32-character string.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 验证是否是有效的邮箱
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        // The local part allows letters, digits, '_', '-' and '.'. The domain is either a
        // bracketed start of an IPv4 literal or one or more dot-terminated labels, followed by a
        // final part of 2 to 4 letters or 1 to 3 digits and an optional ']'. An address whose
        // final label has five or more letters does not match.
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 验证当前语言
     *
     * @return
     */
    public static boolean isZh() {
        // Reads the locale from the application's resources configuration; startsWith("zh")
        // matches Chinese in every region.
        Locale locale = BaseApplication.getInstance().getResources()
                .getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.startsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * 从URI获得真实文件路径
     *
     * @param context
     * @param uri
     * @return
     */
    @SuppressWarnings("resource")
    public static String getRealFilePath(Context context, Uri uri) {
        // A URI with no scheme or with the file scheme gives its path. A content URI is resolved
        // through the MediaStore images DATA column. Any other scheme, a null cursor, an empty
        // cursor or a missing column gives null.
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor
                            .getColumnIndex(Images.ImageColumns.DATA);

                    if (index > -1) {
                        data = cursor.getString(index);
                    }

                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Created on the first getGson call and reused afterwards; Date values are written and read
     * with GSON_FORMAT.
     */
    private static Gson mGson;
    private final static String GSON_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取Gson实例:
     */
    public static Gson getGson() {
        if (mGson == null)
            mGson = new GsonBuilder().setDateFormat(GSON_FORMAT).create();
        return mGson;
    }

    /**
     * 【在AndroidManifest中必须设置相应权限】 震动milliseconds 毫秒
     *
     * @param context
     * @param milliseconds
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 【在AndroidManifest中必须设置相应权限】 震动 pattern格式：new long[] { 3000, 1000, 2000 }
     * //OFF/ON,
     * <p/>
     * 第一个参数为等待指定的时间后开始震动(根据此例子为等待3s) 第二个参数为震动持续的时间(根据此例子为震动2s)
     * 第三个参数为等待指定的时间后重复震动(根据此例子为等待1s后从新震动) 如果只震动一次为-1
     *
     * @param context
     * @param pattern
     * @param isRepeat
     */
    public static void vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Android reads the pattern as alternating off and on durations, starting with a delay.
        // Repeat index 1 restarts from pattern[1], so the first delay runs only once; -1 plays the
        // pattern a single time.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

    @SuppressWarnings("null")
    private String getContactPhone(Context context, Cursor cursor) {
        String phoneNumber = "";
        // Expects a cursor row from ContactsContract.Contacts. The phone query keeps the last
        // number whose TYPE is 2, the mobile type, and returns "" when the contact has no phone
        // number or no mobile entry.
        int phoneNum = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (phoneNum > 0) {
            //获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);
            //获得联系人电话的cursor
            Cursor phone = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            if (phone.moveToFirst()) {
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phone.getInt(typeindex);
                    String phoneNumber_temp = phone.getString(index);
                    switch (phone_type) {
                        case 2:
                            phoneNumber = phoneNumber_temp;
                            break;
                    }
                }
                if (!phone.isClosed()) {
                    phone.close();
                }
            }
        }
        return phoneNumber;
    }

    /**
     * 点击图片，查看大图时，获取图片url
     *
     * @param body
     * @return
     */
    public static String getImageUrl(String body) {
        // The non-greedy group stops at the first closing tag, and the loop keeps overwriting, so
        // the result is the content of the last <img>...</img> pair, or null if there is none.
        // Example: "<img>a</img><img>b</img>" gives "b".
        String str = body;
        String reg = "<img>(.*?)</img>";
        Pattern pattern = Pattern.compile(reg);
        Matcher m = pattern.matcher(str);
        String imageUrl = null;
        while (m.find()) {
            imageUrl = m.group(1);
        }
        return imageUrl;
    }

    public static String unicode2String(String strUnicode) {
        StringBuffer sb = new StringBuffer();
        String[] hex = strUnicode.split("\\\\u");

        for (int i = 1; i < hex.length; i++) {
            int index = Integer.parseInt(hex[i], 16);
            sb.append((char) index);
        }

        return sb.toString();
    }

    /**
     * Draws elements from sourceList at random until it is empty, so the caller's list is emptied
     * and the shuffled elements come back in a new list. A null or empty input is returned as the
     * same object.
     */
    public static <V> List<V> randomList(List<V> sourceList) {
        if (sourceList == null || sourceList.size() == 0)
            return sourceList;

        List<V> targetList = new ArrayList<V>(sourceList.size());

        Random rand = new Random();
        do {
            int index = Math.abs(rand.nextInt(sourceList.size()));
            targetList.add(sourceList.remove(index));
        } while (sourceList.size() > 0);

        return targetList;
    }

    /**
     * Turns full-width characters into half-width ones. U+3000 becomes a space, and U+FF01 to
     * U+FF5E move down by 65248 (0xFEE0) onto ASCII 0x21 to 0x7E; full-width 'A' (U+FF21) becomes
     * 'A' (0x41). All other characters are kept.
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

    /**
     * Generate an animation for viewgroup expand
     *
     * @param v
     */
    public static void animateExpanding(final View v) {
        v.setVisibility(View.VISIBLE);
        // Measuring with UNSPECIFIED specs gives the view's natural height without the parent's
        // limits. That height is the target of the 0-to-height animation, and the final layout
        // height stays at that fixed pixel value.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final ValueAnimator animator = createHeightAnimator(v, 0, v.getMeasuredHeight(), false);
        animator.setDuration(300);
        animator.start();
    }

    public static void animateWidthExpanding(final View v, int width) {
        v.setVisibility(View.VISIBLE);
        // The target width comes from the caller because nothing is measured here; the view is
        // made visible first so the growth can be seen.
        final ValueAnimator animator = createWidthAnimator(v, 0, width, false);
        animator.setDuration(300);
        animator.start();
    }

    public static void animateWidthNoExpanding(final View v, int width) {
        // Shrinks the width from the given value to 0 and then sets the view GONE through the
        // isGone flag.
        final ValueAnimator animator = createWidthAnimator(v, width, 0, true);
        animator.setDuration(300);
        animator.start();
    }

    public static void animateNoExpanding(final View v) {
        // The starting height is the measured natural height, not the current laid-out height,
        // before collapsing to 0 and hiding.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final ValueAnimator animator = createHeightAnimator(v, v.getMeasuredHeight(), 0, true);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 获取透明度闪烁动画
     *
     * @return
     */
    public static Animation getAnimatePuzzleView() {
        // Alpha goes from 0.5 to 1 over 150 ms and repeats 3 times in reverse, so there are four
        // passes (600 ms) that end at 0.5. fillAfter is not set, so the view's own alpha shows
        // again afterwards.
        AlphaAnimation animate = new AlphaAnimation(0.5f, 1.0f);
        animate.setDuration(150);
        animate.setRepeatCount(3);
        animate.setRepeatMode(Animation.REVERSE);
        return animate;
    }

    // 为viewGroup扩展创建动画
    public static ValueAnimator createHeightAnimator(final View view, int start, int end, final boolean isGone) {
        // On each frame the animated value is written into the view's LayoutParams height and
        // reapplied, which triggers a new layout, so the view must already have LayoutParams. The
        // caller sets the duration and starts the animator.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator calls onAnimationEnd after a cancel as well, so a cancelled
                // collapse still hides the view.
                if (isGone)
                    view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return animator;
    }

    // 为viewGroup扩展创建动画
    public static ValueAnimator createWidthAnimator(final View view, int start, int end, final boolean isGone) {
        // Same as createHeightAnimator but drives LayoutParams.width; isGone again hides the view
        // on end, cancel included.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isGone)
                    view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return animator;
    }


    public static void hideImageAnimation(final View imageView) {
        // Scales X from 1 to 0 with the pivot at the view's right edge and vertical center, so the
        // view shrinks toward its right side over 200 ms. Without fillAfter the view shows at full
        // size again afterwards.
        ScaleAnimation hiddenAction = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        hiddenAction.setDuration(200);
        imageView.setAnimation(hiddenAction);
        hiddenAction.start();
    }

    public static void showImageAnimation(final View imageView) {
        // Mirror of hideImageAnimation: X grows from 0 to 1 from the right edge over 200 ms.
        ScaleAnimation showAction = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        showAction.setDuration(200);
        imageView.setAnimation(showAction);
        showAction.start();
    }

    public static void rotateUpImageAnimation(final View imageView) {
        // Sets the rotation property, so the 180 degree end angle stays after the 300 ms run.
        ValueAnimator animator = ValueAnimator.ofInt(0, 180);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                imageView.setRotation(value);
            }
        });
        animator.setDuration(300);
        animator.start();

    }

    public static void rotateDownImageAnimation(final View imageView) {
        // Goes from 180 to 360, which looks the same as 0, so calls to rotateUpImageAnimation and
        // this method can alternate without a jump.
        ValueAnimator animator = ValueAnimator.ofInt(180, 360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                imageView.setRotation(value);
            }
        });
        animator.setDuration(300);
        animator.start();

    }

    /**
     * 扩展动画
     *
     * @param view
     * @param height
     */
    public static void translateShowAnimation(final View view, int height) {
        // Changes the height field in place and calls requestLayout on each frame. Visibility is
        // not changed, so the view must already be visible for the growth to show.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * 缩进动画
     *
     * @param view
     */
    public static void translateHideImageAnimation(final View view) {
        // Starts from the current laid-out height (0 before the first layout) and sets the view
        // GONE when it ends.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 用来在给的的宽度改变图片大小
     *
     * @param html
     * @param context
     * @return
     */
    public static String changeHtmlImageSize(String html, Context context) {
        // The pattern captures the width and height values of a width="..." height="..." pair. The
        // width limit is the current display width minus 30 dp, and the cast requires context to
        // be a BaseActivity.
        Pattern emotionsStr = Pattern.compile("\\width=\"(\\S+?)\\\"\\ height=\"(\\S+?)\\\"");
        SpannableString spannableString = new SpannableString(html);
        CommonUtils.dealExpression(spannableString, emotionsStr, 0, DisplayUtil.getCurrDisplayWidth((BaseActivity) context) - DisplayUtil.dp2px(context, 30));
        return "";
    }

    /**
     * 对spannableString进行正则匹配，宽度超过maxWidth的图片设置为maxWidth
     */
    public static void dealExpression(SpannableString spannableString, Pattern patten, int start, int maxWidth) {
        // Handles only the first match at or after start, then calls itself from the end of that
        // match and breaks, so each later match is handled by a new call and the recursion is as
        // deep as the number of matches.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            String[] info = key.split(" ");
            String widthInfo = info[0];
            String heightInfo = info[1];
            // The width and height values must be plain integers once the attribute names and
            // quotes are removed, otherwise Integer.valueOf throws NumberFormatException.
            int width = Integer.valueOf(widthInfo.replace("width=\"", "").replace("\"", ""));
            int height = Integer.valueOf(heightInfo.replace("height=\"", "").replace("\"", ""));
            int matchEnd = matcher.start() + key.length();
            String newKey = "";
            if (width > maxWidth) {
                newKey = "width=\"" + maxWidth + "\" height=\"" + height + "\"";
                spannableString.setSpan(newKey, matcher.start(), matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (matchEnd < spannableString.length()) {
                dealExpression(spannableString, patten, matchEnd, maxWidth);
            }
            break;
        }
    }

    /**
     * 通过网络路径获取文件名
     *
     * @param url
     * @return
     */
    public static String getHttpFileName(String url) {
        // Returns the last '/'-separated segment. String.split drops trailing empty strings, so
        // "/files/pic.png" gives "pic.png" and "/files/" gives "files"; a query string stays
        // attached to the last segment.
        String[] strs = url.split("/");

        return strs[strs.length - 1];
    }

    /**
     * 点击空白处隐藏键盘
     *
     * @param event
     * @param v
     * @param activity
     */
    public static void hideKeyboard(MotionEvent event, View v, Activity activity) {
        try {
            // Acts only when the focused view is an EditText, and hides the keyboard when the
            // touch is outside its rectangle found from getLocationInWindow plus its size. Every
            // exception is caught and printed.
            if (v != null && v instanceof EditText) {
                int[] leftTop = {0, 0};
                //获取输入的EditText的当前location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getY() < top || event.getRawY() > bottom) {
                    // 隐藏键盘
                    IBinder token = v.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // With HIDE_NOT_ALWAYS, a keyboard that was forced open is not hidden.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 友盟统计使用
     *
     * @param key
     */
    public static void getCountByUmeng(Context context, String key) {
        // Sends a named analytics event through MobclickAgent; key is the event id.
        MobclickAgent.onEvent(context, key);
    }

    /**
     * @param e NetWorkException 异常
     * @return 异常信息
     */
    public static String getErrorMsg(NetWorkException e) {
        // Maps the four known ResponseCode values to messages; any other code leaves msg empty,
        // and the generic load-failure text is used instead.
        String msg = "";
        switch (e.errorCode) {
            case ResponseCode.ERROR_CONNECT_TIMEOUT:
                msg = "网络连接超时";
                break;
            case ResponseCode.ERROR_NETWORK:
                msg = "请求错误";
                break;
            case ResponseCode.ERROR_PARSE:
                msg = "数据解析异常";
                break;
            case ResponseCode.ERROR_NETWORK_NOT_AVAILABLE:
                msg = "网络加载失败";
                break;
        }
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败";
        }
        return msg;
    }

    /**
     * 判断本地cg目录下是否存在全部32个资源文件
     */
    public static boolean localZipCGResouce() {
        // True only when APP_ZIP + "cg/" has exactly 32 entries; files and subfolders both count
        // and names are not checked. A missing folder is created and gives false, and a null
        // listFiles result (not a directory or an I/O error) also gives false.
        File file = new File(GJConstant.APP_ZIP + "cg/");
        if (!file.exists()) {
            file.mkdirs();
            return false;
        } else {
            File listFile[] = file.listFiles();
            if (listFile == null)
                return false;
            if (listFile.length == 32) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断本地是否存在app-skin-release.apk
     */
    public static boolean localZipEyeResouce() {
        // Creates the APP_ZIP folder and returns false when it is missing; otherwise the result
        // depends only on whether app-skin-release.apk exists, with no content check.
        File file = new File(GJConstant.APP_ZIP);
        if (!file.exists()) {
            File destDir = new File(GJConstant.APP_ZIP);
            destDir.mkdirs();
            return false;
        } else {
            File fromFile = new File(GJConstant.APP_ZIP + "app-skin-release" + ".apk");
            if (fromFile.exists()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断本地是否存在app-skin-release.apk并校验其SHA-1
     */
    public static boolean localZipGameResouce(String key) {
        // Same folder and file checks as localZipEyeResouce, but an existing file must also pass
        // apkVerifyWithSHA against key.
        File file = new File(GJConstant.APP_ZIP);
        if (!file.exists()) {
            File destDir = new File(GJConstant.APP_ZIP);
            destDir.mkdirs();
            return false;
        } else {
            File fromFile = new File(GJConstant.APP_ZIP + "app-skin-release" + ".apk");
            if (fromFile.exists()) {
                return apkVerifyWithSHA(fromFile, key);
            } else {
                return false;
            }
        }
    }

    public static boolean apkVerifyWithSHA(File file, String key) {
        try {
            // Reads the file in 1 KB chunks into a SHA-1 digest and returns false on any
            // exception, including a missing file.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buf = new byte[1024];
            int len;
            FileInputStream fis = new FileInputStream(file);
            try {
                while ((len = fis.read(buf)) > 0) {
                    digest.update(buf, 0, len);
                }
            } finally {
                fis.close();
            }
            BigInteger bi = new BigInteger(1, digest.digest());
            // BigInteger(1, ...) treats the digest as positive, and toString(16) gives lowercase
            // hex without leading zeros. key must use the same form: a digest whose first byte is
            // 0x0a yields a string that starts with "a", not "0a".
            String sha = bi.toString(16);
            fis.close();
            if (sha.equals(key)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * Same output as parseDate(long): epoch milliseconds formatted as "yyyy-MM-dd".
     */
    public static String parseDateTimeYMD(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatDate(cal.getTime());
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout; LARGE and XLARGE both count as tablets because the
        // size constants increase in that order.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Below 60 gives "N秒". From 60 to 3599 gives whole minutes, with seconds added only when they
     * are not zero: 120 gives "2分", 125 gives "2分5秒". From 3600 up, whole hours give "H小时";
     * otherwise both parts are shown, so 3725 gives "1小时2分5秒" and 3605 gives "1小时0分5秒".
     */
    public static String paserSecond(int time) {
        String text = "";
        if (time < 60) {
            text += "" + time + "秒";
        }

        if (time >= 60) {
            int m = time / 60;
            int s = time % 60;
            if (m < 60) {
                if (s == 0) {
                    text = "" + m + "分";
                } else {
                    text = "" + m + "分" + s + "秒";
                }
            } else {
                int hour = time / 3600;
                int mm = time % 3600;
                int m1 = mm / 60;
                int s1 = mm % 60;
                if (m1 == 0 && s1 == 0) {
                    text = "" + hour + "小时";
                } else {
                    text = "" + hour + "小时" + m1 + "分" + s1 + "秒";
                }
            }
        }
        return text;
    }

    /**
     * Same as paserSecond except that exact minutes end with "分钟": 120 gives "2分钟", while 125
     * still gives "2分5秒".
     */
    public static String paserSecond2(int time) {
        String text = "";
        if (time < 60) {
            text += "" + time + "秒";
        }

        if (time >= 60) {
            int m = time / 60;
            int s = time % 60;
            if (m < 60) {
                if (s == 0) {
                    text = "" + m + "分钟";
                } else {
                    text = "" + m + "分" + s + "秒";
                }
            } else {
                int hour = time / 3600;
                int mm = time % 3600;
                int m1 = mm / 60;
                int s1 = mm % 60;
                if (m1 == 0 && s1 == 0) {
                    text = "" + hour + "小时";
                } else {
                    text = "" + hour + "小时" + m1 + "分" + s1 + "秒";
                }
            }
        }
        return text;
    }

    /**
     * Splits seconds into hours, minutes and seconds and pads each to two digits. Hours have no
     * upper limit: 3725 gives "01:02:05", 3605 gives "01:00:05" and 360000 gives "100:00:00".
     */
    public static String timeConversion(int time) {
        int shi = 0, fen = 0, miao = 0;
        int h = time % 3600;
        if (time >= 3600) {
            shi = time / 3600;
            if (h != 0) {
                if (h >= 60) {
                    fen = h / 60;
                    miao = h % 60;
                    if (miao == 0) {
                        miao = 0;
                    }
                } else {
                    miao = h;
                }
            } else {
                miao = 0;
                fen = 0;
            }
        } else {
            fen = time / 60;
            miao = time % 60;
            if (miao == 0) {
                miao = 0;
            }
        }

        return (shi < 10 ? "0" + shi : shi) + ":" + (fen < 10 ? "0" + fen : fen) + ":" + (miao < 10 ? "0" + miao : miao);
    }


    public static String formatNum(String num, Boolean isPacked) {
        StringBuffer stringBuffer = new StringBuffer();
        // Non-numeric input, as judged by StringUtils.isNumeric, gives "0" before any BigDecimal
        // is built.
        if (!StringUtils.isNumeric(num)) {
            return "0";
        }
        if (isPacked == null) {
            isPacked = false;
        }

        BigDecimal limit999 = new BigDecimal("1000");
        BigDecimal limit1w = new BigDecimal("10000");
        BigDecimal limit1y = new BigDecimal("100000000");
        BigDecimal decimal = new BigDecimal(num);
        String sTemp = "";
        String sSuf = "";
        // In packed mode 1000 and above become "999+", and smaller values are returned as the
        // original string without normalizing.
        if (isPacked) {
            if (decimal.compareTo(limit999) == 0 || decimal.compareTo(limit999) == 1) {
                return "999+";
            } else {
                return num;
            }
        } else {
            // BigDecimal.compareTo returns -1, 0 or 1, so these tests split values into below
            // 10000 (printed as is), 10000 up to but not including 100000000 (divided by 10000,
            // suffix "w"), and the rest (divided by 100000000, suffix "y").
            if (decimal.compareTo(limit1w) == -1) {
                stringBuffer.append(decimal.toString());
            } else if (decimal.compareTo(limit1w) == 0 && decimal.compareTo(limit1w) == 1 || decimal.compareTo(limit1y) == -1) {
                sTemp = decimal.divide(limit1w).toString();
                sSuf = "w";
            } else if (decimal.compareTo(limit1y) == 0 || decimal.compareTo(limit1y) == 1) {
                sTemp = decimal.divide(limit1y).toString();
                sSuf = "y";
            }
            if (!"".equals(sTemp)) {
                // Keeps one decimal place, cut off rather than rounded, unless that digit is 0, in
                // which case only the integer part is kept. Examples: 12345 gives 1.2345 and then
                // "1.2w"; 10500 gives 1.05 and then "1w"; 100000 gives 10 with no dot and then
                // "10w".
                int i = sTemp.indexOf(".");
                if (i == -1) {
                    stringBuffer.append(sTemp).append(sSuf);
                } else {
                    i = i + 1;
                    String sTempSub = sTemp.substring(i, i + 1);
                    if (!sTempSub.equals("0")) {
                        stringBuffer.append(sTemp.substring(0, i + 1)).append(sSuf);
                    } else {
                        stringBuffer.append(sTemp.substring(0, i - 1)).append(sSuf);
                    }
                }
            }
        }

        if (stringBuffer.length() == 0) {
            return "0";
        } else {
            return stringBuffer.toString();
        }
    }

    /**
     * 播放器时间
     *
     * @param duration
     * @return
     */
    public static String paserMusicSecond(int duration) {
        // Player time. Values of 3600 and above give "HH:mm:ss" (3725 gives "01:02:05"); lower
        // values give "mm:ss" (125 gives "02:05").
        StringBuffer stringBuffer = new StringBuffer();
        if (duration >= 3600) {
            int hours = duration / 3600;
            stringBuffer.append((hours < 10 ? "0" + hours : hours) + ":");
            int rest = duration % 3600;
            int minutes = rest / 60;
            // changeSeconds works out the seconds from the full duration, because duration % 3600
            // % 60 equals duration % 60.
            changeSeconds(duration, minutes, stringBuffer);
        } else {
            int minutes = duration % 3600 / 60;
            changeSeconds(duration, minutes, stringBuffer);
        }
        return stringBuffer.toString();
    }

    public static String getOSSImagePath(int width, int height) {
        StringBuffer stringBuffer = new StringBuffer();
        // Builds the query string that callers add to an image URL to ask the image server for a
        // width-by-height resize, quality 70 and JPEG output. It begins with '?', so the URL must
        // not already have a query.
        stringBuffer.append("?x-oss-process=image/resize,w_").append(width)
                .append(",h_").append(height)
                .append("/auto-orient,0/quality,q_70")
                .append("/format,jpg");
        return stringBuffer.toString();
    }

    /**
     * 获取当前日期
     */
    public static String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        // Compact "yyyyMMdd" form; getTodayStep uses it as the key to find today's step rows.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(date);
    }

    /**
     * 获取当天步数
     *
     * @return
     */

    public static int getTodayStep() {
        int step = 0;
        // Reads today's StepDayEntity rows with the latest Time first. The day's count is the step
        // value of the latest row minus that of the earliest. With a single row the result is 0,
        // and a negative difference is also reported as 0.
        List<StepDayEntity> list = GreenDBUtil.getDaoSession().getStepDayEntityDao().queryBuilder().where(StepDayEntityDao.Properties.Day.eq(CommonUtils.getTodayDate())).orderDesc(StepDayEntityDao.Properties.Time).list();
        int size = list.size();
        if (list != null && size > 0) {
            if (size > 1) {
                int sum = list.get(0).step - list.get(size - 1).step;
                step = sum;
            }
        }
        return step >= 0 ? step : 0;
    }

    /**
     * 时间转时间戳精确到毫秒
     *
     * @param date
     * @return
     * @throws Exception
     */
    public static String dateToStamp(String date) throws Exception {
        // Parses "yyyy-MM-dd HH:mm" in the default time zone and returns epoch milliseconds as
        // text; a ParseException is passed to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = simpleDateFormat.parse(date);
        long ts = date1.getTime();
        return String.valueOf(ts);
    }

    /**
     * 获取阅读数量的显示文字
     *
     * @param score
     * @return
     */
    public static String getReadNum(int score) {
        // Always shows one decimal, cut off rather than rounded: 12345 gives w=1, mod=2345, x=2,
        // so "1.2w"; 19999 gives "1.9w"; 100000 gives "10.0w".
        if (score >= 10000) { // 数量达到一万时以w为单位显示
            int w = score / 10000;
            int mod = score % 10000;
            int x = mod / 1000;
            return w + "." + x + "w";
        } else {
            return String.valueOf(score);
        }
    }

    /**
     * 将时间字符串"yyyy-MM-dd"转为时间戳
     *
     * @param user_time
     * @return
     */
    public static Long parseDateStringToTamps(String user_time) {
        // Returns null when the "yyyy-MM-dd" text does not parse, otherwise local midnight of that
        // day in epoch milliseconds.
        Long tamps = null;
        try {
            Date d;
            d = formatDate.parse(user_time);
            tamps = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return tamps;
    }

    public static Long parseDateStrToLong(String str) {
        // Like parseDateStringToTamps but for "yyyy-MM-dd HH:mm" text through the shared
        // formatDateTime; null when parsing fails.
        Long tamps = null;
        try {
            Date d;
            d = formatDateTime.parse(str);
            tamps = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tamps;
    }

    /**
     * 获取体重状态颜色
     *
     * @param status 状态
     * @return
     */
    public static int getWeightColor(int status) {
        // Uses the same status codes as getWeightStatus and getWeightImageRes (1 normal, 2
        // moderate to severe thinness, 3 mild thinness, 4 overweight, 5 obese); any other code
        // gets the normal color.
        int rescode = Color.parseColor("#74DEB3");
        switch (status) {
            case 1:
                rescode=Color.parseColor("#74DEB3");
                break;
            case 2:
                rescode=Color.parseColor("#3A61FF");
                break;
            case 3:
                rescode=Color.parseColor("#73A0FA");
                break;
            case 4:
                rescode=Color.parseColor("#F9D361");
                break;
            case 5:
                rescode=Color.parseColor("#FF6474");
                break;
            default:
                break;
        }
        return rescode;
    }

    /**
     * 根据status获取体温颜色
     *
     * @return
     */
    public static int getTiwenColor(int status) {
        // Uses the same codes as getTiwenStatus, from 1 normal to 6 very high fever; unknown codes
        // get the normal color.
        int colorCode = Color.parseColor("#74DEB3");
        switch (status){
            case 1:
                colorCode=Color.parseColor("#74DEB3");
                break;
            case 2:
                colorCode=Color.parseColor("#73A0FA"); //偏低
                break;
            case 3:
                colorCode=Color.parseColor("#F9D361"); //低热
                break;
            case 4:
                colorCode=Color.parseColor("#FF9D57"); //中等热
                break;
            case 5:
                colorCode=Color.parseColor("#F67070"); //高热
                break;
                case 6:
                colorCode=Color.parseColor("#FF1D1D"); //超高热
                break;
            default:
                break;
        }
        return colorCode;
    }



    /**
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static int calcHowManyDays(int year, int month, final int day) {
        // Calendar is lenient, so an impossible date rolls over into a later month, for example
        // month 2, day 30 ends up in March. Re-reading the three fields detects this and returns
        // 1. A valid date gives its 1-based day of the year: month 3, day 1 in a non-leap year
        // gives 60.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        if (cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) == month - 1 && cal.get(Calendar.DAY_OF_MONTH) == day) {
            return cal.get(Calendar.DAY_OF_YEAR);
        }
        return 1;

    }

    //生成随机颜色
    public static String getRandColor() {
        Random random = new Random();
        // Each channel is 0 to 255 as uppercase hex, padded to two digits (10 becomes "0A"), so
        // the result is always "#RRGGBB".
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return "#" + r + g + b;
    }

    /**
     * long version of paserMusicSecond: "HH:mm:ss" from 3600 seconds up, otherwise "mm:ss"; the
     * hour count is cast to int before padding.
     */
    public static String formatTimeS(long time) {
        StringBuffer stringBuffer = new StringBuffer();
        if (time >= 3600) {
            long hours = time / 3600;
            stringBuffer.append((hours < 10 ? "0" + (int) hours : (int) hours) + ":");
            int rest = (int) (time % 3600);
            int minutes = rest / 60;
            changeSeconds(time, minutes, stringBuffer);
        } else {
            int minutes = (int) (time % 3600 / 60);
            changeSeconds(time, minutes, stringBuffer);
        }
        return stringBuffer.toString();
    }

    /**
     * Adds "mm:" and then two-digit seconds taken from time % 60. Callers that pass 3600 or more
     * must have added the hours already.
     */
    private static void changeSeconds(long time, int minutes, StringBuffer stringBuffer) {
        stringBuffer.append((minutes < 10 ? "0" + minutes : minutes) + ":");
        int seconds = (int) (time % 3600 % 60);
        stringBuffer.append((seconds < 10 ? "0" + seconds : "" + seconds));
    }

    /**
     * 旋转动画
     *
     * @param start
     * @param end
     * @param view
     */
    public static void rotateAnimation(int start, int end, View view) {
        // Rotates around the view's center over 300 ms at constant speed, and fillAfter keeps the
        // end angle on screen. This is a view animation, so the view's rotation property does not
        // change; a null view is ignored.
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        if (view != null) {
            view.startAnimation(rotateAnimation);
        }
    }

    /**
     * 加载头像
     *
     * @param heardUrl
     * @param head
     */
    public static void load_head(Context context, String heardUrl, ImageView head) {
        // Loads the image as a bitmap, caches it on disk in every form Glide supports, and shows
        // head_default while loading and when loading fails.
        Glide.with(context).load(heardUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default).error(R.mipmap.head_default).into(head);
    }

    public static String getFileContent(File file) {
        String content = "";

        // Reads only files whose name ends in "txt" (no dot needed), as UTF-8, adding "\n" after
        // every line, including the last. Directories and other names give "". On a read error the
        // lines read so far are returned.
        if (!file.isDirectory()) {  //检查此路径名的文件是否是一个目录(文件夹)
            if (file.getName().endsWith("txt")) {//文件格式为txt文件
                try {
                    InputStream instream = new FileInputStream(file);
                    try {
                    InputStreamReader inputreader
                            = new InputStreamReader(instream, "UTF-8");
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        content += line + "\n";
                    }
                    } finally {
                        instream.close();//关闭输入流
                    }
                } catch (FileNotFoundException e) {
                    Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d("TestFile", e.getMessage());
                }
            }
        }
        return content;
    }


    public static boolean haveGifFromSD(String path) {
        return false;
    }


    public static void setTextBold(String fullText, TextView textView, int fromIndex, int toIndex) {
        // fromIndex is inclusive and toIndex exclusive; a range outside the text makes setSpan
        // throw IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(fullText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static void setTextColorAndSize(String fullText, TextView textView, int fromIndex, int toIndex, int textSize, int color) {
        SpannableString spannableString = new SpannableString(fullText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The true flag makes textSize a dp value instead of pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize,true);
        spannableString.setSpan(absoluteSizeSpan, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static String parseDateTime10(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Epoch milliseconds as "yyyy-MM-dd HH:mm:ss" through the shared formatDateTime10.
        return formatDateTime10(cal.getTime());
    }

    public static String formatDateTime10(Date time) {
        return formatDateTime10.format(time);
    }

    public static void setTextColor(String fullText, TextView textView, int fromIndex, int toIndex, int color) {
        SpannableString spannableString = new SpannableString(fullText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /*返回性别名称*/
    public static String getSex(String str) {
        // Code 1 gives the male label and every other value the female label, while isGirl returns
        // true only for 2, so 0 or unparsable text is labeled female without counting as a girl.
        if (StringUtils.parseInt(str) == 1) return "男";
        return "女";
    }

    /*判断是不是女*/
    public static boolean isGirl(String str) {
        return (StringUtils.parseInt(str) == 2);

    }

    /**
     * 平移动画出现
     *
     * @param viewAnimator
     * @param distance
     */
    public static void translationIn(final View viewAnimator, int distance) {
        // Slides translationX from distance to 0 over 500 ms; a positive distance comes in from
        // the right. The view is made visible when the animation starts, so it can be GONE before
        // the call.
        ObjectAnimator oa = ObjectAnimator.ofFloat(viewAnimator, "translationX", distance, 0);
        oa.setDuration(500);// 间隔动画
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewAnimator.setVisibility(View.VISIBLE);  //开始动画时显示
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        oa.start();
    }

    /**
     * 平移动画消失
     * @param viewAnimator
     * @param distance
     */
    public static void translationOut(final View viewAnimator, int distance){
        // Leaves translationX at distance and hides the view at the end, so a later translationIn
        // starts again from the same offset.
        ObjectAnimator oaout = ObjectAnimator.ofFloat(viewAnimator, "translationX", 0, distance);
        oaout.setDuration(500);//消失动画
        oaout.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画执行完后隐藏
                viewAnimator.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oaout.start();
    }


    public static String randomTrainContent(){
        // Math.random() is below 1.0, so the index is 0 to 5 and matches the six entries; the
        // array must keep at least six items.
        int index=(int)(Math.random()*6.0);
        String [] arr = new String[]{"#只有坚持训练，才会有更多的收获#",
                "#运动是一切生命的源泉#",
                "#日复一日坚持训练吧，只有活动适量才能保持训练的热情和提高运动的技能#",
                "#运动不负有心人，坚持时日必奏效#",
                "#运动使人健康、使人聪明、使人快乐#",
                "#运动是健康力量和美丽的结合。#"};
        return arr[index];
    }


    public static String GetPaperRange(int selectedPaperRange) {
        String text = "";
        // Codes 0, 2 to 6, 8 and 9 have their own labels; every other value, including 1 and 7,
        // falls to the default edition label.
        switch (selectedPaperRange) {
            case 0:
                text = "不限";
                break;
            case 2:
                text = "人教版";
                break;
            case 3:
                text = "人音版";
                break;
            case 4:
                text = "人美版";
                break;
            case 5:
                text = "岭南版";
                break;
            case 6:
                text = "湘艺版";
                break;
            case 8:
                text = "鲁教版";
                break;
            case 9:
                text = "湘美版";
                break;
            default:
                text = "苏少版";
        }
        return text;
    }


    /**
     * 获取颜色透明度
     * @param level
     * @return
     */
    public static float getDifLumpAlpha(int level) {
        float rate = 0.0f;
        // Levels 2 to 7 map to 0.65 to 0.90 in steps of 0.05; any other level gives 0, which is
        // fully transparent when used as an alpha.
        switch (level) {
            case 2:
                rate=0.65f;
                break;
            case 3:
                rate=0.7f;
                break;
            case 4:
                rate = 0.75f;
                break;
            case 5:
                rate=0.8f;
                break;
            case 6:
                rate=0.85f;
                break;
            case 7:
                rate=0.9f;
                break;
        }
        return rate;
    }

    public static String getGradeByIndex(int index) {
        String resStr = "";
        // 1 to 9 are grades one to nine, 10 to 12 the three senior high years, 18 to 20 the
        // kindergarten classes, 26 to 30 university years one to five and 31 the nursery class.
        // Codes 13 to 17 and 21 to 25 give the same five labels. Any other code gives "".
        switch (index) {
            case 1:
                resStr = "一年级";
                break;
            case 2:
                resStr = "二年级";
                break;
            case 3:
                resStr = "三年级";
                break;
            case 4:
                resStr = "四年级";
                break;
            case 5:
                resStr = "五年级";
                break;
            case 6:
                resStr = "六年级";
                break;
            case 7:
                resStr = "七年级";
                break;
            case 8:
                resStr = "八年级";
                break;
            case 9:
                resStr = "九年级";
                break;
            case 10:
                resStr = "高一";
                break;
            case 11:
                resStr = "高二";
                break;
            case 12:
                resStr = "高三";
                break;
            case 13:
                resStr = "专一";
                break;
            case 14:
                resStr = "专二";
                break;
            case 15:
                resStr = "专三";
                break;
            case 16:
                resStr = "专四";
                break;
            case 17:
                resStr = "专五";
                break;
            case 18:
                resStr = "小班";
                break;
            case 19:
                resStr = "中班";
                break;
            case 20:
                resStr = "大班";
                break;
            case 21:
                resStr = "专一";
                break;
            case 22:
                resStr = "专二";
                break;
            case 23:
                resStr = "专三";
                break;
            case 24:
                resStr = "专四";
                break;
            case 25:
                resStr = "专五";
                break;
            case 26:
                resStr = "大一";
                break;
            case 27:
                resStr = "大二";
                break;
            case 28:
                resStr = "大三";
                break;
            case 29:
                resStr = "大四";
                break;
            case 30:
                resStr = "大五";
                break;
            case 31:
                resStr = "托育班";
                break;
            default:
                resStr = "";
        }
        return resStr;
    }


    public static int getRealGrade(int index){
        int res = 0;
        // Maps 1 to 6 onto 4 to 9 and 7 to 9 onto 1 to 3; every other value gives 0.
        switch (index) {
            case 1:
                res = 4;
                break;
            case 2:
                res = 5;
                break;
            case 3:
                res = 6;
                break;
            case 4:
                res = 7;
                break;
            case 5:
                res = 8;
                break;
            case 6:
                res = 9;
                break;
            case 7:
                res = 1;
                break;
            case 8:
                res = 2;
                break;
            case 9:
                res = 3;
                break;
            default:
                res = 0;
                break;
        }
        return res;
    }


    public static int getSpanCount(int grade) {
        // Grade ranges set the count: up to 3 gives 3, 4 to 6 gives 4, 7 to 9 gives 5, 10 to 15
        // gives 6 and above 15 gives 7; zero and negative grades give 3.
        int count = 7;
        if (grade <= 3) {
            count = 3;
        } else if (grade <= 6) {
            count = 4;
        } else if (grade <= 9) {
            count = 5;
        } else if (grade <= 15) {
            count = 6;
        }
        return count;
    }

    /**
     * 根据status获取体温状态

     * @return
     */
    public static String getTiwenStatus(int status) {
        // Same codes as getTiwenColor; unknown codes are reported as normal.
        String statusStr = "正常";
        switch (status){
            case 1:
                statusStr="正常";
                break;
            case 2:
                statusStr="体温过低";
                break;
            case 3:
                statusStr="低热";
                break;
            case 4:
                statusStr="中度热";
                break;
            case 5:
                statusStr="高热";
                break;
            case 6:
                statusStr="超高热";
                break;
            default:
                break;
        }
        return statusStr;
    }

    /**
     * 根据status获取体重状态图片资源
     * @param status
     * @return
     */
    public static int getWeightImageRes(int status) {
        // Codes 1 and 2 share the blue image, 3 is light blue, 4 yellow and 5 red; unknown codes
        // get the blue image.
        int res = R.mipmap.image_weight_blue;
        switch (status){
            case 1:
                res=R.mipmap.image_weight_blue;
                break;
            case 2:
                res=R.mipmap.image_weight_blue;
                break;
            case 3:
                res=R.mipmap.image_weight_blue_shallow;
                break;
            case 4:
                res=R.mipmap.image_weight_yellow;
                break;
            case 5:
                res=R.mipmap.image_weight_red;
                break;
            default:
                break;
        }
        return res;
    }

   /*获取体重状态 正常 中重度消瘦 轻度消瘦 超重 肥胖*/
    public static String getWeightStatus(int status) {
        // Same codes as getWeightColor and getWeightImageRes; unknown codes are reported as
        // normal.
        String statusStr = "正常";
        switch (status) {
            case 1:
                statusStr = "正常";
                break;
            case 2:
                statusStr = "中重度消瘦";
                break;
            case 3:
                statusStr = "轻度消瘦";
                break;
            case 4:
                statusStr = "超重";
                break;
            case 5:
                statusStr = "肥胖";
                break;
            default:
                break;
        }
        return statusStr;
    }

    /**
     * 根据status获取颜色
     * @param status
     * @return
     */
    public static String getWenJuanColor(int status) {
        // Returns, as hex strings, the same colors that getTiwenColor returns as parsed ints for
        // codes 1 to 6, for callers that need the text form.
        String colorCode = "#74DEB3";
        switch (status){
            case 1:
                colorCode="#74DEB3";
                break;
            case 2:
                colorCode="#73A0FA";
                break;
            case 3:
                colorCode="#F9D361";
                break;
            case 4:
                colorCode="#FF9D57";
                break;
            case 5:
                colorCode="#F67070";
                break;
            case 6:
                colorCode="#FF1D1D";
                break;
            default:
                break;
        }
        return colorCode;
    }

    public static void setLunchRed(int count, Context context) {
    }

}
