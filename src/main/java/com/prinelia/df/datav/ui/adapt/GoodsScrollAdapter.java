/*
 * Backs a goods list that repeats endlessly as it scrolls. With three or more entries,
 * getItemCount reports Integer.MAX_VALUE. getItem and getItemViewType then fold any position back
 * into the real list with a modulo. convert binds the same fields as the plain goods adapter. It
 * also shows either an assign badge or a public badge, chosen by isAssign.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.activity.OrdersDetailActivity;

import org.jetbrains.annotations.NotNull;

public class GoodsScrollAdapter extends BaseQuickAdapter<GoodsBean.DatasBean, BaseViewHolder> {

    public GoodsScrollAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    public int getItemCount() {
        // Fewer than three entries are shown once, without looping: with 2 entries the count is 2,
        // with 3 it becomes Integer.MAX_VALUE.
        if (3 > getData().size()) {
            return getData().size();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions wrap modulo getHeaderLayoutCount() plus the list size; a sum of zero or less
        // falls back to 1 so % never divides by zero.
        return super.getItemViewType(position % (getHeaderLayoutCount() + getData().size() <= 0 ? 1 : getHeaderLayoutCount() + getData().size()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GoodsBean.DatasBean orderItem) {
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
        TextView tv_goods_from = holder.getView(R.id.tv_goods_from);
        TextView tv_goods_to = holder.getView(R.id.tv_goods_to);
        TextView tvWeight = holder.getView(R.id.tv_weight);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tv_order_state = holder.getView(R.id.tv_order_state);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tvOrderDetail = holder.getView(R.id.tv_order_detail);
        TextView tvAssignType = holder.getView(R.id.tv_type_assign);
        TextView tvPublicType = holder.getView(R.id.tv_type_public);

        tv_goods_name.setText(orderItem.getGoodsName());
        tvUnit.setVisibility(View.VISIBLE);
        // isAssign 1 shows the assign badge and the exact weight; any other value shows the public
        // badge and the surplus weight, so exactly one badge is visible per row.
        if (1 == orderItem.getIsAssign()) {
            tvAssignType.setVisibility(View.VISIBLE);
            tvPublicType.setVisibility(View.GONE);
            if (null != orderItem.getWeight()) {
                tvWeight.setText(orderItem.getWeight().toString());
            } else {
                tvWeight.setText("");
                // A null weight on an assigned entry leaves the weight blank and hides the unit,
                // so no lone unit label shows.
                tvUnit.setVisibility(View.GONE);
            }
        } else {
            tvAssignType.setVisibility(View.GONE);
            tvPublicType.setVisibility(View.VISIBLE);
            tvWeight.setText(orderItem.getSurplusWeight());
        }
        tv_goods_from.setText(orderItem.getFromStation());
        tv_goods_to.setText(orderItem.getToStation());
        tv_order_state.setText(orderItem.getStateStr());
        // startDate must hold a decimal long; otherwise Long.parseLong throws during binding.
        tv_date.setText("装货开始日期：" + DateUtils.formatDate(Long.parseLong(orderItem.getStartDate())));
        // The literal text "null" is treated like an empty source number, and only the label is
        // shown.
        if (StringUtils.isEmpty(orderItem.getOriginalOrderNum()) || "null".equals(orderItem.getOriginalOrderNum())) {
            holder.setText(R.id.tv_number, "货源编号：");
        } else {
            holder.setText(R.id.tv_number, "货源编号：" + orderItem.getOriginalOrderNum());
        }

        // The listener captures this bind's orderItem, and each rebind replaces it, so a repeated
        // row opens the entry currently shown.
        tvOrderDetail.setOnClickListener(v -> {
            OrdersDetailActivity.open(getContext(), orderItem.getId(), "1");
        });
    }

    @Override
    @Nullable
    public GoodsBean.DatasBean getItem(int position) {
        // A position wraps by the list size: with 5 entries, position 12 gives entry 12 % 5 = 2.
        // With an empty list the modulo throws ArithmeticException.
        return getData().get(position % getData().size());
    }
}
