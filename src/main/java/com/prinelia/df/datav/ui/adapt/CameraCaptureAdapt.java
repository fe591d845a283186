/*
 * Binds a capture thumbnail cell: the day label plus a compressed image sized to half the screen
 * width at a 16:9 ratio.
 */
package com.prinelia.df.datav.ui.adapt;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CameraCaptureAdapt extends BaseQuickAdapter<CalendarDateInfoBean.DatasBean2, BaseViewHolder> {

    public CameraCaptureAdapt(List<CalendarDateInfoBean.DatasBean2> data) {
        super(R.layout.item_capture_camera, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CalendarDateInfoBean.DatasBean2 item) {

        ImageView imageView = (ImageView) helper.getView(R.id.iv_capture);
        // A null createDay shows as empty text rather than "null".
        helper.setText(R.id.tv_time, item.getCreateDay() == null ? "" : String.valueOf(item.getCreateDay()));
        int pxw = getContext().getResources().getDisplayMetrics().widthPixels;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // two columns, 16:9 thumbnails
        pxw = (pxw - 9) / 2;
        params.width = pxw;
        params.height = pxw * 9 / 16;
        imageView.setLayoutParams(params);
        ((RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                .load(item.getCompressUrl())
                .placeholder(R.mipmap.zw1))
                .into(imageView);
    }
}
