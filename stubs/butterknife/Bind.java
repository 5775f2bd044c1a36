// Stand-in for ButterKnife (7.x and 10.x binding APIs), written from this app's calls.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

/** 7.x field binding; the checked-in $$ViewBinder classes do the work. */
@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
