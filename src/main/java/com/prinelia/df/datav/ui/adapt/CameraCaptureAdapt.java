package com.prinelia.df.datav.ui.adapt;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.i_2;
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
    protected void s(@NotNull BaseViewHolder helper, CalendarDateInfoBean.DatasBean2 item) {

        ImageView imageView = (ImageView) helper.a(R.id.iv_capture);
        // A null createDay shows as an empty label.
        helper.g(R.id.tv_time, item.getCreateDay() == null ? "" : String.valueOf(item.getCreateDay()));
        int pxw = z().getResources().getDisplayMetrics().widthPixels;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // two columns, 16:9 thumbnails
        pxw = (pxw - 9) / 2;
        params.width = pxw;
        params.height = pxw * 9 / 16;
        imageView.setLayoutParams(params);
        ((i_2) com.bumptech.glide.b.u(z())
                .s(item.getCompressUrl())
                .S(R.mipmap.zw1))
                .t0(imageView);
    }
}
