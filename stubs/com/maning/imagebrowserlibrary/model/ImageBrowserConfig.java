// Stand-in for MNImageBrowser 1.3.x (com.maning.imagebrowserlibrary), written from this app's calls.
package com.maning.imagebrowserlibrary.model;

/** Browser options set through MNImageBrowser's builder. */
public class ImageBrowserConfig {

    /** Page change animation; the default is a plain slide. */
    public enum TransformType {
        Transform_Default
    }

    /** How the current position is shown: as "n/total" text. */
    public enum IndicatorType {
        Indicator_Number
    }

    /** Orientation the screen is held in while the browser shows. */
    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
