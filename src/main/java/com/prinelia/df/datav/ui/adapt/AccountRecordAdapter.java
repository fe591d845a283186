/*
 * Binds one account-ledger row per AccountRecordBean: the formatted time, a type label chosen from
 * the numeric type, and the signed amount.
 */
package com.prinelia.df.datav.ui.adapt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.AccountRecordBean;
import com.prinelia.df.datav.model.util.DateUtils;

import java.util.List;

public class AccountRecordAdapter extends BaseQuickAdapter<AccountRecordBean, BaseViewHolder> {

    public AccountRecordAdapter(@Nullable List<AccountRecordBean> data) {
        super(R.layout.item_account_record, data);
    }

    /**
     * 资金账户明细
     * 1充值，2提现，3入账，4支付，5调账收入，6调账支出，其余为未知
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountRecordBean item) {
        // The switch unboxes this value, so a null type throws; values outside 1–6 keep the
        // default label.
        Integer type = item.getType();
        String typeName = "未知";
        switch (type) {
            case 1:
                typeName = "充值";
                break;
            case 2:
                typeName = "提现";
                break;
            case 3:
                typeName = "入账";
                break;
            case 4:
                typeName = "支付";
                break;
            case 5:
                typeName = "调账收入";
                break;
            case 6:
                typeName = "调账支出";
                break;
        }

        String money = item.getAmount();
        helper.setText(R.id.tvTime, DateUtils.formatWithPattern(item.getTime(), "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.tvType, typeName);
        // An amount containing a minus sign is shown as given, in the dark color. Any other amount
        // gains a plus sign and the top-up color, so "12.50" shows as "+12.50".
        helper.setText(R.id.tvMoney, money.contains("-") ? money : ("+" + money));
        helper.setTextColor(R.id.tvMoney, getContext().getResources().getColor(money.contains("-") ? R.color.black_13 : R.color.colorTopUp));
        // The right arrow shows only on rows of type 1 or type 4.
        helper.setGone(R.id.ivRight, type != 1 && type != 4);
    }
}
