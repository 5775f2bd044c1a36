/*
 * Abstract fragment base whose updateData hook does nothing until a subclass overrides it.
 */
package com.lorlaro.sport.base;

public abstract class StuBaseFragment extends BaseFragment {

    public void updateData(int type, int position) {

    }

}
