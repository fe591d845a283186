/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with empty page
 * titles.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ShipRegisterFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ShipRegisterFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The empty body does not call super, so pages the pager moves away from stay attached instead
     * of being destroyed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁已创建的Fragment
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
