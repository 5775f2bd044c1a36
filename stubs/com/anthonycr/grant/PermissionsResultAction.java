// Stand-in for Grant (com.anthonycr.grant), written from this app's calls.
package com.anthonycr.grant;

/** Told once: all requested permissions granted, or the first one denied. */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
