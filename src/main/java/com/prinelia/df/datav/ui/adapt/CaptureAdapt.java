/*
 * Binds the horizontal date strip of the capture calendar: the day number, the month in Chinese
 * numerals, a dot when the day has data, and a highlight. The highlight follows the static
 * todayPosition, which each bind updates. A today item claims its position, and a non-today item
 * binding at that position releases it with the -5 sentinel. Taps are throttled and reported to
 * DateSelectListener as the day and date strings, then the bound position.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarListBean;
import com.prinelia.df.datav.model.util.ClickThrottle;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CaptureAdapt extends BaseQuickAdapter<CalendarListBean.DatasBean, BaseViewHolder> {
    private Context context;
    private DateSelectListener dateListener;
    /**
     * Static, so it is shared by every instance of this adapter; -5 matches no layout position.
     */
    public static int todayPosition = -5;

    public interface DateSelectListener {
        void onDateSelected(String day, String date);

        void onPositionSelected(int position);
    }

    public void setDateListener(DateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    public CaptureAdapt(Context context, @Nullable List<CalendarListBean.DatasBean> data) {
        super(R.layout.item_capture_bottom_date, data);
        this.context = context;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, CalendarListBean.DatasBean item) {

        // Captured at bind time, so the click listener reports this value even if the row moves
        // later without a rebind.
        int position = helper.getLayoutPosition();

        if (item.isToday()) {
            todayPosition = position;
        } else if (todayPosition == position) {
            todayPosition = -5;
        }
        ImageView ivHave = (ImageView) helper.getView(R.id.iv_have);
        RelativeLayout rel = (RelativeLayout) helper.getView(R.id.rl_capture_item);
        TextView tvDay = (TextView) helper.getView(R.id.tv_day);
        TextView tvMonth = (TextView) helper.getView(R.id.tv_month);

        tvDay.setText("" + item.getDate());
        // getMonth must be a decimal string. "3" gives "三月", and any value outside 1–12 gives just
        // "月".
        if (item != null && item.getMonth() != null) {
            tvMonth.setText(toChineseMonth(Integer.parseInt(item.getMonth())) + "月");
        }

        // A new listener on every bind replaces the old one, so each row reports its latest item.
        // dateListener must be set before the first tap, because it is not checked for null.
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                dateListener.onDateSelected(item.getDay(), item.getDate() + "");//获取日期
                dateListener.onPositionSelected(position);//获取位置
            }
        });
        // Compared after the update above, so the today item is highlighted on its own bind.
        if (todayPosition == position) {
            rel.setBackground(context.getDrawable(R.drawable.shape_capture_icon_big));
            tvDay.setTextColor(Color.parseColor("#ffffff"));
            tvMonth.setTextColor(Color.parseColor("#ffffff"));
        } else {
            rel.setBackground(context.getDrawable(R.drawable.shape_capture_null));
            tvDay.setTextColor(Color.parseColor("#000000"));
            tvMonth.setTextColor(Color.parseColor("#000000"));
        }
        // Only 0 hides the dot and only 1 shows it; other values leave the visibility unchanged.
        if (item.getHaveData() == 0) {
            ivHave.setVisibility(View.GONE);
        } else if (item.getHaveData() == 1) {
            ivHave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps 1–12 to Chinese numerals; any other value yields an empty string.
     */
    private String toChineseMonth(int month) {
        switch (month) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            case 11:
                return "十一";
            case 12:
                return "十二";
            default:
                return "";
        }
    }

}
