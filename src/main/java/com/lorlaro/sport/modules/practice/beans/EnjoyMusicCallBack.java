/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.lorlaro.sport.modules.practice.beans;

public class EnjoyMusicCallBack {
}
