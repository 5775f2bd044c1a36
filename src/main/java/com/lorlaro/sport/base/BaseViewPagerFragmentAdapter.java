/*
 * Pager adapter that keeps fragments and their titles in two parallel lists, with matching
 * indexes. addFragment appends to both lists. removeFragment deletes from both lists and notifies
 * the pager, and getItemPosition then decides which pages survive the refresh.
 */
package com.lorlaro.sport.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面列表，每页一个 BaseFragment 和可选的标题。
 */
public class BaseViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public BaseViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseFragment fragment) {
        // Adding an empty title keeps both lists the same length, which getPageTitle relies on.
        addFragment(fragment, "");
    }

    public void addFragment(BaseFragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    public void removeFragment(BaseFragment fragment) {
        // Uses equals and removes only the first occurrence; a fragment that is not in the list
        // changes nothing.
        int index = mFragments.indexOf(fragment);
        if (index >= 0) {
            mFragments.remove(index);
            mTitles.remove(index);
            // Makes the ViewPager call getItemPosition for every live page.
            notifyDataSetChanged();
        }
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
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Pages still in the list report their new index, so they are kept and shifted, while a
     * removed page gets POSITION_NONE and is destroyed; for example, after removing B from [A, B,
     * C], C reports 1.
     */
    @Override
    public int getItemPosition(Object object) {
        // 删除页面后让 ViewPager 重新建页
        return mFragments.contains(object) ? mFragments.indexOf(object) : PagerAdapter.POSITION_NONE;
    }
}
