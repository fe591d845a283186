/*
 * Binds waybill rows: number, date, vehicle, route, goods, unit price with its unit, and a status
 * badge plus three action buttons chosen by the waybill's string state. The unit price shown is
 * the original single price rounded to two places. setButtonsGone applies the per-state button
 * visibility. Taps on the three registered button ids reach the owning screen through the base
 * adapter's child click listener.
 */
package com.prinelia.df.datav.ui.adapt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.WayBillBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;

import java.util.List;

public class TrucksWayBillAdapter extends BaseQuickAdapter<WayBillBean, BaseViewHolder> {

    public TrucksWayBillAdapter(int layoutResId, @Nullable List<WayBillBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tvLookTrajectory, R.id.tvSurePass, R.id.tvLookSettlement);
    }

    /**
     * The three flags are positional, in the order trajectory, confirm pass, settlement; true hides
     * the button.
     */
    public void setButtonsGone(BaseViewHolder holder,
                           boolean lookTrajectoryGone,
                           boolean surePassGone,
                           boolean lookSettlementGone) {
        holder.setGone(R.id.tvLookTrajectory, lookTrajectoryGone);
        holder.setGone(R.id.tvSurePass, surePassGone);
        holder.setGone(R.id.tvLookSettlement, lookSettlementGone);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WayBillBean item) {
        helper.setText(R.id.tvWayBillNo, "运单号:" + item.getRoadOrderNum());
        // createTime is passed to DateUtils as it is, and only the date part is shown.
        helper.setText(R.id.tvTime, DateUtils.formatWithPattern(item.getCreateTime(), "yyyy/MM/dd"));
        helper.setText(R.id.tvCarNo, item.getLpName());
        helper.setText(R.id.tvStartAddress, item.getFromStationName());
        helper.setText(R.id.tvEndAddress, item.getToStationName());
        helper.setText(R.id.tvGoods, item.getGoodsName());
        String originalSinglePrice = item.getOriginalSinglePrice();
        // No adjustment is applied, so the price shown is always the original single price.
        String singlePrice = originalSinglePrice;
        helper.setText(R.id.tvUnitPrice, DecimalUtils.formatDecimal(singlePrice, 2));
        // settleType must not be null, since equals is called on it. "0" gives per ton, and any
        // other value gives per truck.
        helper.setText(R.id.tvUnit, item.getSettleType().equals("0") ? "元/吨" : "元/车");
        // The layout must contain tvStatus, because setStatusBadge dereferences it in every listed
        // case.
        TextView tvStatus = helper.getViewOrNull(R.id.tvStatus);
        // Only "0" and "5" hide the trajectory button. "20" is the only state that shows confirm
        // pass, and "30" the only one that shows settlement.
        switch (item.getState()) {
            case "0":
                setStatusBadge(tvStatus, "待审核", "#FFF7CF", R.color.colorWaitAudit);
                setButtonsGone(helper, true, true, true);
                break;
            case "3":
                setStatusBadge(tvStatus, "待发车", "#FFF7CF", R.color.colorWaitAudit);
                setButtonsGone(helper, false, true, true);
                break;
            case "5":
                setStatusBadge(tvStatus, "已撤销", "#EEF2F7", R.color.colorRevoke);
                setButtonsGone(helper, true, true, true);
                break;
            case "10":
                setStatusBadge(tvStatus, "运输中", "#E7F1FF", R.color.colorPayLoading);
                setButtonsGone(helper, false, true, true);
                break;
            case "15":
                setStatusBadge(tvStatus, "初审中", "#E7F1FF", R.color.colorPayLoading);
                setButtonsGone(helper, false, true, true);
                break;
            case "17":
                setStatusBadge(tvStatus, "复审中", "#E7F1FF", R.color.colorPayLoading);
                setButtonsGone(helper, false, true, true);
                break;
            case "18":
                setStatusBadge(tvStatus, "复审不通过", "#FFE7E9", R.color.colorAuditFail);
                setButtonsGone(helper, false, true, true);
                break;
            case "20":
                setStatusBadge(tvStatus, "待验收", "#FFF7CF", R.color.colorWaitAudit);
                setButtonsGone(helper, false, false, true);
                break;
            case "30":
                setStatusBadge(tvStatus, "已完成", "#DCFFF4", R.color.colorFinish);
                setButtonsGone(helper, false, true, false);
                break;
        }
    }

    /**
     * Colour strings here are six-digit, so Color.parseColor gives them full alpha. text_color is
     * a resource id that is resolved through the adapter's context.
     */
    public void setStatusBadge(TextView tv, String text, String color, int text_color) {
        tv.setText(text);
        tv.getBackground().setColorFilter(
                Color.parseColor(color), PorterDuff.Mode.SRC);
        tv.setTextColor(getContext().getResources().getColor(text_color));
    }
}
