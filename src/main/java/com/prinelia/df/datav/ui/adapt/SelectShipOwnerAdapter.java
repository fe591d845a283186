/*
 * Shows ship owners as rows of name and phone. The list starts empty and is filled later through
 * the base adapter's data methods.
 */
package com.prinelia.df.datav.ui.adapt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.SelectShipOwnerBean;

import org.jetbrains.annotations.NotNull;

public class SelectShipOwnerAdapter extends BaseQuickAdapter<SelectShipOwnerBean.DatasBean, BaseViewHolder> {

    public SelectShipOwnerAdapter() {
        super(R.layout.item_select_ship_owner);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SelectShipOwnerBean.DatasBean datasBean) {
        baseViewHolder.setText(R.id.tv_shipowner_name, datasBean.getName());
        // The phone is shown in full here, unlike the masked form SelectShipAdapter uses.
        baseViewHolder.setText(R.id.tv_shipowner_phone, datasBean.getPhone());
    }
}
