/*
 * Turns a list of questions into pager pages, creating every fragment up front in the constructor.
 * A question whose material type passes CommonUtil.isEquals1 gets a QuestionMulFragment, and any
 * other question gets a QuestionFragment, each with now 0 and total 1. getItem returns the
 * prebuilt fragment at that position, and getCount returns the list size, or 0 for a null list.
 */
package com.selteza.biglion.activity.question2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;
    List<QuestionSimple> questionSimpleList;
    public QuestionPagerAdapter(FragmentManager fm,List<QuestionSimple> questionSimpleList) {
        super(fm);
        this.questionSimpleList = questionSimpleList;
        fragments = new ArrayList<>();
        if (questionSimpleList != null) {
            for (QuestionSimple questionSimple:questionSimpleList
                 ) {
                // This branch chooses between the nested-pager page and the single-WebView page
                // for each question.
                if (CommonUtil.isEquals1(questionSimple.getMaterialType())){
                    fragments.add(QuestionMulFragment.getInstance(0,1,questionSimple));
                }else{
                    fragments.add(QuestionFragment.getInstance(0,1,questionSimple));
                }
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor rather than creating a new fragment.
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        // Matches the number of fragments because the constructor adds exactly one per element, as
        // long as the list is not changed after construction.
        return questionSimpleList == null?0:questionSimpleList.size();
    }
}
