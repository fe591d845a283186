/*
 * Binds cargo-order rows: ship and owner details, assigned tonnage, and camera, GPS and fleet
 * badges, then a status-dependent state style and set of action areas. The constructor registers
 * the detail, locus and pound-list areas as child click views, so taps on them reach whatever item
 * child click listener the owner sets. convert first hides all action areas and clears the waybill
 * number. The switch on orderStatus then reveals only what each status allows.
 */
package com.prinelia.df.datav.ui.adapt;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HuoPanOrderListBean;

import org.jetbrains.annotations.NotNull;

public class OrderAdapter extends BaseQuickAdapter<HuoPanOrderListBean.DatasBean,BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.item_order);
        addChildClickViewIds(R.id.cl_detail,R.id.cl_locus,R.id.cl_pound_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HuoPanOrderListBean.DatasBean item) {
        helper.setText(R.id.tv_ship_name,item.getShipName());
        helper.setText(R.id.tv_order_state,item.getStateStr());
        helper.setText(R.id.tv_owner_name,item.getShipownerName());
        helper.setText(R.id.tv_owner_mobile,item.getShipownerPhone());

        // Tonnage and its unit appear together. An empty or null value blanks the number and hides
        // the unit.
        if (!StringUtils.isEmpty(item.getAssignTonnage())){
            helper.setText(R.id.tv_tonnage,item.getAssignTonnage());
            helper.setGone(R.id.tv_unit,false);
        } else {
            helper.setText(R.id.tv_tonnage,"");
            helper.setGone(R.id.tv_unit,true);
        }

        // Only a camera status of exactly 1 shows the badge, and the GPS badge below follows the
        // same rule.
        if (1 == item.getCameraStatus()){
            helper.setGone(R.id.tv_ship_camera,false);
        } else {
            helper.setGone(R.id.tv_ship_camera,true);
        }

        if (1 == item.getGpsStatus()){
            helper.setGone(R.id.tv_ship_gps,false);
        } else {
            helper.setGone(R.id.tv_ship_gps,true);
        }

        // isFleet is compared as a string, so "1" shows the fleet badge and null or any other
        // value hides it.
        if ("1".equals(item.getIsFleet())){
            helper.setGone(R.id.iv_fleet,false);
        } else {
            helper.setGone(R.id.iv_fleet,true);
        }

        // These resets run before the switch because rows are recycled. Without them, a row could
        // keep action areas or a waybill number from another status. A status not listed in the
        // switch leaves everything hidden.
        helper.setGone(R.id.cl_detail,true);
        helper.setGone(R.id.cl_locus,true);
        helper.setGone(R.id.cl_pound_list,true);
        helper.setGone(R.id.ll_number,true);
        helper.setText(R.id.tv_number,"");

        switch (item.getOrderStatus()){
            case 1:
                helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_orange_light_4);
                helper.setTextColorRes(R.id.tv_order_state, R.color.color_FFF4A300);
                // Status 1 with an isAssign other than 1 replaces the server's state text with a
                // fixed label and offers only the detail area. An assigned order shows no action
                // at all.
                if (1 != item.getIsAssign()) {
                    helper.setText(R.id.tv_order_state,"待审核");
                    helper.setText(R.id.tv_detail,"接单详情");
                    helper.setGone(R.id.cl_detail,false);
                } else {
                    helper.setGone(R.id.cl_detail,true);
                }
                break;
            case 2:
                helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_blue_light_4);
                helper.setTextColorRes(R.id.tv_order_state, R.color.color_FF2584FD);
                helper.setGone(R.id.cl_detail,false);
                helper.setGone(R.id.ll_number,false);
                // The number row is shown even when the road order number is empty. In that case
                // it stays blank from the reset above.
                if (!StringUtils.isEmpty(item.getRoadOrderNum())){
                    helper.setText(R.id.tv_number,"运单编号："+item.getRoadOrderNum());
                }
                break;
            case 3:
                helper.setGone(R.id.cl_detail,false);
                helper.setGone(R.id.cl_pound_list,false);
                helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_orange_light_4);
                helper.setTextColorRes(R.id.tv_order_state, R.color.color_FFF4A300);
                helper.setGone(R.id.ll_number,false);
                if (!StringUtils.isEmpty(item.getRoadOrderNum())){
                    helper.setText(R.id.tv_number,"运单编号："+item.getRoadOrderNum());
                }
                break;
            case 4:
                helper.setGone(R.id.cl_detail,false);
                helper.setGone(R.id.cl_pound_list,false);
                helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_red_light_4);
                helper.setTextColorRes(R.id.tv_order_state, R.color.color_FFFE4E5B);
                helper.setGone(R.id.ll_number,false);
                if (!StringUtils.isEmpty(item.getRoadOrderNum())){
                    helper.setText(R.id.tv_number,"运单编号："+item.getRoadOrderNum());
                }
                break;
            // Status 5 offers the locus and pound-list areas but not detail. Statuses 3 and 4
            // instead offer detail and pound list.
            case 5:
                helper.setGone(R.id.cl_locus,false);
                helper.setGone(R.id.cl_pound_list,false);
                helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_green_light_4);
                helper.setTextColorRes(R.id.tv_order_state, R.color.color_FF00A16F);
                helper.setGone(R.id.ll_number,false);
                if (!StringUtils.isEmpty(item.getRoadOrderNum())){
                    helper.setText(R.id.tv_number,"运单编号："+item.getRoadOrderNum());
                }
                break;
            case 6:
                // Status 6 overrides the state text as status 1 does, and offers the same areas as
                // status 5.
                helper.setText(R.id.tv_order_state,"待结算");
                helper.setGone(R.id.cl_locus,false);
                helper.setGone(R.id.cl_pound_list,false);
                helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_orange_light_4);
                helper.setTextColorRes(R.id.tv_order_state, R.color.color_FFF4A300);
                helper.setGone(R.id.ll_number,false);
                if (!StringUtils.isEmpty(item.getRoadOrderNum())){
                    helper.setText(R.id.tv_number,"运单编号："+item.getRoadOrderNum());
                }
                break;
            case -1:
                // Status -1 only restyles the state label, so every action area stays hidden from
                // the reset.
                helper.setBackgroundResource(R.id.tv_order_state, R.drawable.shape_gray_4);
                helper.setTextColorRes(R.id.tv_order_state, R.color.color_FFF6F6F6);
                break;
        }
    }
}
