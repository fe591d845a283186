/*
 * Lists fleet search results one row per fleet, showing only the fleet name in the item_my_fleet
 * layout.
 */
package com.prinelia.df.datav.ui.adapt;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchMyFleetAdapt extends BaseQuickAdapter<MyFleetInfoBean.DatasBean, BaseViewHolder> {

    public SearchMyFleetAdapt(List<MyFleetInfoBean.DatasBean> data) {
        super(R.layout.item_my_fleet, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MyFleetInfoBean.DatasBean datasBean) {
        TextView tvFleetName = baseViewHolder.getView(R.id.tv_fleet_name);
        // A null fleet name shows as empty text, and any other value is converted with
        // String.valueOf.
        tvFleetName.setText(datasBean.getFleetName() == null ? "" : String.valueOf(datasBean.getFleetName()));
    }
}
