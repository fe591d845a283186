/*
 * Renders the ship management list. For each ship it shows a terminal light icon and an iv_gps
 * icon chosen from status codes, plus the transport number, fleet and contact text. A tap on a row
 * passes through ClickThrottle and is then reported to the single listener set by
 * setOnShapeClickListener. That listener must be set before rows can be tapped, because it is
 * called without a null check.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.ClickThrottle;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShapeManagerAdapt extends BaseQuickAdapter<MyShapeInfoBean.DatasBean, BaseViewHolder> {

    private OnShapeClickListener listener;

    public ShapeManagerAdapt(List<MyShapeInfoBean.DatasBean> data) {
        super(R.layout.item_shape, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MyShapeInfoBean.DatasBean datasBean) {
        ImageView ivLight = baseViewHolder.getView(R.id.iv_light);
        ImageView ivGps = baseViewHolder.getView(R.id.iv_gps);
        // A null terminal status gets light_close, code 1 gets light and code 0 gets light_nei.
        if (datasBean.getTerminalStatus() != null) {
            if (datasBean.getTerminalStatus() == 1) {
                ivLight.setImageResource(R.mipmap.light);
            } else if (datasBean.getTerminalStatus() == 0) {
                ivLight.setImageResource(R.mipmap.light_nei);
            }
        } else {
            ivLight.setImageResource(R.mipmap.light_close);
        }

        // Codes 1 to 4 each pick their own icon. A null status reuses light_close, the same image
        // used for a missing terminal status.
        if (datasBean.getVehicleStatus() != null) {
            if (datasBean.getVehicleStatus() == 1) {
                ivGps.setImageResource(R.mipmap.jizhan);
            } else if (datasBean.getVehicleStatus() == 2) {
                ivGps.setImageResource(R.mipmap.jizhan_close);
            } else if (datasBean.getVehicleStatus() == 3) {
                ivGps.setImageResource(R.mipmap.gps_close);
            } else if (datasBean.getVehicleStatus() == 4) {
                ivGps.setImageResource(R.mipmap.gps);
            }
        } else {
            ivGps.setImageResource(R.mipmap.light_close);
        }
        baseViewHolder.setText(R.id.tv_shape_name, datasBean.getTransportNumber());
        baseViewHolder.setText(R.id.tv_shape_dui, datasBean.getFleetName() == null ? "" : String.valueOf(datasBean.getFleetName()));
        // Contact and phone are joined by a space, with each null replaced by empty text, so a
        // contact with no phone reads as the name followed by a trailing space.
        baseViewHolder.setText(R.id.tv_shape_user, (datasBean.getContact() != null ? datasBean.getContact() : "") + " " + (datasBean.getContactPhone() != null ? datasBean.getContactPhone() : ""));

        RelativeLayout relativeLayout = baseViewHolder.getViewOrNull(R.id.rl_shape_item);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports true, the tap is dropped without reaching the listener.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                listener.onShapeClick(v, datasBean);
            }
        });
    }


    public interface OnShapeClickListener {
        void onShapeClick(View view, MyShapeInfoBean.DatasBean datasBean);
    }

    public void setOnShapeClickListener(OnShapeClickListener onShapeClickListener) {
        this.listener = onShapeClickListener;
    }
}
