/*
 * Pager adapter without titles whose fragment list only grows. Because getItemPosition always
 * returns POSITION_NONE, each notifyDataSetChanged destroys every page and rebuilds it through
 * getItem.
 */
package com.lorlaro.sport.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面没有标题的 ViewPager 适配器；每次刷新都重建全部页面，适合整页数据重新加载的场合。
 */
public class BaseViewPagerFragmentAdapter2 extends FragmentStatePagerAdapter {

    private final List<BaseFragment> mFragments = new ArrayList<>();

    public BaseViewPagerFragmentAdapter2(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseFragment fragment) {
        mFragments.add(fragment);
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
        // Every page counts as gone, so a refresh rebuilds all pages, even unchanged ones.
        return PagerAdapter.POSITION_NONE;
    }
}
