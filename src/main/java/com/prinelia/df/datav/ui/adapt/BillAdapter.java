/*
 * Binds one coin-ledger entry: the time, the title, a signed count whose sign and color depend on
 * the target code, and optional settlement-number and bonus lines. The settlement line and the
 * hint's constraint are first set from whether a pay order number exists. The switch on target may
 * then override their visibility and text.
 */
package com.prinelia.df.datav.ui.adapt;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BillBean;
import com.prinelia.df.datav.model.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BillAdapter extends BaseQuickAdapter<BillBean.DatasBean, BaseViewHolder> {

    public BillAdapter(@Nullable List<BillBean.DatasBean> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BillBean.DatasBean item) {
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvContentHint = (TextView) helper.getView(R.id.tv_content_hint);
        // The switch below hides this line again for targets 10, 20, 30 and 40 and rewrites it for
        // 50, so this result stands only for other targets.
        if (item.getPayOrderNum() != null && !TextUtils.isEmpty(item.getPayOrderNum())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText("结算单号" + item.getPayOrderNum());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // Rebuilt on every bind, so the hint sits under the settlement line when there is one and
        // under the title otherwise, aligned to the parent's right edge.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.topToBottom = item.getPayOrderNum() != null && !TextUtils.isEmpty(item.getPayOrderNum()) ? R.id.tv_content : R.id.tv_title;
        layoutParams.rightToRight = R.id.cl_parent;

        tvContentHint.setLayoutParams(layoutParams);

        // createTime must parse as a long; a null or non-numeric value throws.
        tvTime.setText(DateUtils.formatDateMinute(Long.parseLong(item.getCreateTime())));

        //标题
        tvTitle.setText(item.getDes());
        // Targets 10, 30 and 40 are credits shown in gold, with a bonus hint when givingCredits is
        // set. Target 20 is a debit in dark text. Target 50 is a debit that shows the settlement
        // number and the description, with the hint shown when discount is set. Other targets
        // leave the count text and color as set by an earlier bind of this view.
        switch (item.getTarget()) {
            case 10:
            case 30:
                tvNum.setTextColor(Color.parseColor("#FFCA963B"));
                tvNum.setText("+" + item.getCount());
                tvContent.setVisibility(View.GONE);
                tvContentHint.setVisibility(TextUtils.isEmpty(item.getGivingCredits()) ? View.GONE : View.VISIBLE);
                // The text is set even when the hint is hidden; for example, givingCredits "5"
                // reads "已额外赠送5金币".
                helper.setText(R.id.tv_content_hint, "已额外赠送" + item.getGivingCredits() + "金币");
                break;
            case 20:
                tvNum.setTextColor(Color.parseColor("#DE000000"));
                tvNum.setText("-" + item.getCount());
                tvContent.setVisibility(View.GONE);
                tvContentHint.setVisibility(View.GONE);
                break;
            case 40:
                tvNum.setTextColor(Color.parseColor("#FFCA963B"));
                tvNum.setText("+" + item.getCount());
                tvContent.setVisibility(View.GONE);
                tvContentHint.setVisibility(TextUtils.isEmpty(item.getGivingCredits()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_content_hint, "已额外赠送" + item.getGivingCredits() + "金币");
                break;
            case 50:
                tvNum.setTextColor(Color.parseColor("#DE000000"));
                tvNum.setText("-" + item.getCount());
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("结算单号：" + item.getPayOrderNum());
                tvContentHint.setVisibility(TextUtils.isEmpty(item.getDiscount()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_content_hint, item.getDescription());
                break;
        }
    }

}
