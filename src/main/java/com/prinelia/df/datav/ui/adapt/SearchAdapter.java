/*
 * Fills each ship search result row with the ship's transport number and its fleet name.
 */
package com.prinelia.df.datav.ui.adapt;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAdapter extends BaseQuickAdapter<HomePageInfoBean.DatasBean, BaseViewHolder> {

    public SearchAdapter(List<HomePageInfoBean.DatasBean> data) {
        super(R.layout.item_search_ship, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HomePageInfoBean.DatasBean datasBean) {
        ConstraintLayout constraintLayout = baseViewHolder.getViewOrNull(R.id.cl_ship_search);
        TextView tvShapeName = baseViewHolder.getView(R.id.tv_ship_name);
        TextView tvFleetName = baseViewHolder.getView(R.id.tv_team_name);
        // The transport number is set exactly as returned, with no null substitution, unlike the
        // fleet name below.
        tvShapeName.setText(datasBean.getTransportNumber());
        // A null fleet name becomes empty text. Otherwise String.valueOf turns whatever type the
        // bean returns into text.
        tvFleetName.setText(datasBean.getFleetName() == null ? "" : String.valueOf(datasBean.getFleetName()));
    }
}
