/*
 * Boots the manifest's application under Robolectric and checks what its startup leaves behind:
 * the singleton, three server settings copied from string resources into BaseApplication's static
 * fields, five folders on disk and a two-way face map.
 */
package com.lorlaro.sport.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.constants.GJConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The manifest's application (AppContext) starts: server settings from the resources, the app's
 * folders, and the face map from assets/face.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void applicationStartsWithSettingsFoldersAndFaceMap() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppContext);
        // getInstance must hand back the very object Android created.
        assertSame(app, AppContext.getInstance());

        assertEquals(app.getString(R.string.server), BaseApplication.host);
        assertEquals(app.getString(R.string.upload), BaseApplication.upload);
        assertEquals(app.getString(R.string.check_update_url), BaseApplication.check_update_url);

        for (String dir : new String[]{GJConstant.APP_RECORD, GJConstant.APP_MUSIC, GJConstant.APP_VIDEO,
                GJConstant.APPIMAGE, GJConstant.AI_SPORT_VIDEO}) {
            // Passing the path as the message names any folder that is missing.
            assertTrue(dir, new File(dir).isDirectory());
        }

        // Each face name maps to a face_N mipmap and back, for all 71 faces.
        assertEquals(71, BaseApplication.zh2FileNameMap.size());
        for (String file : BaseApplication.fileName2ZhMap.keySet()) {
            // Mapping a file name to its face name and back must give the same key, so the two
            // maps are inverses.
            assertEquals(file, BaseApplication.zh2FileNameMap.get(BaseApplication.fileName2ZhMap.get(file)));
            // Square brackets are removed so the key matches a mipmap resource name; getIdentifier
            // returns 0 when no such resource exists.
            String res = file.replace("[", "").replace("]", "");
            assertNotEquals(file, 0, app.getResources().getIdentifier(res, "mipmap", app.getPackageName()));
        }
    }
}
