/*
 * Binds the user's own goods entries into item_goods_my rows with the same fields as the other
 * goods lists. It registers the detail and order views as child click views, so the screen that
 * owns the adapter handles those taps through the base adapter's child-click listener. The state
 * label gets a blue style for state 2 and a green style for state 5.
 */
package com.prinelia.df.datav.ui.adapt;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.util.DateUtils;

import org.jetbrains.annotations.NotNull;

public class MyGoodsAdapter extends BaseQuickAdapter<GoodsBean.DatasBean, BaseViewHolder> {

    public MyGoodsAdapter() {
        super(R.layout.item_goods_my);
        // This only marks the two ids as clickable; what happens on a tap depends on the
        // child-click listener set on this adapter.
        addChildClickViewIds(R.id.tv_goods_detail,R.id.tv_goods_order);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsBean.DatasBean orderItem) {
        helper.setText(R.id.tv_goods_name, orderItem.getGoodsName());
        helper.setText(R.id.tv_goods_from, orderItem.getFromStation());
        helper.setText(R.id.tv_goods_to, orderItem.getToStation());
        // startDate must hold a decimal long, or Long.parseLong throws while the row binds.
        helper.setText(R.id.tv_date, "装货开始日期：" + DateUtils.formatDate(Long.parseLong(orderItem.getStartDate())));

        // The literal text "null" counts as empty, so only the label is shown.
        if(StringUtils.isEmpty(orderItem.getOriginalOrderNum()) || "null".equals(orderItem.getOriginalOrderNum())){
            helper.setText(R.id.tv_number, "货源编号：");
        }else {
            helper.setText(R.id.tv_number, "货源编号：" + orderItem.getOriginalOrderNum()+"");
        }
        helper.setText(R.id.tv_order_state, orderItem.getStateStr());
        // isAssign 1 shows the exact weight, or a blank weight with no unit when it is null; any
        // other value shows the surplus weight with the unit.
        if (1 == orderItem.getIsAssign()){
            if(null != orderItem.getWeight()){
                helper.setText(R.id.tv_weight, "" + orderItem.getWeight());
                helper.setVisible(R.id.tv_unit, true);
            }else {
                helper.setText(R.id.tv_weight, "");
                helper.setVisible(R.id.tv_unit, false);
            }
        }
        else{
            helper.setText(R.id.tv_weight, orderItem.getSurplusWeight());
            helper.setVisible(R.id.tv_unit, true);
        }

        // Only states 2 and 5 restyle the label; other states leave its background and colour as
        // they were.
        if (2 == orderItem.getState()){
            helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_blue_light_4);
            helper.setTextColorRes(R.id.tv_order_state, R.color.color_FF2584FD);

        }else if (5 == orderItem.getState()){
            helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_green_light_4);
            helper.setTextColorRes(R.id.tv_order_state, R.color.color_FF00A16F);
        }

    }
}
