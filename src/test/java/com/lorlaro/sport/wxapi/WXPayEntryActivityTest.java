/*
 * Starts WXPayEntryActivity the way WeChat does, with the response code and text as extras, then
 * checks the toast it shows and that it finishes. Code 0 shows success. A known error code shows
 * its own text unless WeChat sends text. An unknown code shows no toast but still closes.
 */
package com.lorlaro.sport.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's pay answer opens WXPayEntryActivity, which shows the result and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void paidShowsSuccessAndCloses() throws Exception {
        // WeChat, another app, opens the screen.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class), 0).exported);
        WXPayEntryActivity screen = open(0, null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wechatsOwnTextWinsOverTheCodesText() {
        open(-2, null);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        open(-1, "签名错误");
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownCodeShowsNothingButCloses() {
        WXPayEntryActivity screen = open(5, "x");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    private static WXPayEntryActivity open(int errCode, String errStr) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_RESP_ERRCODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_RESP_ERRSTR, errStr);
        // setup runs the activity through create, start and resume. Idling the main looper then
        // runs any work the screen posted before the asserts.
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
