/*
 * Renders a list of checkable filter options, each a name plus a check mark, and restyles every
 * row from the bean's check flag each time the row is bound.
 */
package com.prinelia.df.datav.ui.adapt;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CheakedBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PopOrderAdapt extends BaseQuickAdapter<CheakedBean, BaseViewHolder> {

    public PopOrderAdapt(List<CheakedBean> data) {
        super(R.layout.item_rc_pop_filter, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull CheakedBean cheakedBean) {
        baseViewHolder.setText(R.id.item_pop_tv, cheakedBean.getName());
        TextView textView = baseViewHolder.getViewOrNull(R.id.item_pop_tv);
        ImageView ivChecked = baseViewHolder.getViewOrNull(R.id.iv_checked);
        // Both branches set the background, the text color, the check-mark visibility and the tag,
        // so a recycled row never keeps the look of the option it showed before.
        if (cheakedBean.isCheck()) {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_huowu_checked));
            textView.setTextColor(Color.parseColor("#1677FF"));
            ivChecked.setVisibility(View.VISIBLE);
            // The tag stores the state on the view itself: "2" when checked and "1" when not.
            textView.setTag("2");
        } else {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_huowu));
            textView.setTextColor(Color.parseColor("#000000"));
            ivChecked.setVisibility(View.GONE);
            textView.setTag("1");
        }
    }
}
