/*
 * Lists available ship sources, showing the transport number, the highlighted tonnage, the
 * empty-load port and date window, and badges for VIP, camera, GPS and complete info. The adapter
 * registers itself as its own child-click listener, so tapping the info view opens
 * ShipSourceInfoActivity for that row's item.
 */
package com.prinelia.df.datav.ui.adapt;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.FindShipBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.activity.ShipSourceInfoActivity;

import org.jetbrains.annotations.NotNull;

public class FindShipAdapter extends BaseQuickAdapter<FindShipBean.DatasBean, BaseViewHolder>
        implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public FindShipAdapter() {
        super(R.layout.item_find_ship);
        setOnItemChildClickListener(this);
        // Only this view id is forwarded to onItemChildClick.
        addChildClickViewIds(R.id.tv_ship_info);
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_ship_info) {//船源详情
            // Reads the item from the adapter passed in, at the clicked position.
            ShipSourceInfoActivity.launch(getContext(), (FindShipBean.DatasBean) adapter.getData().get(position));
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FindShipBean.DatasBean item) {
        helper.setText(R.id.tv_ship_name, item.getTransportNumber());
        // Only the tonnage number is red; for example, 500 shows as a red "500" followed by 吨.
        helper.setText(R.id.tv_ship_ton, Html.fromHtml("<font color=\"#fe4e5b\">" + item.getLoadingTons() + "</font>" + "吨"));
        helper.setText(R.id.tv_ship_no_load_place, "空载地：" + item.getShipPortName());
        // Appends the float in days after the free date; for example, a float of 3 appends "±3".
        helper.setText(R.id.tv_ship_no_load_date, "空载日期：" + DateUtils.formatDate(item.getFreeDate()) + "±" + item.getFloatingDays());
        // Each badge below shows only when its flag is exactly 1; any other value hides it.
        if (item.getIsVip() == 1) {
            helper.setGone(R.id.tv_ship_vip, false);
        } else {
            helper.setGone(R.id.tv_ship_vip, true);
        }
        if (item.getCameraIsNull() == 1) {//摄像头
            helper.setGone(R.id.tv_ship_monitor, false);
        } else {
            helper.setGone(R.id.tv_ship_monitor, true);
        }
        if (item.getGpsIsNull() == 1) {//GPS
            helper.setGone(R.id.tv_ship_gps, false);
        } else {
            helper.setGone(R.id.tv_ship_gps, true);
        }
        if (item.getCompleteState() == 1) {//信息完整
            helper.setGone(R.id.tv_ship_info_complete, false);
        } else {
            helper.setGone(R.id.tv_ship_info_complete, true);
        }
    }
}
