/*
 * Renders settlement records as list rows. convert copies order, route, driver, plate and waybill
 * fields into text views, then switches on the numeric state to pick the status badge, the visible
 * action buttons and the two amounts to show. The switch only assigns the local totalAmount and
 * paidAmount strings; both are formatted and written once after it, so every state ends in the
 * same output lines. setActionButtonsVisible and applyStatusStyle are the shared helpers each case
 * calls, and the six registered button ids let the host screen receive taps through the adapter's
 * child-click listener.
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

public class ShippingSettlementAdapter extends BaseQuickAdapter<SettlementBean,BaseViewHolder> {
    public ShippingSettlementAdapter(@Nullable List<SettlementBean> data) {
        super(R.layout.item_shipping_settlement,data);
        // tvPayFailHint is toggled by setActionButtonsVisible but is not registered here, so taps
        // on it do not reach the child-click listener.
        this.addChildClickViewIds(R.id.tvPayment, R.id.tvAdjustWayPrice, R.id.tvSubmit, R.id.tvUndo, R.id.tvAgainSubmit, R.id.tvWaterSingle);
    }

    /**
     * Every flag goes to BaseViewHolder.setGone, where true means hidden: a call ending in (...,
     * false, true, true) shows the payment button and hides the last two. The cases in convert
     * therefore pass false only for the buttons a state offers.
     */
    public void setActionButtonsVisible(BaseViewHolder helper, boolean adjustWayPrice, boolean submit, boolean undo, boolean againSubmit, boolean payment, boolean waterSingle, boolean payFailHint) {
        helper.setGone(R.id.tvAdjustWayPrice, adjustWayPrice);   //运价调整
        helper.setGone(R.id.tvSubmit, submit);   //提交对账
        helper.setGone(R.id.tvUndo, undo);    //申请撤销
        helper.setGone(R.id.tvAgainSubmit, againSubmit); //重新提交
        helper.setGone(R.id.tvPayment, payment);     //立即支付
        helper.setGone(R.id.tvWaterSingle, waterSingle);   //流水回填
        helper.setGone(R.id.tvPayFailHint, payFailHint);      //支付失败提示
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettlementBean item) {
        helper.setText(R.id.tvOrderNo, item.getPayOrderNum());
        helper.setText(R.id.tvStart, item.getLoadStation());
        helper.setText(R.id.tvEnd, item.getUnloadStation());
        helper.setText(R.id.tvShippingName, item.getDriverName());
        helper.setText(R.id.tvCarNo, item.getLpNumber());  //车牌号
        helper.setText(R.id.tvWayBillNo, item.getRoadOrderNum());  //运单号
        helper.setText(R.id.tvContactPeople, item.getCarrierName());
        //处理所有的金额
        String originalTotalAmount = item.getOriginalTotalAmount();
        // totalAmount feeds tvSettlementMoney and paidAmount feeds tvAdjustMoney; the switch below
        // may overwrite either, and replenish_amount is read only by state 9.
        String totalAmount = item.getTotalAmount();
        String paidAmount = item.getPaidAmount();
        String replenish_amount = item.getReplenishAmount(); //补款金额
        TextView tvStatus = helper.getViewOrNull(R.id.tvStatus);
        //            0待支付1已支付2支付中3支付失败4分期支付中5分期支付已完成6待提交7待审核8审核拒绝9补款进行中
        switch (item.getState()) {
            // State 0 offers only the payment button, and the adjust row repeats the original
            // total under the original-amount title.
            case 0:
                setActionButtonsVisible(helper, true, true, true, true, false, true, true);
                applyStatusStyle(tvStatus, "待支付", "#FFF7CF", R.color.colorWaitAudit);
                helper.setText(R.id.tvAdjustMoneyTitle, "原始结算金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                paidAmount = originalTotalAmount;
                break;
            // States 1 to 3 hide both adjust views, so clearing paidAmount only blanks a hidden
            // field. Their buttons differ: 1 shows only tvWaterSingle, 2 shows none, and 3 shows
            // only the payment-failure hint.
            case 1:
                setActionButtonsVisible(helper, true, true, true, true, true, false, true);
                applyStatusStyle(tvStatus, "已支付", "#DCFFF4", R.color.colorFinish);
                paidAmount = "";
                helper.setGone(R.id.tvAdjustMoneyTitle, true);
                helper.setGone(R.id.tvAdjustMoney, true);
                break;
            case 2:
                setActionButtonsVisible(helper, true, true, true, true, true, true, true);
                applyStatusStyle(tvStatus, "支付中", "#FFF7CF", R.color.colorWaitAudit);
                paidAmount = "";
                helper.setGone(R.id.tvAdjustMoneyTitle, true);
                helper.setGone(R.id.tvAdjustMoney, true);
                break;
            case 3:
                setActionButtonsVisible(helper, true, true, true, true, true, true, false);
                applyStatusStyle(tvStatus, "支付失败", "#FFE7E9", R.color.colorAuditFail);
                paidAmount = "";
                helper.setGone(R.id.tvAdjustMoneyTitle, true);
                helper.setGone(R.id.tvAdjustMoney, true);
                break;
            case 4:
                setActionButtonsVisible(helper, true, true, true, true, true, true, true);
                applyStatusStyle(tvStatus, "分期支付中", "#E7F1FF", R.color.colorPayLoading);
                // Instalment states show the original total in tvSettlementMoney and keep the raw
                // paid amount. They also show both adjust views.
                totalAmount = originalTotalAmount;
                helper.setText(R.id.tvAdjustMoneyTitle, "已结算金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                break;
            case 5:
                setActionButtonsVisible(helper, true, true, true, true, true, true, true);
                applyStatusStyle(tvStatus, "分期支付已完成", "#DCFFF4", R.color.colorFinish);
                //分期支付时固定的显示  原始结算金额
                totalAmount = originalTotalAmount;
                helper.setText(R.id.tvAdjustMoneyTitle, "已结算金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                break;
            // paidAmount must copy totalAmount before totalAmount is replaced by the original
            // total at the end of this case. With total "950" and original "1000", the settlement
            // line shows 1000 and the adjust line shows 950. Only the rate-adjust and submit
            // buttons are visible.
            case 6:
                setActionButtonsVisible(helper, false, false, true, true, true, true, true);
                applyStatusStyle(tvStatus, "待提交", "#FFF7CF", R.color.colorWaitAudit);
                //没有调整后金额时显示“--”
                paidAmount = totalAmount;
                if (TextUtils.isEmpty(paidAmount)) {
                    paidAmount = "--";
                }
                helper.setText(R.id.tvAdjustMoneyTitle, "调整后金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                totalAmount = originalTotalAmount;
                break;
            // Same amount swap as state 6 but without the "--" fallback; only the undo button is
            // shown.
            case 7:
                setActionButtonsVisible(helper, true, true, false, true, true, true, true);
                applyStatusStyle(tvStatus, "待审核", "#FFF7CF", R.color.colorWaitAudit);
                paidAmount = totalAmount;
                helper.setText(R.id.tvAdjustMoneyTitle, "调整后金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                totalAmount = originalTotalAmount;
                break;
            // After a rejected review, only the rate-adjust and resubmit buttons are shown.
            case 8:
                setActionButtonsVisible(helper, false, true, true, false, true, true, true);
                applyStatusStyle(tvStatus, "审核拒绝", "#FFE7E9", R.color.colorAuditFail);
                paidAmount = totalAmount;
                helper.setText(R.id.tvAdjustMoneyTitle, "调整后金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                totalAmount = originalTotalAmount;
                break;
            // The adjust row carries the top-up amount instead of a paid figure, while the
            // settlement line shows the original total.
            case 9:
                setActionButtonsVisible(helper, true, true, true, true, true, true, true);
                applyStatusStyle(tvStatus, "补款进行中", "#E7F1FF", R.color.colorPayLoading);
                paidAmount = replenish_amount;
                helper.setText(R.id.tvAdjustMoneyTitle, "补款金额(元)：");
                helper.setGone(R.id.tvAdjustMoneyTitle, false);
                helper.setGone(R.id.tvAdjustMoney, false);
                totalAmount = originalTotalAmount;
                break;
            // Unlisted states format empty strings for both amounts. The buttons, badge and adjust
            // views are not touched, so a recycled row keeps what its previous binding set.
            default:
                totalAmount = "";
                paidAmount = "";
                break;
        }
        // Both strings go through DecimalUtils.formatDecimal with two decimal places and get a
        // yuan-sign prefix, whatever the state chose, including an empty string or "--".
        helper.setText(R.id.tvSettlementMoney, "￥" + DecimalUtils.formatDecimal(totalAmount, 2));
        helper.setText(R.id.tvAdjustMoney, "￥" + DecimalUtils.formatDecimal(paidAmount, 2));
        // The whole button bar is hidden for states 4, 5 and 9, the same states whose case passes
        // true for every single button.
        helper.setGone(R.id.llOptionBtn, item.getState() == 4 || item.getState()==5 || item.getState() == 9
        );
    }

    /**
     * 设置状态样式
     */
    public void applyStatusStyle(TextView textView, String content, String color, int textColor) {
        textView.setText(content);
        // The background drawable is recolored in place with PorterDuff.Mode.SRC, so its drawn
        // pixels take the given hex color. Color.parseColor accepts #RRGGBB or #AARRGGBB and
        // throws IllegalArgumentException for other strings.
        textView.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC);
        // textColor is a color resource id, not a color value, and is resolved through the
        // adapter's context.
        textView.setTextColor(this.getContext().getResources().getColor(textColor));
    }
}
