/*
 * Declares an empty class with no fields or methods.
 */
package com.lorlaro.sport.common.dialog;

public class ConfirmXyDialog {
}
