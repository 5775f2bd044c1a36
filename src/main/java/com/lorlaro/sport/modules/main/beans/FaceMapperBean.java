/*
 * Holds face data as a list of string lists, nested two levels.
 */
package com.lorlaro.sport.modules.main.beans;

import java.util.List;

public class FaceMapperBean {
    public List<List<String>> face;
}
