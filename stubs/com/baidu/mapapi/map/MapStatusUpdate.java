// Stand-in for the Baidu Map SDK: one camera change, applied to the current status when animated.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    /** The status after this change, for a view of the given size in pixels. */
    abstract MapStatus apply(MapStatus current, int viewWidth, int viewHeight);
}
