// Stand-in for ButterKnife (7.x and 10.x binding APIs), written from this app's calls.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

/** View lookups used by the generated _ViewBinding classes. */
public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new IllegalStateException("Required view '" + idName(source, id) + "' with ID " + id
                + " for " + who + " was not found in the bound layout.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + idName(view, id) + "' with ID " + id + " for "
                    + who + " is a " + view.getClass().getName() + ", not a " + cls.getName() + ".", e);
        }
    }

    /** The id's resource entry name, or the number when the id has no name. */
    public static String idName(View view, int id) {
        if (view == null || id == View.NO_ID) {
            return String.valueOf(id);
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
