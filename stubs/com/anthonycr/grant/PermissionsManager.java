// Stand-in for Grant (com.anthonycr.grant), written from this app's calls.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Requests the permissions not yet held and tells the action when the answers arrive through
 * {@link #notifyPermissionsChange}, which the Activity's onRequestPermissionsResult calls.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    /** An action and the permissions it still waits for. */
    private static final class Pending {
        final PermissionsResultAction action;
        final Set<String> waiting;

        Pending(PermissionsResultAction action, Set<String> waiting) {
            this.action = action;
            this.waiting = waiting;
        }
    }

    private final List<Pending> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        Set<String> missing = new HashSet<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When every permission is already held, onGranted runs at once on the calling thread,
            // whereas Grant's action posts its results to the main looper.
            if (action != null) action.onGranted();
            return;
        }
        if (action != null) pending.add(new Pending(action, missing));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
        int count = Math.min(permissions.length, results.length);
        List<Pending> done = new ArrayList<>();
        List<String> deniedOf = new ArrayList<>();
        synchronized (this) {
            Iterator<Pending> it = pending.iterator();
            while (it.hasNext()) {
                Pending p = it.next();
                String denied = null;
                for (int i = 0; i < count; i++) {
                    if (!p.waiting.contains(permissions[i])) continue;
                    if (results[i] == PackageManager.PERMISSION_GRANTED) {
                        p.waiting.remove(permissions[i]);
                    } else {
                        denied = permissions[i];
                        break;
                    }
                }
                if (denied != null || p.waiting.isEmpty()) {
                    it.remove();
                    done.add(p);
                    deniedOf.add(denied);
                }
            }
        }
        // Told outside the lock and the loop, so an action may request again.
        for (int i = 0; i < done.size(); i++) {
            // Results run on whatever thread called notifyPermissionsChange rather than being
            // posted to the main looper as in Grant.
            if (deniedOf.get(i) != null) done.get(i).action.onDenied(deniedOf.get(i));
            else done.get(i).action.onGranted();
        }
    }
}
