/*
 * Binds shipper truck order rows: order number, creation date, route, goods, road count, and a
 * coloured status badge with the action buttons the order's state allows. Each action button and
 * the in-progress icon is hidden first. Only the ones for the current state are then shown, which
 * keeps a recycled row from carrying over the previous row's buttons. Taps on the child ids
 * registered in the constructor reach the owning screen through the base adapter's child click
 * listener.
 */
package com.prinelia.df.datav.ui.adapt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.ShipperTrucksOrderListBean;
import com.prinelia.df.datav.model.util.DateUtils;

import java.util.List;

public class TrucksOrderAdapter extends BaseQuickAdapter<ShipperTrucksOrderListBean.DatasBean, BaseViewHolder> {
    /**
     * These ids are the four action buttons, the road count block and the in-progress icon, so
     * each of them raises a child click event.
     */
    public TrucksOrderAdapter(int layoutResId, @Nullable List<ShipperTrucksOrderListBean.DatasBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tvOneMore, R.id.tvOrderModify, R.id.tvStatement, R.id.tvOrderOver, R.id.cl_roadCount, R.id.iv_ing);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShipperTrucksOrderListBean.DatasBean item) {
        TextView tvOrderNo = helper.getView(R.id.tvOrderNo);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        ImageView iv_ing = helper.getView(R.id.iv_ing);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvStartAddress = helper.getView(R.id.tvStartAddress);
        TextView tvEndAddress = helper.getView(R.id.tvEndAddress);
        TextView tvGoods = helper.getView(R.id.tvGoods);
        ConstraintLayout cl_roadCount = helper.getView(R.id.cl_roadCount);
        TextView tv_road_count = helper.getView(R.id.tv_road_count);
        TextView tvOneMore = helper.getView(R.id.tvOneMore);
        TextView tvOrderModify = helper.getView(R.id.tvOrderModify);
        TextView tvStatement = helper.getView(R.id.tvStatement);
        TextView tvOrderOver = helper.getView(R.id.tvOrderOver);


        tvOrderNo.setText("订单号:" + item.getOriginalOrderNum());
        // orderCreateTime is text holding a decimal number, and Long.parseLong throws
        // NumberFormatException on anything else. A null value clears the date.
        if (item.getOrderCreateTime() != null) {
            tvTime.setText(DateUtils.formatWithPattern(Long.parseLong(item.getOrderCreateTime()), "yyyy/MM/dd"));
        } else {
            tvTime.setText("");
        }
        tvStartAddress.setText(item.getFromStationAddress());
        tvEndAddress.setText(item.getToStationAddress());
        tvGoods.setText(item.getGoodsName());
        // default hide optional actions
        tvOneMore.setVisibility(View.GONE);
        tvOrderModify.setVisibility(View.GONE);
        tvStatement.setVisibility(View.GONE);
        tvOrderOver.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the road count block's space in the layout when the
        // count is zero or negative.
        if (item.getRoadCount() > 0) {
            tv_road_count.setText(item.getRoadCount() + "");
            cl_roadCount.setVisibility(View.VISIBLE);
        } else {
            cl_roadCount.setVisibility(View.INVISIBLE);
        }
        iv_ing.setVisibility(View.GONE);
        // Visible buttons by state: 0 (pending review) shows only one-more. 10 (published) adds
        // modify. 20 and 25 (in progress) add modify and finish. 27 and 30 (completed) show
        // one-more and statement. 40 and 45 (expired) and 50 (rejected) show one-more and modify.
        // Any other state shows no buttons and leaves the badge's text and colours as the recycled
        // row had them.
        if (item.getState() == 0) {
            setStatusBadge(tvStatus, "待审核", "#FFFFF7CF", R.color.color_FFF29600);
            tvOneMore.setVisibility(View.VISIBLE);
        } else if (10 == item.getState()) {
            setStatusBadge(tvStatus, "已发布", "#FFDCFFF4", R.color.color_FF00A16F);
            tvOneMore.setVisibility(View.VISIBLE);
            tvOrderModify.setVisibility(View.VISIBLE);
        } else if (20 == item.getState()||25 == item.getState()) {
            setStatusBadge(tvStatus, "进行中", "#FFE7F1FF", R.color.color_FF1074F3);
            tvOneMore.setVisibility(View.VISIBLE);
            tvOrderModify.setVisibility(View.VISIBLE);
            tvOrderOver.setVisibility(View.VISIBLE);
            // For state 25, the finish button shown just above is hidden again and the in-progress
            // icon appears in its place.
            if (25 == item.getState()) {
                tvOrderOver.setVisibility(View.GONE);
                iv_ing.setVisibility(View.VISIBLE);
            }
        } else if (30 == item.getState()||27== item.getState()) {
            setStatusBadge(tvStatus, "已完成", "#FFDCFFF4", R.color.color_FF00A16F);
            tvOneMore.setVisibility(View.VISIBLE);
            tvStatement.setVisibility(View.VISIBLE);
        } else if (40 == item.getState()||45== item.getState()) {
            setStatusBadge(tvStatus, "已过期", "#FFEEF2F7", R.color.color_FF909399);
            tvOneMore.setVisibility(View.VISIBLE);
            tvOrderModify.setVisibility(View.VISIBLE);
        } else if (50 == item.getState()) {
            setStatusBadge(tvStatus, "审核不通过", "#FFFFE7E9", R.color.color_FFFE4E5B);
            tvOneMore.setVisibility(View.VISIBLE);
            tvOrderModify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The colour string is read by Color.parseColor as #AARRGGBB here, so "#FFFFF7CF" is fully
     * opaque. It tints the existing background drawable, which must not be null. text_color is a
     * colour resource id, not a colour value.
     */
    public void setStatusBadge(TextView tv, String text, String color, int text_color) {
        tv.setText(text);
        tv.getBackground().setColorFilter(
                Color.parseColor(color), PorterDuff.Mode.SRC);
        tv.setTextColor(getContext().getResources().getColor(text_color));
    }
}
