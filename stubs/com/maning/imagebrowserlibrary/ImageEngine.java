// Stand-in for MNImageBrowser 1.3.x (com.maning.imagebrowserlibrary), written from this app's calls.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads one browser page's image. progressView is the page's progress bar, shown until the
 * engine hides it; customView is the page's container.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customView);
}
