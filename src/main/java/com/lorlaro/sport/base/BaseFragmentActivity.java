/*
 * Deprecated abstract alias of BaseActivity that adds no members.
 */
package com.lorlaro.sport.base;

@Deprecated
public abstract class BaseFragmentActivity extends BaseActivity {
}
