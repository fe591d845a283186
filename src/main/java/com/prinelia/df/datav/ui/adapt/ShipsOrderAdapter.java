/*
 * Binds shipper order records to list rows whose layout the caller supplies. convert first fills
 * in the number, date, stations, goods, price, road count and type. It then hides all five action
 * buttons and the in-progress icon, and finally walks an if-chain on the integer state that sets
 * the status badge and shows again only the buttons that state allows. The reset before the chain
 * matters because rows are recycled. Button, road-count and icon taps reach the host through the
 * child-click ids registered in the constructor.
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
import com.prinelia.df.datav.model.entity.ShipperShipsOrderListBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;

import java.util.List;

public class ShipsOrderAdapter extends BaseQuickAdapter<ShipperShipsOrderListBean.DatasBean, BaseViewHolder> {

    public ShipsOrderAdapter(int layoutResId, @Nullable List<ShipperShipsOrderListBean.DatasBean> data) {
        super(layoutResId, data);
        // cl_roadCount and iv_ing are registered alongside the five buttons, so tapping the count
        // block or the in-progress icon also fires the child-click listener.
        this.addChildClickViewIds(R.id.tvOneMore,R.id.tvOrderModify,
                R.id.tvOrderReview,
                R.id.tvStatement,
                R.id.tvOrderOver,
                R.id.cl_roadCount,
                R.id.cl_roadCount,
                R.id.iv_ing);
    }




    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShipperShipsOrderListBean.DatasBean item) {
        // Views are fetched with getView and cast, so a layout that lacks one of these ids, or
        // holds a different view type under one, fails here.
        TextView tvOrderNo = (TextView) helper.getView(R.id.tvOrderNo);
        TextView tvStatus = (TextView) helper.getView(R.id.tvStatus);
        TextView tvType = (TextView) helper.getView(R.id.tvType);
        ImageView iv_ing = (ImageView) helper.getView(R.id.iv_ing);
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);
        TextView tvStartAddress = (TextView) helper.getView(R.id.tvStartAddress);
        TextView tvEndAddress = (TextView) helper.getView(R.id.tvEndAddress);
        TextView tvGoods = (TextView) helper.getView(R.id.tvGoods);
        TextView tvUnitPrice = (TextView) helper.getView(R.id.tvUnitPrice);
        ConstraintLayout cl_roadCount = (ConstraintLayout) helper.getView(R.id.cl_roadCount);
        TextView tv_road_count = (TextView) helper.getView(R.id.tv_road_count);

        TextView tvOneMore = (TextView) helper.getView(R.id.tvOneMore);
        TextView tvOrderModify = (TextView) helper.getView(R.id.tvOrderModify);
        TextView tvOrderReview = (TextView) helper.getView(R.id.tvOrderReview);
        TextView tvStatement = (TextView) helper.getView(R.id.tvStatement);
        TextView tvOrderOver = (TextView) helper.getView(R.id.tvOrderOver);
        tvOrderNo.setText("订单号:" + item.getOriginalOrderNum());
        // The time string goes through Long.parseLong, so a non-numeric value throws
        // NumberFormatException. When it is null, tvTime is cleared.
        if (item.getOrderCreateTime() != null) {
            tvTime.setText(DateUtils.formatWithPattern(Long.parseLong(item.getOrderCreateTime()), "yyyy/MM/dd"));
        } else {
            tvTime.setText("");
        }
        tvStartAddress.setText(item.getFromStation());
        tvEndAddress.setText(item.getToStation());
        tvGoods.setText(item.getGoodsName());
        // The unit price uses three decimals here, unlike the two used by the waybill adapter.
        tvUnitPrice.setText(DecimalUtils.formatDecimal(item.getOriginalSinglePrice(), 3));



        // All five buttons start hidden on every bind; without this, a recycled row would keep
        // buttons shown for its previous order.
        tvOneMore.setVisibility(View.GONE); //订单复制
        tvOrderModify.setVisibility(View.GONE);  //订单修改
        tvOrderReview.setVisibility(View.GONE);  //订单复核
        tvStatement.setVisibility(View.GONE);  //对账
        tvOrderOver.setVisibility(View.GONE); //订单结束

        // A count of zero or less uses INVISIBLE rather than GONE, so the block keeps its space in
        // the layout; a count of 3 shows "3".
        if (item.getRoadCount() > 0) {
            tv_road_count.setText("" + item.getRoadCount());
            cl_roadCount.setVisibility(View.VISIBLE);
        } else {
            cl_roadCount.setVisibility(View.INVISIBLE);
        }
        // The in-progress icon is reset here and shown again only for state 25.
        iv_ing.setVisibility(View.GONE);

        // Type 1 shows 公; any other value shows 指.
        tvType.setText(1 == item.getType() ? "公" : "指");


        // Badge colors are #AARRGGBB strings with full alpha. A state that matches no branch keeps
        // the badge from the previous binding and shows no buttons.
        if (item.getState() == 0) {
            applyStatusStyle(tvStatus, "待审核", "#FFFFF7CF", R.color.color_FFF29600);
            tvOneMore.setVisibility(View.VISIBLE); //订单复制
        } else if (10 == item.getState()) {
            applyStatusStyle(tvStatus, "已发布", "#FFDCFFF4", R.color.color_FF00A16F);
            tvOneMore.setVisibility(View.VISIBLE); //订单复制
            tvOrderModify.setVisibility(View.VISIBLE);  //订单修改
            // assignState is checked for null first, because comparing a null boxed value with 0
            // would throw during unboxing; only 0 shows the review button.
            if (item.getAssignState() != null && item.getAssignState() == 0) {
                tvOrderReview.setVisibility(View.VISIBLE);  //订单复核
            }
        } else if (20 == item.getState()
                ||25 == item.getState()) {
            applyStatusStyle(tvStatus, "进行中", "#FFE7F1FF", R.color.color_FF1074F3);
            tvOneMore.setVisibility(View.VISIBLE); //订单复制
            tvOrderModify.setVisibility(View.VISIBLE);  //订单修改
            tvOrderOver.setVisibility(View.VISIBLE); //订单结束
            // State 25 shares the in-progress badge with 20 but replaces the end-order button with
            // the in-progress icon.
            if (25 == item.getState()) {
                tvOrderOver.setVisibility(View.GONE); //订单结束
                iv_ing.setVisibility(View.VISIBLE);
            }
        } else if (30 == item.getState()
                ||27 == item.getState()
        ) {
            // States 27 and 30 both render as finished and are the only states that offer the
            // statement button.
            applyStatusStyle(tvStatus, "已完成", "#FFDCFFF4", R.color.color_FF00A16F);
            tvOneMore.setVisibility(View.VISIBLE); //订单复制
            tvStatement.setVisibility(View.VISIBLE);  //对账
        } else if (40 == item.getState()
                ||45 == item.getState()
        ) {
            // States 40 and 45 both render as expired.
            applyStatusStyle(tvStatus, "已过期", "#FFEEF2F7", R.color.color_FF909399);
            tvOneMore.setVisibility(View.VISIBLE); //订单复制
            tvOrderModify.setVisibility(View.VISIBLE);  //订单修改

        } else if (50 == item.getState()) {
            applyStatusStyle(tvStatus, "审核不通过", "#FFFFE7E9", R.color.color_FFFE4E5B);
            tvOneMore.setVisibility(View.VISIBLE); //订单复制
            tvOrderModify.setVisibility(View.VISIBLE);  //订单修改
        }

    }

    /**
     * Same badge routine as the other adapters: sets the text, recolors the background with
     * PorterDuff SRC, and reads the text color from a resource id.
     */
    public void applyStatusStyle(TextView textView, String content, String color, int textColor) {
        textView.setText(content);
        textView.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC);
        textView.setTextColor(this.getContext().getResources().getColor(textColor));
    }
}
