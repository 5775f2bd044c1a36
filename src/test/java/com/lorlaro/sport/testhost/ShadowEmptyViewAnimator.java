// On the JVM test host: Robolectric's ViewAnimator shadow takes the next child modulo the child
// count, which divides by zero on an empty flipper (Home's tickers while nobody has trained or
// listened yet, flipping once the Home tab shows). Android shows no child then; so does this.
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
