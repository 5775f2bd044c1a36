// Stand-in for ButterKnife (7.x and 10.x binding APIs), written from this app's calls.
package butterknife.internal;

import android.view.View;

/**
 * Lets one click through per frame: after a click, further clicks on any such listener are
 * dropped until the main looper has run the re-enable posted on the clicked view.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
