/*
 * Shows the user's own ships in item_my_ship rows and opens MyShipDetailActivity when a row is
 * tapped. The constructor registers the adapter as its own item click listener, so callers need
 * not wire clicks. Data arrives later through the base adapter, since the constructor takes none.
 * convert sets the camera, terminal, vehicle, transit and info-complete indicators, plus the ship
 * and fleet names.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;

import org.jetbrains.annotations.NotNull;

public class MyShipAdapter extends BaseQuickAdapter<MyShapeInfoBean.DatasBean, BaseViewHolder> implements OnItemClickListener {

    public MyShipAdapter() {
        super(R.layout.item_my_ship);
        setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

        // The detail screen receives the ship id as a string together with getType "my". The
        // message list sends the same pair for a non-fleet ship.
        Intent intent = new Intent(getContext(), MyShipDetailActivity.class);
        intent.putExtra("id", ""+getData().get(position).getId());
        intent.putExtra("getType", "my");
        getContext().startActivity(intent);


    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyShapeInfoBean.DatasBean item) {
        ImageView iv_light = helper.getView(R.id.iv_light);
        ImageView iv_gps = helper.getView(R.id.iv_gps);
        ImageView iv_cam = helper.getView(R.id.iv_cam);

          //1 :有 0 ： 没有
            if(item.getCameraStatus()!=null){
                // A null camera status shows light_close, the same icon as status 0.
                if(item.getCameraStatus()==1){
                    iv_cam.setImageResource(R.mipmap.ic_ship_monitor);
                }else if(item.getCameraStatus()==0){
                    iv_cam.setImageResource(R.mipmap.light_close);
                }
            }else {
                iv_cam.setImageResource(R.mipmap.light_close);
            }


            //终端状态:   0 内 1 外
            if(item.getTerminalStatus()!=null){
                // Terminal status 1 shows light, 0 shows light_nei, and null shows light_close.
                if(item.getTerminalStatus()==1){
                    iv_light.setImageResource(R.mipmap.light);
                }else if(item.getTerminalStatus()==0){
                    iv_light.setImageResource(R.mipmap.light_nei);
                }
            }else {
                iv_light.setImageResource(R.mipmap.light_close);
            }
        //GPS状态
        if(item.getVehicleStatus()!=null){
            // Codes 1 to 4 each map to their own icon. A null status shows light_close rather than
            // any of the four.
            if(item.getVehicleStatus()==1){
                iv_gps.setImageResource(R.mipmap.jizhan);
            }else if(item.getVehicleStatus()==2){
                iv_gps.setImageResource(R.mipmap.jizhan_close);
            }else if(item.getVehicleStatus()==3){
                iv_gps.setImageResource(R.mipmap.gps_close);
            }else if(item.getVehicleStatus()==4){
                iv_gps.setImageResource(R.mipmap.gps);
            }
        }else {
            iv_gps.setImageResource(R.mipmap.light_close);
        }
        if (item.getTransitSign() != null) {
            // Unlike the home list, this icon has only two states: "1" shows yunshuzhong, and
            // everything else, null included, shows weiyunshu.
            if (item.getTransitSign().equals("1")) {
                helper.setImageResource(R.id.iv_trans_status, R.mipmap.yunshuzhong);
            } else {
                helper.setImageResource(R.id.iv_trans_status, R.mipmap.weiyunshu);
            }
        } else {
            helper.setImageResource(R.id.iv_trans_status, R.mipmap.weiyunshu);
        }

        //船舶信息是否完善（0：未完善，1：已完善）
        if (item.getIsComple() != null && item.getIsComple().equals("1")) {
            // Null is tested first so equals is never called on it, and any value other than "1"
            // hides the badge.
            helper.setGone(R.id.iv_info_complete, false);
        } else {
            helper.setGone(R.id.iv_info_complete, true);
        }

        helper.setText( R.id.tv_shape_name,item.getTransportNumber());
        helper.setText( R.id.tv_shape_dui,item.getFleetName()==null?"暂无船队信息":item.getFleetName()+"");
        // The fleet label is hidden whenever TextUtils reports the name as null or empty. Only a
        // non-empty name leaves it visible.
        helper.setVisible(R.id.tv_shape_dui,!TextUtils.isEmpty(item.getFleetName()));
    }
}
