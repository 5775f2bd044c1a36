// Stand-in for the TFLite detector's result overlay (another app's Kotlin view). The app only
// holds it from its layout and never hands it results, so it is a plain transparent View.
package com.smarts.sport.common.mlkit.tensorflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
