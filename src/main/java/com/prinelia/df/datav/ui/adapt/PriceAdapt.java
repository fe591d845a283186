/*
 * Binds freight price history rows showing the goods name, the start and end areas and the carrier
 * price, with row backgrounds that alternate for a striped look.
 */
package com.prinelia.df.datav.ui.adapt;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HistoryBean;
import com.prinelia.df.datav.model.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PriceAdapt extends BaseQuickAdapter<HistoryBean.DatasBean, BaseViewHolder> {

    /**
     * One formatter serves the whole adapter and is reused for every row. Its pattern always gives
     * two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");

    public PriceAdapt(@Nullable List<HistoryBean.DatasBean> data) {
        super(R.layout.item_rc_price, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, HistoryBean.DatasBean datasBean) {

        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_price);
        TextView textView = baseViewHolder.getView(R.id.item_price_name);
        TextView textView1 = baseViewHolder.getView(R.id.item_price_from);
        TextView textView2 = baseViewHolder.getView(R.id.item_price_to);
        TextView textView3 = baseViewHolder.getView(R.id.item_price_price);

        // Even positions (0, 2, 4 and so on) get shape_ll_price and odd ones get shape_ll_price_2.
        // Both branches set a background, so reused rows are restyled.
        if (baseViewHolder.getPosition() % 2 == 0) {
            linearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_ll_price));
        } else {
            linearLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_ll_price_2));
        }
        // Null or empty names are shown as an empty string rather than passed through.
        textView.setText(!StringUtils.isEmpty(datasBean.getGoodsName()) ? datasBean.getGoodsName() : "");
        textView1.setText(!StringUtils.isEmpty(datasBean.getStartAreaName()) ? datasBean.getStartAreaName() : "");
        textView2.setText(!StringUtils.isEmpty(datasBean.getEndAreaName()) ? datasBean.getEndAreaName() : "");
        // The price is turned into text by appending it to an empty string before the emptiness
        // check, then formatted with two decimals.
        textView3.setText(!StringUtils.isEmpty(datasBean.getCarrierPrice() + "") ? format.format(datasBean.getCarrierPrice()) + "" : "");
    }
}
