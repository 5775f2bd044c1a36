/*
 * Abstract BaseFragment subclass that adds no members.
 */
package com.lorlaro.sport.base;

public abstract class ParentBaseFragment extends BaseFragment {

}
