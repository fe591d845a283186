/*
 * Lists the ships taking part in an order, one row per take record. Each row shows the numbered
 * ship name, the owner's name and phone, and the assigned tonnage with a ton suffix.
 */
package com.prinelia.df.datav.ui.adapt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.OrdersDetailBean;

import org.jetbrains.annotations.NotNull;

public class OrdersDetailShipAdapter extends BaseQuickAdapter<OrdersDetailBean.DatasBean.OrderTakeVosBean, BaseViewHolder> {
    public OrdersDetailShipAdapter() {
        super(R.layout.item_order_detail_ship);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrdersDetailBean.DatasBean.OrderTakeVosBean item) {
        // The number is the layout position plus one, so the first row reads "1." followed by the
        // ship name.
        helper.setText( R.id.tv_ship_name,helper.getLayoutPosition()+1+"."+item.getShipName());
        helper.setText( R.id.tv_user_info,item.getShipownerName()+" "+item.getShipownerPhone());
        helper.setText( R.id.tv_ton,(item.getAssignTonnage()+"吨"));
    }
}
