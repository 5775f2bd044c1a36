/*
 * Three distinct item type codes, 1 to 3, held in non-final static fields.
 */
package com.lorlaro.sport.modules.archive.beans;

public class HealthQuestionItemType {
    public static int ITEM_HEAD = 1;
    public static int ITEM_NORMAL = 2;
    public static int  ITEM_EMPTY = 3;
}
