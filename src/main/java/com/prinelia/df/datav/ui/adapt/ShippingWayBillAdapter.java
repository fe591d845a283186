/*
 * Binds waybill records to list rows whose layout the caller supplies, writing the number,
 * creation date, plate, stations, goods and a two-decimal unit price. convert then switches on the
 * string state to set the status badge through applyStatusStyle and the trajectory, confirm-pass
 * and settlement buttons through setActionButtonsVisible. Taps on those three buttons reach the
 * host through the child-click listener registered in the constructor.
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

public class ShippingWayBillAdapter extends BaseQuickAdapter<WayBillBean, BaseViewHolder> {

    public ShippingWayBillAdapter(int layoutResId, @Nullable List<WayBillBean> data) {
        super(layoutResId, data);
        this.addChildClickViewIds(
                R.id.tvLookTrajectory, R.id.tvSurePass, R.id.tvLookSettlement);
    }
    /**
     * Each flag goes to setGone, so true hides the button. State "30" passes (false, true, false),
     * which shows trajectory and settlement and hides confirm-pass.
     */
    public void setActionButtonsVisible(BaseViewHolder helper, boolean lookTrajectory, boolean surePass,boolean settlement){
        helper.setGone(R.id.tvLookTrajectory,lookTrajectory);
        helper.setGone(R.id.tvSurePass,surePass);
        helper.setGone(R.id.tvLookSettlement,settlement);

    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, WayBillBean item) {
        helper.setText(R.id.tvWayBillNo, "运单号:"+item.getRoadOrderNum());
        // createTime is passed straight to DateUtils.formatWithPattern with a slash-separated
        // year/month/day pattern.
        helper.setText(R.id.tvTime, DateUtils.formatWithPattern(item.getCreateTime(),"yyyy/MM/dd"));
        helper.setText(R.id.tvCarNo, item.getLpName());
        helper.setText(R.id.tvStartAddress, item.getFromStationName());
        helper.setText(R.id.tvEndAddress, item.getToStationName());
        helper.setText(R.id.tvGoods, item.getGoodsName());
        // The unit price is rounded to two decimals here.
        helper.setText(R.id.tvUnitPrice, DecimalUtils.formatDecimal(item.getOriginalSinglePrice(),2));

        TextView tvStatus = helper.getViewOrNull(R.id.tvStatus);
        String state = item.getState();
        // A switch on a String calls hashCode, so a null state throws NullPointerException.
        // Matching is on exact strings, so "03" matches no case.
        switch (state) {
//  委托运单状态（0待审核，1待确认，3待起航，5已撤销，10运输中，15初审中，17复审中，18复审不通过，20待验收，30已完成）
            case "0":
                // States "0", "1" and "5" hide all three buttons.
                applyStatusStyle(tvStatus, "待审核", "#FFF7CF", R.color.colorWaitAudit);
                setActionButtonsVisible(helper,true,true,true);
                break;
            case "1":
                applyStatusStyle(tvStatus, "待确认", "#FFF7CF", R.color.colorWaitAudit);
                setActionButtonsVisible(helper,true,true,true);
                break;
            // States "3", "10", "15", "17" and "18" show only the trajectory button.
            case "3":
                applyStatusStyle(tvStatus, "待起航", "#FFF7CF", R.color.colorWaitAudit);
                setActionButtonsVisible(helper,false,true,true);
                break;
            case "5":
                applyStatusStyle(tvStatus, "已撤销", "#EEF2F7", R.color.colorRevoke);
                setActionButtonsVisible(helper,true,true,true);
                break;
            case "10":
                applyStatusStyle(tvStatus, "运输中", "#E7F1FF", R.color.colorPayLoading);
                setActionButtonsVisible(helper,false,true,true);
                break;
            case "15":
                applyStatusStyle(tvStatus, "初审中", "#E7F1FF", R.color.colorPayLoading);
                setActionButtonsVisible(helper,false,true,true);
                break;
            case "17":
                applyStatusStyle(tvStatus, "复审中", "#E7F1FF", R.color.colorPayLoading);
                setActionButtonsVisible(helper,false,true,true);
                break;
            case "18":
                applyStatusStyle(tvStatus, "复审不通过", "#FFE7E9", R.color.colorAuditFail);
                setActionButtonsVisible(helper,false,true,true);
                break;
            // Shows trajectory and confirm-pass and hides the settlement button.
            case "20":
                applyStatusStyle(tvStatus, "待验收", "#FFF7CF", R.color.colorWaitAudit);
                setActionButtonsVisible(helper,false,false,true);
                break;
            case "30":
                applyStatusStyle(tvStatus, "已完成", "#DCFFF4", R.color.colorFinish);
                setActionButtonsVisible(helper,false,true,false);
                break;
            // Unlisted states leave the badge and buttons untouched, so a recycled row keeps what
            // its last binding set.
            default:
                break;
        }
    }

    /**
     * Applies the badge: sets the text, recolors the background drawable with PorterDuff SRC from
     * a #RRGGBB string, and reads the text color from a resource id through the adapter context.
     */
    public void applyStatusStyle(TextView textView, String content, String color, int textColor){
        textView.setText(content);
        textView.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC);
        textView.setTextColor(this.getContext().getResources().getColor(textColor));
    }
}
