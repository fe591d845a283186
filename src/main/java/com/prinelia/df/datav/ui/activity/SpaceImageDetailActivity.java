/*
 * Shows one image full screen, zooming in from the bounds it had on the previous screen and
 * zooming back out to close. setupImage reads the image list, index and source rectangle from the
 * intent and builds a SmoothImageView in code as the whole content view. It loads the chosen entry
 * with Glide, or closes at once if the entry is out of range or empty. Closing goes through the
 * view's transform callbacks: a tap or the back key starts transformOut, and the mode 2 callback
 * hides the view and closes the activity.
 */
package com.prinelia.df.datav.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.customview.SmoothImageView;

import java.util.ArrayList;

/**
 * QQ空间那种图片查看方式，只支持图片。
 */

@RequiresApi(api = Build.VERSION_CODES.M)
public class SpaceImageDetailActivity extends BaseActivity {

    SmoothImageView imageView;
    int position;
    ArrayList<String> images = new ArrayList<>();
    int locationX;
    int locationY;
    int width;
    int height;

    private ImmersionBar immersionBar2;

    private void setupImage() {
        // This lookup is overwritten a few lines down by a new SmoothImageView, which replaces the
        // layout as content view.
        imageView = findViewById(R.id.at_space_image);

        immersionBar2 = ImmersionBar.with(this);
        immersionBar2.init();

        images = (ArrayList<String>) getIntent().getSerializableExtra("images");
        position = getIntent().getIntExtra("position", 0);
        // The source view's position and size are used to start the zoom-in; each absent extra
        // defaults to 0.
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);

        imageView = new SmoothImageView(this);
        imageView.setOriginalInfo(width, height, locationX, locationY);
        imageView.transformIn();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        setContentView(imageView);

        // Example: with three images and position 3, size 3 is not greater than 3, so nothing
        // loads and the activity closes.
        if (images.size() > position && images.get(position) != null && !images.get(position).isEmpty()) {
            Glide.with(this)
                    .load(images.get(position))
                    .into(imageView);
        } else {
            closeActivity();
        }

        imageView.setOnTransformListener(new SmoothImageView.TransformListener() {
            @Override
            public void onTransform(int mode) {
                // Taps only start transformOut once the mode 1 callback has attached the click
                // listener.
                if (mode == 2) {
                    imageView.setVisibility(View.GONE);
                    closeActivity();
                } else if (mode == 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageView.transformOut();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_image_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupImage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back installs a listener that reacts only to mode 2, replacing the one from
            // setupImage. Returning true stops the default back handling from finishing before the
            // animation ends.
            imageView.transformOut();
            imageView.setOnTransformListener(new SmoothImageView.TransformListener() {
                @Override
                public void onTransform(int mode) {
                    if (mode == 2) {
                        imageView.setVisibility(View.GONE);
                        closeActivity();
                    }
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
