/*
 * Binds settlement rows: order, route, driver, vehicle, waybill and carrier, then two amounts and
 * a status badge chosen by state. For each state, setButtonsGone fixes which of six buttons and
 * the pay-fail hint are hidden. The state also decides which of the original and adjusted totals
 * goes into the settlement field and which into the adjusted-money field. After the switch, both
 * amounts are formatted to two decimals and prefixed with the yuan sign. Taps on the registered
 * child ids go to whoever sets the base adapter's child click listener.
 */
package com.prinelia.df.datav.ui.adapt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.model.util.DecimalUtils;

import java.util.List;

public class TrucksSettlementAdapter extends BaseQuickAdapter<SettlementBean, BaseViewHolder> {

    public TrucksSettlementAdapter(@Nullable List<SettlementBean> data) {
        super(R.layout.item_trucks_settlement, data);
        addChildClickViewIds(
                R.id.tvPayment,
                R.id.tvAdjustWayPrice,
                R.id.tvSubmit,
                R.id.tvUndo,
                R.id.tvAgainSubmit,
                R.id.tvWaterSingle);
    }

    /**
     * The flags are positional and true hides the view. The order is: adjust price, submit, undo,
     * resubmit, payment, tvWaterSingle, pay-fail hint. This differs from the order the constructor
     * registers the click ids in.
     */
    public void setButtonsGone(BaseViewHolder holder,
                           boolean adjustWayPriceGone,
                           boolean submitGone,
                           boolean undoGone,
                           boolean againSubmitGone,
                           boolean paymentGone,
                           boolean waterSingleGone,
                           boolean payFailHintGone) {
        holder.setGone(R.id.tvAdjustWayPrice, adjustWayPriceGone);
        holder.setGone(R.id.tvSubmit, submitGone);
        holder.setGone(R.id.tvUndo, undoGone);
        holder.setGone(R.id.tvAgainSubmit, againSubmitGone);
        holder.setGone(R.id.tvPayment, paymentGone);
        holder.setGone(R.id.tvWaterSingle, waterSingleGone);
        holder.setGone(R.id.tvPayFailHint, payFailHintGone);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettlementBean item) {
        helper.setText(R.id.tvOrderNo, item.getPayOrderNum());
        helper.setText(R.id.tvStart, item.getLoadStation());
        helper.setText(R.id.tvEnd, item.getUnloadStation());
        helper.setText(R.id.tvDriverName, item.getDriverName());
        helper.setText(R.id.tvCarNo, item.getLpNumber());
        helper.setText(R.id.tvWayBillNo, item.getRoadOrderNum());
        helper.setText(R.id.tvContactPeople, item.getCarrierName());
        // settleNumber is shown as the settlement money, amount as the adjusted money
        String settleNumber = "";
        String amount = "";
        String originalTotalAmount = item.getOriginalTotalAmount();
        // The adjusted total comes from getTotalAmount, and the original total from
        // getOriginalTotalAmount.
        String adjustTotalAmount = item.getTotalAmount();

        // The layout must contain tvStatus, because every setStatusBadge call below dereferences
        // it.
        TextView tvStatus = helper.getViewOrNull(R.id.tvStatus);
        // States 1 (paid), 2 (paying) and 3 (payment failed) hide the adjustment row and show the
        // adjusted total as the settlement money. State 1 leaves only tvWaterSingle visible, 2
        // hides everything, and 3 shows only the pay-fail hint. Any state not listed matches no
        // case. Both amounts then stay empty strings, and no visibility or badge is changed.
        switch (item.getState()) {
            case 1:
                settleNumber = adjustTotalAmount;
                setButtonsGone(helper, true, true, true, true, true, false, true);
                setStatusBadge(tvStatus, "已支付", "#DCFFF4", R.color.colorFinish);
                helper.setGone(R.id.tvAdjustMoneyTitle, true);
                helper.setGone(R.id.tvAdjustMoney, true);
                break;
            case 2:
                settleNumber = adjustTotalAmount;
                setButtonsGone(helper, true, true, true, true, true, true, true);
                setStatusBadge(tvStatus, "支付中", "#FFF7CF", R.color.colorWaitAudit);
                helper.setGone(R.id.tvAdjustMoneyTitle, true);
                helper.setGone(R.id.tvAdjustMoney, true);
                break;
            case 3:
                settleNumber = adjustTotalAmount;
                setButtonsGone(helper, true, true, true, true, true, true, false);
                setStatusBadge(tvStatus, "支付失败", "#FFE7E9", R.color.colorAuditFail);
                helper.setGone(R.id.tvAdjustMoneyTitle, true);
                helper.setGone(R.id.tvAdjustMoney, true);
                break;
            // States 6, 7 and 8 show the original total as the settlement money and the adjusted
            // total in the adjustment row. 6 (to submit) shows adjust price and submit, 7 (under
            // review) shows undo, and 8 (rejected) shows adjust price and resubmit.
            case 6:
                settleNumber = originalTotalAmount;
                amount = adjustTotalAmount;
                setButtonsGone(helper, false, false, true, true, true, true, true);
                setStatusBadge(tvStatus, "待提交", "#FFF7CF", R.color.colorWaitAudit);
                // Only state 6 replaces an empty adjusted total with "--". In states 7 and 8 an
                // empty value is passed on unchanged.
                if (TextUtils.isEmpty(adjustTotalAmount)) {
                    amount = "--";
                }
                helper.setText(R.id.tvAdjustMoneyTitle, "调整后金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                break;
            case 7:
                settleNumber = originalTotalAmount;
                amount = adjustTotalAmount;
                setButtonsGone(helper, true, true, false, true, true, true, true);
                setStatusBadge(tvStatus, "待审核", "#FFF7CF", R.color.colorWaitAudit);
                helper.setText(R.id.tvAdjustMoneyTitle, "调整后金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                break;
            case 8:
                settleNumber = originalTotalAmount;
                amount = adjustTotalAmount;
                setButtonsGone(helper, false, true, true, false, true, true, true);
                setStatusBadge(tvStatus, "审核拒绝", "#FFE7E9", R.color.colorAuditFail);
                helper.setText(R.id.tvAdjustMoneyTitle, "调整后金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                break;
            // State 0 (to pay) reverses the pairing. The adjustment row is relabelled as the
            // original settlement amount and holds originalTotalAmount, while the settlement field
            // holds the adjusted total. Only the payment button stays visible.
            case 0:
                setButtonsGone(helper, true, true, true, true, false, true, true);

                setStatusBadge(tvStatus, "待支付", "#FFF7CF", R.color.colorWaitAudit);
                helper.setText(R.id.tvAdjustMoneyTitle, "原始结算金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                amount = originalTotalAmount;
                settleNumber = adjustTotalAmount;
                break;
            default:
                break;
        }
        // Both values go through DecimalUtils.formatDecimal as they are. This includes "--" from
        // state 6 and the empty strings left by the default branch.
        helper.setText(R.id.tvSettlementMoney, "￥" + DecimalUtils.formatDecimal(settleNumber, 2));
        helper.setText(R.id.tvAdjustMoney, "￥" + DecimalUtils.formatDecimal(amount, 2));
    }

    /**
     * Six-digit colours such as "#FFF7CF" are parsed by Color.parseColor with full alpha. The
     * badge's background drawable must not be null.
     */
    public void setStatusBadge(TextView tv, String text, String color, int text_color) {
        tv.setText(text);
        tv.getBackground().setColorFilter(
                Color.parseColor(color), PorterDuff.Mode.SRC);
        tv.setTextColor(getContext().getResources().getColor(text_color));
    }
}
