package com.lorlaro.sport.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Settings › check for update offers the download only when the server's version is higher.
 */
public class CheckUpdateRuleTest {

    @Test
    public void updateIsOfferedOnlyForAHigherVersion() {
        assertTrue(CheckUpdateUtil.isNewer("1.9.0", "1.8.9"));
        assertTrue(CheckUpdateUtil.isNewer("1.10", "1.9.9"));
        assertFalse(CheckUpdateUtil.isNewer("1.8.9", "1.8.9"));
        assertFalse(CheckUpdateUtil.isNewer("1.8", "1.8.9"));
        assertFalse(CheckUpdateUtil.isNewer("", "1.8.9"));
    }
}
