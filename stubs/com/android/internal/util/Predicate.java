// Stand-in for the framework's hidden com.android.internal.util.Predicate, which Android 15 no longer
// ships and which Fresco 0.9.0's image pipeline still names.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
