package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.personal.widget.DetailActivity;
import com.lorlaro.sport.modules.personal.widget.ModifyNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;


/** J17 the profile: avatar uploaded to the file server and saved, name changed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest {

    @Test
    public void uploadsAvatarAndChangesName() throws Exception {
        login();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();

        // The picker's cropped file goes to /upload, then its URL is saved as the head image.
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        detail.uploadImage(img.getPath());
        idleUntil(() -> serverField("head_img").contains("/files/"));
        assertEquals(serverField("head_img"), me().head_img);

        // 姓名 opens ModifyNameActivity (flag 1); the new name is saved on the server and locally.
        detail.findViewById(R.id.rl_name).performClick();
        Intent next = nextActivity();
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, next).setup().get();
        ((EditText) modify.findViewById(R.id.et_modify)).setText("小红");
        modify.findViewById(R.id.tv_ensure).performClick();
        idleUntil(modify::isFinishing);
        assertEquals("小红", serverField("name"));
        assertEquals("小红", me().name);
    }
}
