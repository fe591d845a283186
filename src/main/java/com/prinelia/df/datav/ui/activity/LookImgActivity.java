/*
 * Shows a list of image URLs as swipeable full-screen pages, starting at an index passed in the
 * launching intent. The intent supplies "image_urls" and "image_index", and onCreate builds a
 * FragmentStatePagerAdapter over that list before jumping to the start page. onSaveInstanceState
 * stores the visible page under "STATE_POSITION", so a recreated activity reopens where the user
 * was. Each page is a LookImgDetailFragment given its position, the list size and its URL.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.adapt.HackyViewPager;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.fragment.LookImgDetailFragment;

import java.util.ArrayList;

/**
 * @describe 用于大图展示页的activity
 */

public class LookImgActivity extends BaseActivity {
    /**
     * Pager with one page per URL; read again in onSaveInstanceState to record the visible page.
     */
    private HackyViewPager viewPager;
    private int currentPosition;


    @OnClick(R.id.ivBack)
    public void click(View v){
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true,0.2f);
        immersionBar.init();

        // Defaults to the first page when the intent carries no index.
        currentPosition = getIntent().getIntExtra("image_index", 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");

        viewPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A saved position overrides the intent index. For example, if the activity was launched
        // at index 0, swiped to page 3 and then rotated, it reopens at page 3.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("STATE_POSITION");
        }

        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby page fragments alive and saves the state of the
     * rest, so a long image list does not hold every page in memory.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> images;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            // A missing URL list gives an empty pager instead of a crash here.
            return images == null ? 0 : images.size();
        }

        @Override
        public Fragment getItem(int position) {

            String url = images.get(position);

            Fragment fragment = LookImgDetailFragment.newInstance(position, images.size(), url);
            return fragment;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_image;
    }
}
