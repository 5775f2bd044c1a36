/*
 * Declares no fields or methods; it is only a serializable type name.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class ReviewAccuracyBean implements Serializable {

}
