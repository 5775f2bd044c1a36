package com.lorlaro.sport.common.views.swipe.interfaces;

/**
 * Implemented by adapters that back swipe layouts, one layout id per position.
 */
public interface SwipeAdapterInterface {

    /**
     * return the swipelayout resource id, int the view item.
     */
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
