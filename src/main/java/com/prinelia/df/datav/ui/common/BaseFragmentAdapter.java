/*
 * Pager adapter backed by a list of fragments and an optional list of titles; the page count comes
 * from the fragment list, and titles fall back to an empty string when none are given.
 */
package com.prinelia.df.datav.ui.common;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held by reference, so later changes to it by the caller are seen here.
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        setFragments(fragmentManager, fragments);
    }

    private List<String> titles;

    /**
     * Every fragment in the given list is removed from the manager in one immediate commit that
     * tolerates state loss; pending transactions are then executed, the list is stored and the
     * pager is told its data changed.
     */
    private void setFragments(FragmentManager fragmentManager, List<Fragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                ft.remove(f);
            }
            ft.commitNowAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount; a null or empty list yields null.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Once the titles list is non-empty, it must have an entry for each page position.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        } else {
            return "";
        }
    }
}
