/*
 * Builds a fragment pager whose page count and titles come from a data list. Subclasses supply the
 * fragment for each position and turn each list element into its title, so fragment positions must
 * line up with list indexes.
 */
package com.selteza.biglion.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {

    private List<T> data;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<T> data) {
        super(fm);
        this.data = data;
    }

    @Override public Fragment getItem(int position) {
        return getFragmentItem(position);
    }

    @Override public CharSequence getPageTitle(int position) {
        return getTitle(data.get(position));
    }

    @Override public int getCount() {
        return data.size();
    }

    protected abstract Fragment getFragmentItem(int position);

    protected abstract CharSequence getTitle(T data);
}
