/*
 * Supplies the practice question pages to a ViewPager from a list of fragments appended in order
 * by addFragment, so position n returns the n-th fragment added.
 */
package com.lorlaro.sport.modules.practice.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorlaro.sport.base.BaseArtTestFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "PracticeFragmentPagerAdapter";
    public List<BaseArtTestFragment> mFragments = new ArrayList<>();

    public PracticeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseArtTestFragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public BaseArtTestFragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * Returning POSITION_NONE makes the pager destroy and re-add every page on
     * notifyDataSetChanged, so the pages follow the current list contents.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


}
