/*
 * A pager adapter backed by a mutable list of fragments that callers add to or remove from at
 * runtime. Each page is taken from the list by its index, and the page count is the list size.
 */
package com.lorlaro.sport.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public List<BaseFragment> mFragments;

    public DynamicFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments = new ArrayList<BaseFragment>();
    }

    public void addFragment(BaseFragment fragment) {
        mFragments.add(fragment);
    }

    /**
     * Inserts at the given index and shifts later pages right; an index below 0 or above the
     * current size throws.
     */
    public void addFragmentInPreview(BaseFragment fragment, int position) {
        mFragments.add(position, fragment);
    }

    public void removeFragment(int position) {
        mFragments.remove(position);
    }

    public void removeFragment(BaseFragment fragment) {
        mFragments.remove(fragment);
    }

    @Override
    public BaseFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes the pager rebuild all its pages after
        // notifyDataSetChanged, so list edits appear on screen.
        return PagerAdapter.POSITION_NONE;
    }

}
