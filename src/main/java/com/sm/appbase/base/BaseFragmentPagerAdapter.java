/*
 * Fragment pager adapter backed by a list. The page count is the list size, each page title comes
 * from getTitle applied to the list item at that position, and subclasses build the fragments in
 * getFragmentItem.
 */
package com.sm.appbase.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {

    protected List<T> mData;

    public BaseFragmentPagerAdapter(FragmentManager fm,List<T> data) {
        super(fm);
        // The list reference is kept as given. Changes to it show in getCount and getPageTitle
        // once the adapter is told to refresh.
        mData=data;

    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentItem(position);
    }

    protected abstract Fragment getFragmentItem(int position);

    protected abstract CharSequence getTitle(T entity);

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below mData.size(), otherwise List.get throws.
        return getTitle(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
