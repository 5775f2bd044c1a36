/*
 * Static string helpers in three groups. The first covers null-tolerant emptiness checks and
 * number parsers that return 0 instead of throwing. The second covers precompiled regex validators
 * and small formatters. The third turns grade, term, colour and question-type codes into labels or
 * flags. Integer parsers try an exact parse first and fall back to Double, so "3.9" parses to 3.
 */
package com.lorlaro.sport.utils;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、数字解析（解析失败得 0）、格式化和几个业务上的取值
 */
public class StringUtils {

    /** 表情图片名，[face_1] 到 [face_71] */
    public static final Pattern face = Pattern.compile("\\[face_(([1-9]|[1-6]\\d)|(70|71))\\]");

    /**
     * Matches any 11 digits starting with 1; CHINA_PHONE below also limits the second digit to
     * 3..9.
     */
    private static final Pattern TEL = Pattern.compile("^1\\d{10}$");
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The lookaheads require at least one digit and one letter somewhere. The character class then
     * allows only ASCII letters and digits, so "abc123" passes and "abc_123" fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$");
    /**
     * Optional minus sign, digits, then an optional fraction with at least one digit: "-1.5"
     * matches, "1." and "+1" do not.
     */
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+(\\.\\d+)?$");
    /**
     * \s* matches any run of whitespace, so replaceAll removes spaces, tabs and line breaks
     * anywhere in the string.
     */
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    /**
     * Index 0 holds grade 1, which is why getGradeStr subtracts one.
     */
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三"};

