/*
 * Fills item_huopan rows of a BaseQuickAdapter list from HistoryBean.DatasBean items. The base
 * adapter calls convert with a possibly recycled view holder for each bound row. convert looks up
 * the row's text views and writes the goods name, tonnage, transport number, start and end times,
 * and start and end areas from the item. A missing tonnage or time gives blank text rather than
 * leaving a recycled row's old value.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HistoryBean;
import com.prinelia.df.datav.model.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HuoPanAdapter extends BaseQuickAdapter<HistoryBean.DatasBean, BaseViewHolder> {

    /**
     * The list may be null; it and the row layout are passed straight to the base adapter.
     */
    public HuoPanAdapter(@Nullable List<HistoryBean.DatasBean> data) {
        super(R.layout.item_huopan, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HistoryBean.DatasBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_huopan_name);
        TextView tv_split = (TextView) helper.getView(R.id.tv_split);
        TextView tv_total = (TextView) helper.getView(R.id.tv_huopan_total);
        TextView tv_transportNo = (TextView) helper.getView(R.id.tv_transportNumber);
        TextView tv_time_from = (TextView) helper.getView(R.id.tv_time_from);
        TextView tv_time_to = (TextView) helper.getView(R.id.tv_time_to);
        TextView tv_address_from = (TextView) helper.getView(R.id.tv_address_from);
        TextView tv_address_to = (TextView) helper.getView(R.id.tv_address_to);
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);

        tv_name.setText(item.getGoodsName());
        if (item.getLoadingTonnage() == null) {
            // INVISIBLE rather than GONE keeps the separator's space, so the row's layout does not
            // shift when tonnage is absent.
            tv_split.setVisibility(View.INVISIBLE);
            tv_total.setText("");
        } else {
            tv_split.setVisibility(View.VISIBLE);
            // The total is the tonnage followed by the 吨 unit, so a tonnage of 30 shows as "30吨".
            tv_total.setText(item.getLoadingTonnage() + "吨");
        }
        tv_transportNo.setText(item.getTransportNumber());
        // The stored time string must be numeric, because Long.valueOf throws
        // NumberFormatException otherwise; the resulting number is formatted by
        // DateUtils.formatDateTime.
        tv_time_from.setText(item.getStartTime() == null ? "" : DateUtils.formatDateTime(Long.valueOf(item.getStartTime())));
        tv_time_to.setText(item.getEndTime() == null ? "" : DateUtils.formatDateTime(Long.valueOf(item.getEndTime())));
        tv_address_from.setText(item.getStartAreaName());
        tv_address_to.setText(item.getEndAreaName());


    }
}
