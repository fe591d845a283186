/*
 * Binds each goods entry into an item_goods row: goods name, from and to stations, a weight chosen
 * by isAssign, a state label, a formatted load start date and a source number. It also wires the
 * detail link to open OrdersDetailActivity with the entry's id and "1". All of this happens in
 * convert, which the base adapter calls for each row it shows, reusing holders. Each view touched
 * here is therefore set again on every bind, including the unit label, which is made visible first
 * and may then be hidden.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.activity.OrdersDetailActivity;

import org.jetbrains.annotations.NotNull;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean.DatasBean, BaseViewHolder> {

    public GoodsAdapter() {
        // No list is passed here, so the adapter has no entries until data is given to it.
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GoodsBean.DatasBean orderItem) {
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvGoodsFrom = holder.getView(R.id.tv_goods_from);
        TextView tvGoodsTo = holder.getView(R.id.tv_goods_to);
        TextView tvWeight = holder.getView(R.id.tv_weight);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tvState = holder.getView(R.id.tv_order_state);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvNumber = holder.getView(R.id.tv_number);
        TextView tvOrderDetail = holder.getView(R.id.tv_order_detail);

        tvGoodsName.setText(orderItem.getGoodsName());
        tvGoodsFrom.setText(orderItem.getFromStation());
        tvGoodsTo.setText(orderItem.getToStation());
        // Only isAssign 1 shows getWeight; any other value shows getSurplusWeight. With isAssign 1
        // and a null weight, the weight text is cleared and the unit label is hidden.
        tvUnit.setVisibility(View.VISIBLE);
        if (1 == orderItem.getIsAssign()) {
            if (null != orderItem.getWeight()) {
                tvWeight.setText(orderItem.getWeight().toString());
            } else {
                tvWeight.setText("");
                tvUnit.setVisibility(View.GONE);
            }

        } else {
            tvWeight.setText(orderItem.getSurplusWeight());
        }
        tvState.setText(orderItem.getStateStr());
        // startDate goes through Long.parseLong, so it must hold a decimal long; a null or
        // non-numeric value throws NumberFormatException while the row binds.
        tvDate.setText("装货开始日期：" + DateUtils.formatDate(Long.parseLong(orderItem.getStartDate())));
        // An empty source number, or the literal text "null", shows only the label, so the word
        // "null" never reaches the screen.
        if (StringUtils.isEmpty(orderItem.getOriginalOrderNum()) || "null".equals(orderItem.getOriginalOrderNum())) {
            holder.setText(R.id.tv_number, "货源编号：");
        } else {
            holder.setText(R.id.tv_number, "货源编号：" + orderItem.getOriginalOrderNum());
        }

        // The lambda captures this bind's orderItem; a rebind of the same holder replaces the
        // listener, so a tap opens the entry last bound to that row.
        tvOrderDetail.setOnClickListener(v -> {
            OrdersDetailActivity.open(getContext(), orderItem.getId(), "1");
        });
    }
}