    /** 十二色相环，下标 1..12 */
    private static final String[] MATCH_COLORS = {"#E60012", "#EB6100", "#F39800", "#FCC800",
            "#FFF100", "#8FC31F", "#009944", "#009E96", "#00A0E9", "#0068B7", "#1D2088", "#920783"};

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 只含空白也算空
     */
    public static boolean isEmpty2(String str) {
        // isEmpty runs first, so null never reaches trim.
        return isEmpty(str) || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String nullToNone(String str) {
        return str == null ? "" : str;
    }

    public static int parseInt(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                // Fallback for decimal text: "3.9" becomes 3.9, then 3 by truncation toward zero.
                // Out-of-range values saturate at Integer.MAX_VALUE or MIN_VALUE through the cast.
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static int toInt(String str) {
        return parseInt(str);
    }

    public static long parseLong(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            try {
                // Same fallback for long, which also accepts exponent forms: "1e3" gives 1000.
                return (long) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static float parseFloat(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            // Float.parseFloat also accepts forms such as "1e3" and "NaN"; only unparsable text
            // gives 0.
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 保留一位小数，整数不带小数点：85.0 得 "85"，85.25 得 "85.3"
     */
    public static String getAvg(double value) {
        // The pattern "0.#" drops a zero fraction. HALF_UP replaces DecimalFormat's default
        // HALF_EVEN, so 0.25 gives "0.3" rather than "0.2".
        DecimalFormat format = new DecimalFormat("0.#");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 视力值固定一位小数：5 得 "5.0"
     */
    public static String getVisionValue(float value) {
        // The decimal separator comes from the default locale, so some locales print "5,0".
        return new DecimalFormat("0.0").format(value);
    }

    /**
     * 向上取到最高位的整数倍：87 得 90，110 得 200，5 得 5
     */
    public static int roundUpToNearestBase(int value) {
        // Values up to 10 come back unchanged, including zero and negative values.
        if (value <= 10) {
            return value;
        }
        int base = 1;
        // base ends as the largest power of ten not above value: 87 gives 10, and 110 gives 100.
        while (base * 10 <= value) {
            base *= 10;
        }
        // Integer ceiling to a multiple of base: (110 + 99) / 100 × 100 = 200, while an exact
        // multiple such as 300 stays 300.
        return (value + base - 1) / base * base;
    }

    /**
     * 补足两位：5 得 "05"
     */
    public static String friendlyStr(long value) {
        // Only values below 10 get the leading zero; 123 stays "123".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static Gson buildGson() {
        return new GsonBuilder().create();
    }

    public static boolean isTelNumber(String str) {
        return str != null && TEL.matcher(str).matches();
    }

    public static boolean isChinaPhoneLegal(String str) {
        return str != null && CHINA_PHONE.matcher(str).matches();
    }

    /**
     * 密码 6-16 位，须同时含字母和数字
     */
    public static boolean isPasswordValid(String str) {
        return str != null && PASSWORD.matcher(str).matches();
    }

    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // Characters outside the Basic Multilingual Plane, where most emoji live, appear as
            // surrogate pairs. The range 0x2600..0x27BF adds the Miscellaneous Symbols and
            // Dingbats blocks.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    public static String replaceBlank(String str) {
        return str == null ? "" : BLANK.matcher(str).replaceAll("");
    }

    /**
     * 地址最后一个 '/' 之后、'?' 之前的部分
     */
    public static String getHttpFileName(String url) {
        if (isEmpty(url)) {
            return "";
        }
        // lastIndexOf returns -1 when there is no slash, so the whole string is kept.
        // "a/b/c.mp3?x=1" gives "c.mp3".
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        return q >= 0 ? name.substring(0, q) : name;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static boolean isGril(String sex) {
        // Only sex code 2 gives true; null or non-numeric text parses to 0 and gives false.
        return parseInt(sex) == 2;
    }

    // ---------------- 年级、学期 ----------------

    /**
     * 年级 1..12 依次为一年级到高三
     */
    public static String getGradeStr(int grade) {
        // Grades outside 1..12 give an empty string instead of throwing.
        return grade >= 1 && grade <= GRADES.length ? GRADES[grade - 1] : "";
    }

    public static int getGradeInt(int grade) {
        return grade;
    }

    public static String getTermStr(int semester) {
        switch (semester) {
            case 1:
                return "上学期";
            case 2:
                return "下学期";
            default:
                return "";
        }
    }

    /**
     * 年级在选择列表中的行号：年级 5..9 为 1..5，1..3 为 6..8，其余为 0
     */
    public static int dealGradeIndex(int grade) {
        if (grade >= 5 && grade <= 9) {
            // Example: grade 7 maps to row 3, and grade 2 maps to row 7.
            return grade - 4;
        }
        if (grade >= 1 && grade <= 3) {
            return grade + 5;
        }
        return 0;
    }

    /**
     * dealGradeIndex 的反向，行号从 1 数起：1..6 为年级 4..9，7..9 为 1..3，其余为 0
     */
    public static int dealSelectedGrade(int index) {
        if (index >= 1 && index <= 6) {
            return index + 3;
        }
        if (index >= 7 && index <= 9) {
            return index - 6;
        }
        return 0;
    }

    // ---------------- 练习题 ----------------

    /**
     * 色相环上 1..12 号颜色，越界时取 1 号
     */
    public static String getMatchColorByIndex(int index) {
        return index >= 1 && index <= 12 ? MATCH_COLORS[index - 1] : MATCH_COLORS[0];
    }

    /**
     * 对比色：色相环上正对的颜色
     */
    public static int getDuibiseIndex(int index) {
        // Moves six places around the 1..12 wheel: 1 → (1+5)%12+1 = 7, 7 → 1, and 12 → 6.
        return (index + 5) % 12 + 1;
    }

    /**
     * 题型 question_type：音乐（stype 1）1–11，美术（stype 2）1–11，见 BaseArtTestActivity.initFragment
     */
    public static int getQuestionType(ArtPracticeBean bean) {
        return bean == null ? 0 : bean.question_type;
    }

    public static boolean isSing(ArtPracticeBean bean, int type) {
        // True only for music questions (stype 1) of types 3..7.
        return bean != null && bean.stype == 1 && bean.question_type >= 3 && bean.question_type <= 7;
    }

    public static boolean isRhythm(int questionType, int stype) {
        return stype == 1 && (questionType == 8 || questionType == 9);
    }

    public static boolean isSingleFragment(ArtPracticeBean bean) {
        int t = getQuestionType(bean);
        // && binds tighter than ||, so this means music types 1, 2 or 10, or art types 1..3.
        return bean != null && (bean.stype == 1 && (t == 1 || t == 2 || t == 10) || bean.stype == 2 && t >= 1 && t <= 3);
    }

    /**
     * 表演类练习（type 10、12）
     */
    public static boolean isPerformance(int type) {
        return type == 10 || type == 12;
    }

    /**
     * 闯关模式下的视唱和节奏，每题单独上传录音
     */
    public static boolean isSingleUploadAnswer(int isGame, int type) {
        // True only in game mode (isGame 1) with a type that is not a performance type.
        return isGame == 1 && !isPerformance(type);
    }

    /**
     * 答题卡分组：音乐题按题型分行
     */
    public static int getMusicArrayType(int questionType) {
        // Music types outside 1..11 all fall into group 0.
        return questionType >= 1 && questionType <= 11 ? questionType : 0;
    }

    /**
     * 答题卡分组：美术题按题型分行
     */
    public static int getPaintArrayType(int questionType) {
        // Zero and negative types fall into group 0.
        return questionType > 0 ? questionType : 0;
    }
}
