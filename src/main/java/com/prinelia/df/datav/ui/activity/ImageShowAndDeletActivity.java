/*
 * Shows a swipeable gallery of image URLs, with an optional delete button that removes the current
 * image from the list. The close button and the back key both return the list that remains as
 * "imageResult" with RESULT_OK. The pager adapter holds the same list object as the activity, so
 * removing an entry and setting a new adapter redraws the pages from the shorter list.
 * currentIndex follows the page on screen through onPageSelected, and the delete handler uses it
 * to choose which entry to remove.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.adapt.HackyViewPager;
import com.prinelia.df.datav.ui.fragment.ImageDetailDeletFragment;

import java.util.ArrayList;

public class ImageShowAndDeletActivity extends FragmentActivity {

    private HackyViewPager imagePager;
	private ImageView closeView,deleteView;
	private ImmersionBar immersionBar;
	private int currentIndex;
	private ImageDeletPagerAdapter pagerAdapter;
	private boolean isDelete = false,isFirst = true;
	ArrayList<String> imageUrls = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show_and_delet);
		immersionBar = ImmersionBar.with(this);
		currentIndex = getIntent().getIntExtra("image_index", 0);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        isDelete = getIntent().getBooleanExtra("is_delete",false);
        // When is_first is false, the last remaining image cannot be deleted.
        isFirst = getIntent().getBooleanExtra("is_first",true);
		closeView = (ImageView)findViewById(R.id.iv_close);
		deleteView = (ImageView)findViewById(R.id.iv_delete);
        if(isDelete){
			deleteView.setVisibility(View.VISIBLE);
		}else {
			deleteView.setVisibility(View.GONE);
		}
		imagePager = (HackyViewPager) findViewById(R.id.pager);
        pagerAdapter = new ImageDeletPagerAdapter(getSupportFragmentManager(), imageUrls);
        imagePager.setAdapter(pagerAdapter);
        closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.putStringArrayListExtra("imageResult", imageUrls);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		deleteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With one image left, deleting either empties the list and returns at once, or is
				// refused with a toast.
				if(imageUrls.size() ==1){
					if(isFirst){
						imageUrls.remove(0);
						Intent intent = new Intent();
						intent.putStringArrayListExtra("imageResult", imageUrls);
						setResult(RESULT_OK,intent);
						finish();
					}else {
						CustomToast.showToastWithDuration(ImageShowAndDeletActivity.this,"请至少保留一张",1,"red");
					}
				}else if(currentIndex == imageUrls.size()-1) {
					imageUrls.remove(currentIndex);
					// A new adapter is set after each removal so the pager rebuilds its pages from
					// the shortened list instead of reusing the old ones.
					pagerAdapter = new ImageDeletPagerAdapter(getSupportFragmentManager(), imageUrls);
					imagePager.setAdapter(pagerAdapter);
					currentIndex = imageUrls.size() - 1;
					imagePager.setCurrentItem(currentIndex);
				}else{
					imageUrls.remove(currentIndex);
					pagerAdapter = new ImageDeletPagerAdapter(getSupportFragmentManager(), imageUrls);
					imagePager.setAdapter(pagerAdapter);
					// The index is kept, so the image that followed the deleted one now appears in
					// its place.
					imagePager.setCurrentItem(currentIndex);
				}
			}
		});
        imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
					currentIndex = position;
			}
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt("STATE_POSITION");
		}
		imagePager.setCurrentItem(currentIndex);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and always returns the current list, the same as the close button.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		} else {
			Intent intent = new Intent();
			intent.putStringArrayListExtra("imageResult", imageUrls);
			setResult(RESULT_OK,intent);
			finish();
		}
		return true;
	}
	/**
	 * Called from onResume, so the black status bar is applied again each time the screen returns
	 * to the foreground.
	 */
	protected void initImmersionBar() {
		immersionBar.statusBarColor("#000000");
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
	}

	private class ImageDeletPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> imageUrls;

        public ImageDeletPagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
			// Logs the first URL, so it relies on the list being non-empty whenever a page is
			// built.
			Log.d("yr-----","Fragment: " + imageUrls.size() + "::" + imageUrls.get(0));
            return ImageDetailDeletFragment.newInstance(imageUrls.get(position), position,imageUrls.size());
        }
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	initImmersionBar();
    }
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current page is saved so that onCreate can restore it after recreation.
		outState.putInt("STATE_POSITION", imagePager.getCurrentItem());
	}
}
