/*
 * Lists coin price packages and highlights the one at selectedIndex while giving the others a gray
 * outline. Calling setSelectedIndex rebinds every row, so only one row is highlighted at a time.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.VipPriceBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 金币价格的Adapt
 */
public class VipPriceAdapt extends BaseQuickAdapter<VipPriceBean.DatasBean, BaseViewHolder> {

    /**
     * This is a position in the adapter's data, and it starts on the first package.
     */
    public int selectedIndex = 0;

    /**
     * The context argument is not stored or used. The row layout is fixed.
     */
    public VipPriceAdapt(Context context,@Nullable List<VipPriceBean.DatasBean> data) {
        super(R.layout.item_vip_price, data);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, VipPriceBean.DatasBean item) {
        LinearLayout ll_price=helper.getView(R.id.ll_price);
        TextView tv_price=helper.getView(R.id.tv_price);
        TextView tv_golden=helper.getView(R.id.tv_golden);
        // The price is divided by 100.0 and shown as a double, so 1990 shows as "19.9" and 100
        // shows as "1.0".
        tv_price.setText(item.getPrice()/100.0+"");
        tv_golden.setText(item.getCount()+"金币");
        if (getItemPosition(item)==selectedIndex){
            ll_price.setBackgroundResource(R.drawable.shape_select_golden);
            }else{
            ll_price.setBackgroundResource(R.drawable.shape_gray_line);
        }
    }

    /**
     * A full refresh is needed so the previously selected row also loses its highlight.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }
}
