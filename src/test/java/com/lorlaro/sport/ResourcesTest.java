/*
 * Checks that the server string resource holds the local address, without starting the app itself.
 */
package com.lorlaro.sport;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A bare Application keeps the manifest's application class from running, since only resources are
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void serverPointsAtThisMachine() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("http://127.0.0.1:18080", app.getString(R.string.server));
    }
}
