// Stand-in for MNImageBrowser 1.3.x (com.maning.imagebrowserlibrary), written from this app's calls.
package com.maning.imagebrowserlibrary.view.photoview;

import android.view.View;

/** A single tap on the attached view, at view coordinates x, y. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
