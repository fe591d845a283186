/*
 * Shows one of six fixed security-service pages: a title and one network image chosen by the
 * integer type passed in the launch intent. launch puts the type under key_type, initViews reads
 * it back with 0 as the default, and initData maps it to a title and an image address, then loads
 * the image with Glide. When the bitmap arrives, the ImageView is stretched to its parent's width
 * and given a height that keeps the image's ratio. There is no presenter; the back row closes the
 * page.
 */
package com.prinelia.df.datav.ui.activity.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.bumptech.glide.request.transition.Transition;

public class SecurityBaseActivity extends BaseMVPActivity {
    /**
     * Receives the loaded bitmap; its layout height is set from the bitmap's ratio in
     * onResourceReady.
     */
    private ImageView contentImage;
    private int type;// 0 实时监控  1 入侵检测  2 历史抓拍  3 设备安装  4 设备维护  5 客户通知


    /**
     * 启动
     *
     * @param context
     * @param type    功能状态
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SecurityBaseActivity.class);
        // The key must match the one read in initViews, or the page falls back to type 0.
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    @Override
    public void initParams() {
        contentImage = findViewById(R.id.iv_content);
    }

    @Override
    public void initViews() {
        // A missing extra gives 0, the real-time monitoring page; initData's switch depends on
        // this value having been read first.
        type = getIntent().getIntExtra("key_type", 0);
    }

    @Override
    public void initListeners() {
        // The back row only closes the page; it is made visible in initData.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    @Override
    public void initObserver() {

    }

    /**
     * 页面加载
     * 绘制网络图片
     */
    @Override
    public void initData() {
        findViewById(R.id.rl_back).setVisibility(View.VISIBLE);
        // Each valid case replaces the empty address, and the default case returns before Glide,
        // so an empty address is never loaded.
        String url = "";
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        switch (type) {
            case 0:
                titleView.setText("实时监控查看");
                url = "https://images.example/df/images/img/Monitoring@2x.png";
                break;
            case 1:
                titleView.setText("入侵检测提醒");
                url = "https://images.example/df/images/img/invasion@2x.png";
                break;
            case 2:
                titleView.setText("历史抓拍查看");
                url = "https://images.example/df/images/img/historicalsnapshot@2x.png";
                break;
            case 3:
                titleView.setText("设备安装服务");
                url = "https://images.example/df/images/img/installation@2x.png";
                break;
            case 4:
                titleView.setText("设备维护服务");
                url = "https://images.example/df/images/img/maintain@2x.png";
                break;
            case 5:
                titleView.setText("客户通知服务");
                url = "https://images.example/df/images/img/intrusion@2x.png";
                break;
            // A type outside 0 to 5 leaves the title unset and loads no image.
            default:
                return;
        }
        // asBitmap delivers a decoded Bitmap whose pixel width and height the callback reads;
        // DiskCacheStrategy.ALL keeps both the download and the decoded result on disk, while
        // skipMemoryCache(true) bypasses the memory cache.
        Glide.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                super.onLoadCleared(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The height keeps the bitmap's aspect ratio at a width of
                // ScreenUtils.getScreenWidth() minus 40dp. For example, 1080 and 120 px for 40dp
                // with a 600x300 bitmap give 960 * 300 / 600 = 480. Multiplying before dividing
                // matters in integer math, because height / width alone is 0 for any image wider
                // than tall.
                int width = resource.getWidth();
                int height = resource.getHeight();
                /**
                 * 比例计算
                 * b=屏幕宽度
                 * x=图片宽度
                 * y=图片高度
                 * a=x/y
                 *
                 * b-40=x
                 * b-40/a=y
                 */

                /**
                 * a=x/y
                 * y=x/a
                 * y=(b-40)/a
                 */
                int showHeight = (ScreenUtils.getScreenWidth() - StringUtils.dp2px(SecurityBaseActivity.this, 40f)) * height / width;
                // The params object is changed in place and the bitmap set right after.
                ViewGroup.LayoutParams params = contentImage.getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the width follows the parent while
                // the height alone carries the ratio.
                params.width = -1;
                params.height = showHeight;
                contentImage.setImageBitmap(resource);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since the page issues no requests besides the Glide load.
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain iv_content, rl_back and tv_title, which are looked up by id.
        return R.layout.activity_security_base_img;
    }
}
