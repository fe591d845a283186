/*
 * Shows a swipeable full-screen gallery that opens at the passed image_index. After recreation it
 * opens at the saved page. The page count comes from the image_urls extra, but every page is built
 * from the same position in the image_beans extra. Both extras therefore have to be present and
 * the same length.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.ui.adapt.HackyViewPager;
import com.prinelia.df.datav.ui.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity {

    private HackyViewPager imageViewPager;
	private int imageIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_image);
		imageIndex = getIntent().getIntExtra("image_index", 0);
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");
        // Assumes the launching intent carries extras, since getExtras() is dereferenced directly.
        List<CalendarDateInfoBean.DatasBean2> imageBeans = (List<CalendarDateInfoBean.DatasBean2>) getIntent().getExtras().getSerializable("image_beans");
		imageViewPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls,imageBeans);
        imageViewPager.setAdapter(adapter);
        imageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
		// A saved position from recreation takes precedence over the index passed in the intent.
		if (savedInstanceState != null) {
			imageIndex = savedInstanceState.getInt("STATE_POSITION");
		}
		imageViewPager.setCurrentItem(imageIndex);
	}
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> imageUrls;
        public List<CalendarDateInfoBean.DatasBean2> imageBeans;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls,List<CalendarDateInfoBean.DatasBean2> imageBeans) {
            super(fm);
            this.imageUrls = imageUrls;
            this.imageBeans = imageBeans;
        }
        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }
        @Override
        public Fragment getItem(int position) {
            // Indexes imageBeans by a position bounded by imageUrls, so imageBeans must hold at
            // least as many items.
            return ImageDetailFragment.newInstance(imageBeans.get(position), position,imageBeans.size());
        }
    }
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", imageViewPager.getCurrentItem());
	}
}
