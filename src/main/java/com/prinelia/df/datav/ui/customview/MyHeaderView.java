/*
 * Provides a pull-to-refresh header for the SmartRefresh layout. It inflates a loading layout that
 * holds a tip text and an animated image. The text follows the refresh state as it moves from
 * pulling, to release, to refreshing. When the refresh ends it shows a success or failure text,
 * and a failure also shows a centred short toast. The tip strings are public static fields, so
 * changing one affects every header instance.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.prinelia.df.datav.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MyHeaderView extends InternalAbstract implements RefreshHeader {
    public static String pullDownText = "下拉刷新";
    public static String loadingText = "正在加载...";
    public static String releaseText = "释放立即刷新";
    public static String successText = "刷新成功";
    public static String failText = "数据刷新失败，请重试";
    private TextView tipsView;
    private ImageView loadingView;
    private Context context;

    private AnimationDrawable loadingAnimation;

    public MyHeaderView(Context context) {
        this(context, null);
    }


    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loadingl, this);
        tipsView = dialogView.findViewById(R.id.txtTips);
        loadingView = dialogView.findViewById(R.id.dialog_loading_iv_2);

        // The image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();

        this.context = context;
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any other state leaves the tip text as it was.
        switch (newState) {
            case PullDownToRefresh:
                tipsView.setText(pullDownText);
                // The animation starts when pulling begins. The running check stops a repeated
                // pull state from restarting it.
                if(!loadingAnimation.isRunning()){
                    loadingAnimation.start();
                }
                break;
            case ReleaseToRefresh:
                tipsView.setText(releaseText);
                break;
            case Refreshing:
                tipsView.setText(loadingText);
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // 定义加载完成后停留的时间
        if (success) {
            tipsView.setText(successText);
        }else {
            tipsView.setText(failText);
            Toast toast = Toast.makeText(context, failText, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        // The layout's own finish handling still runs, but its return value is replaced.
        super.onFinish(layout, success);
        // 100 is the value given back to the refresh layout as the time to keep this header shown
        // after finishing.
        return 100;
    }
}
