/*
 * Shows a set of months, highlights the selected one and reports taps to a listener as a 1-based
 * month. selectedPosition is 0-based and is shared by the constructor, convert, the click handlers
 * and resetSelection. Enabled months get a highlight and a click handler; disabled months only
 * turn grey.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MonthBean;
import com.prinelia.df.datav.model.util.ClickThrottle;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MonthAdapt extends BaseQuickAdapter<MonthBean, BaseViewHolder> {
    private OnMonthSelectListener selectListener;
    private int selectedPosition;
    private Context context;

    public MonthAdapt(Context context, @Nullable List<MonthBean> data, int currentMonth) {
        super(R.layout.item_month, data);
        this.context = context;
        // currentMonth is 1-based, so month 3 selects position 2.
        selectedPosition = currentMonth - 1;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MonthBean item) {
        // The layout position read at bind time is captured by the click handler below, which uses
        // it later instead of asking the holder again.
        int position = holder.getLayoutPosition();

        RelativeLayout rlMonth = holder.getView(R.id.rl_month);
        TextView tvMonthItem = holder.getView(R.id.tv_month_item);

        tvMonthItem.setText(item.getMonth() +" 月");
        if (item.isEnaBled()) {
            // Only the row at selectedPosition gets shape_login with white text; every other
            // enabled row gets shape_capture_null with black text.
            if (selectedPosition == position) {
                rlMonth.setBackground(context.getDrawable(R.drawable.shape_login));
                tvMonthItem.setTextColor(Color.parseColor("#ffffff"));

            } else {
                rlMonth.setBackground(context.getDrawable(R.drawable.shape_capture_null));
                tvMonthItem.setTextColor(Color.parseColor("#000000"));

            }

            //设置月份被选中时的监听事件
            rlMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeat taps are dropped before they can change the selection.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    // No notify call follows, so the highlight moves only when rows are bound
                    // again.
                    selectedPosition = position;
                    // selectListener has no null check, so setOnSelectListener must run before an
                    // enabled month is tapped; position 2 is reported as month 3.
                    selectListener.onMonthSelected(position + 1);

                }
            });
        } else {
            tvMonthItem.setTextColor(Color.parseColor("#bfbfbf"));

        }

    }

    /**
     * 定义一个回调接口
     */
    public interface OnMonthSelectListener{
        void onMonthSelected(int month);
    }

    public void setOnSelectListener(OnMonthSelectListener selectListener){
        this.selectListener = selectListener;
    }

    public void resetSelection(){
        // Sets the selection back to position 0, the first month; like a tap, it does not refresh
        // the rows.
        selectedPosition = 0;
    }
}
