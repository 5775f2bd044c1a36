// Stands in, on the JVM test host, for Android's own ViewAnimator.showNext() where Robolectric's
// ViewAnimator shadow differs: Robolectric takes the next child as (current + 1) % childCount, which
// divides by zero on an empty flipper (Home's tickers while nobody has trained or listened yet, flipping
// once the Home tab shows). Android's setDisplayedChild wraps the index to 0 and its showOnly has no
// child to show, so nothing happens; so it is here. With children, Robolectric's shadow runs as before.
package com.lorlaro.sport.testhost;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

@Implements(ViewAnimator.class)
public class ShadowEmptyViewAnimator extends ShadowViewAnimator {
    @RealObject
    private ViewAnimator real;

    @Implementation
    @Override
    protected void showNext() {
        if (real.getChildCount() > 0) super.showNext();
    }
}
