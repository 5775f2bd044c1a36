// Stand-in for the Baidu Map SDK: the common type of marker and polyline options.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
