/*
 * Pager adapter over a fixed list of fragments given at construction. It returns them by index and
 * gives every page an empty title, so a tab strip bound to it shows no text.
 */
package com.selteza.biglion.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class IndexFragmentAdapter extends BaseFragmentPagerAdapter<Fragment> {
    private List<Fragment> mDatas;
    public IndexFragmentAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm, data);
        mDatas = data;
    }

    @Override
    protected Fragment getFragmentItem(int position) {
        return mDatas.get(position);
    }

    @Override
    protected CharSequence getTitle(Fragment item) {
        return "";
    }
}
