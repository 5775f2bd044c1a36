/*
 * Checks, under Robolectric with a plain Application, the helper rules these screens depend on:
 * MD5 hex of a password, typed saved settings, lenient parsing of server numbers, and the date and
 * duration texts. Each test calls the helpers directly and compares exact output, so any format
 * change fails here.
 */
package com.lorlaro.sport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules that login, the saved-account start and the record screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsRulesTest {

    @Test
    public void passwordIsSentAsLowercaseMd5Hex() {
        // The expected value is 32 lowercase hex digits, so uppercase or unpadded output fails.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMD5Code("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getMD5Code(""));
    }

    @Test
    public void savedSettingsComeBackWithTheDefaultsType() {
        // Robolectric gives each test a fresh application, so the first reads below find nothing
        // saved and return the defaults.
        Application app = RuntimeEnvironment.getApplication();
        // Nothing saved yet: the default is returned in its own type (AppStart casts LOGOUT to boolean).
        assertEquals(Boolean.FALSE, SharedPreferencesUtils.getParam(app, "LOGOUT", false));
        assertEquals("", SharedPreferencesUtils.getParam(app, "account", ""));
        SharedPreferencesUtils.setParam(app, "LOGOUT", true);
        SharedPreferencesUtils.setParam(app, "account", "stu01");
        SharedPreferencesUtils.setParam(app, "system_id", 7);
        assertEquals(Boolean.TRUE, SharedPreferencesUtils.getParam(app, "LOGOUT", false));
        assertEquals("stu01", SharedPreferencesUtils.getParam(app, "account", ""));
        assertEquals(7, SharedPreferencesUtils.getParam(app, "system_id", 0));
    }

    @Test
    public void numbersFromTheServerParseOrFallBackToZero() {
        assertEquals(12, StringUtils.parseInt("12"));
        // A whole number written with a decimal point still parses, while non-numeric text and
        // null both give 0.
        assertEquals(3, StringUtils.parseInt("3.0"));
        assertEquals(0, StringUtils.parseInt("abc"));
        assertEquals(0, StringUtils.parseInt(null));
        assertEquals(1700000000L, StringUtils.parseLong("1700000000"));
        assertEquals(0f, StringUtils.parseFloat(""), 0f);
        assertTrue(StringUtils.isEmpty(""));
        // isEmpty treats a lone space as text, while isEmpty2 counts it as empty.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isEmpty2(" "));
    }

    @Test
    public void recordTimesAreFormattedForTheScreens() {
        assertEquals("2024-03-05", DateUtil.extractDateFromDatetime("2024-03-05 08:09:10"));
        // 61500 is read as milliseconds, which is 61 whole seconds and shown as 01:01. getTimeText
        // takes seconds, so 90 gives 01:30.
        assertEquals("01:01", DateUtil.timeParse(61500));
        assertEquals("01:30", DateUtil.getTimeText(90));
        // getTimeText2 drops a zero part: 150 s gives 2分30秒, 60 s gives only 1分, and 30 s gives
        // only 30秒.
        assertEquals("2分30秒", DateUtil.getTimeText2(150));
        assertEquals("1分", DateUtil.getTimeText2(60));
        assertEquals("30秒", DateUtil.getTimeText2(30));
    }
}
