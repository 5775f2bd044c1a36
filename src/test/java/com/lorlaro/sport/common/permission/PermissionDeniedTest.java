/*
 * Covers two permission paths. PermissionHelper.hasPermission either calls granted() at once when
 * the permissions are held, or adds a fragment under FRAGMENT_TAG that makes the runtime request.
 * On a refusal it reports denied(), shows a toast and removes that fragment.
 * PermissionsManager.requestPermissionsIfNecessaryForResult holds the action until
 * notifyPermissionsChange supplies the results, then reports the permission that was refused.
 * Result records callback names in order, so comparing one string checks both which callbacks ran
 * and how often.
 */
package com.lorlaro.sport.common.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlaro.sport.common.grant.PermissionsManager;
import com.lorlaro.sport.common.grant.PermissionsResultAction;
import com.lorlaro.sport.common.permission.inface.PermissionInface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionDeniedTest {

    private static class Result implements PermissionInface {
        final List<String> calls = new ArrayList<>();

        @Override
        public void granted() {
            calls.add("granted");
        }

        @Override
        public void denied() {
            calls.add("denied");
        }
    }

    @Test
    public void helperReportsDeniedWhenTheUserRefuses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result result = new Result();
        // The camera group must lead to a request for CAMERA, as checked below.
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getCameraInfo(), activity, result);
        // Running the main looper commits the fragment and lets it issue the request.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(PermissionHelper.FRAGMENT_TAG);
        assertNotNull(fragment);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The request code is read back so the simulated answer matches the request the fragment
        // sent.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        assertEquals(0, result.calls.size());

        // The answer goes through the activity, which passes it to the fragment that made the
        // request with this code.
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback, denied, and no granted.
        assertEquals("[denied]", result.calls.toString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The fragment must be gone once the result has been handled.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PermissionHelper.FRAGMENT_TAG));
    }

    @Test
    public void helperGrantsAtOnceWhenAlreadyHeld() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With both storage permissions already held, the file group needs no request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Result result = new Result();
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, result);

        // granted arrives during hasPermission itself, with no looper idle, and no request is
        // recorded.
        assertEquals("[granted]", result.calls.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void managerReportsTheDeniedPermission() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The activity does not hold these two permissions yet, so the action stays pending and no
        // callback runs before the results arrive.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied(String permission) {
                calls.add("denied " + permission);
            }
        });
        assertEquals(0, calls.size());

        // READ is granted and WRITE refused, so only onDenied runs, naming WRITE, and onGranted
        // never runs.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals("[denied " + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]", calls.toString());
    }
}
