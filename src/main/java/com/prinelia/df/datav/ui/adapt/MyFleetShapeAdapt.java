/*
 * Shows each vessel of a fleet as an item_myfleet_shape card: its transport number, a type marker
 * and three status icons. The icons come from the camera, terminal and vehicle status fields. Each
 * status is an Integer, so it is checked for null before it is compared, which keeps unboxing from
 * throwing.
 */
package com.prinelia.df.datav.ui.adapt;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFleetShapeAdapt extends BaseQuickAdapter<HuoPanDetailBean.SingleBean, BaseViewHolder> {

    public MyFleetShapeAdapt(List<HuoPanDetailBean.SingleBean> datas){
        super(R.layout.item_myfleet_shape, datas);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HuoPanDetailBean.SingleBean item) {
        ConstraintLayout shipMy = helper.getViewOrNull(R.id.cl_ship_my);
        ImageView iv_type = helper.getView(R.id.iv_type);
        TextView tv_ship_name = helper.getView(R.id.tv_ship_name);
        ImageView iv_light = helper.getView(R.id.iv_light);
        ImageView iv_gps = helper.getView(R.id.iv_gps);
        ImageView iv_monitor = helper.getView(R.id.iv_monitor);

        // tugHead 1 gives dark text and a visible type icon. Any other value gives lighter text
        // and an invisible icon that still takes up its space.
        if (1 == item.getTugHead()){
            tv_ship_name.setTextColor(Color.parseColor("#de000000"));
            iv_type.setVisibility(View.VISIBLE);
        }else {
            tv_ship_name.setTextColor(Color.parseColor("#8a000000"));
            iv_type.setVisibility(View.INVISIBLE);
        }
        // A null transport number shows as empty text; any other value is shown through
        // String.valueOf.
        tv_ship_name.setText(item.getTransportNumber() == null?"":String.valueOf(item.getTransportNumber()));

        //视频设备状态（0：离线 1: 在线）
        if(item.getCameraStatus() != null){
            // Camera status 1 shows ic_ship_monitor, while 0 or null shows light_close; other
            // values set no icon in this bind.
            if(item.getCameraStatus() == 1){
                iv_monitor.setImageResource(R.mipmap.ic_ship_monitor);
            }else if(item.getCameraStatus() == 0){
                iv_monitor.setImageResource(R.mipmap.light_close);
            }
        }else {
            iv_monitor.setImageResource(R.mipmap.light_close);
        }
        //终端状态 1：在线， 0：离线
        if(item.getTerminalStatus() != null){
            // Terminal status 1 shows light, 0 shows light_nei and null shows light_close; other
            // values set no icon in this bind.
            if(item.getTerminalStatus()==1){
                iv_light.setImageResource(R.mipmap.light);
            }else if(item.getTerminalStatus() == 0){
                iv_light.setImageResource(R.mipmap.light_nei);
            }
        }else {
            iv_light.setImageResource(R.mipmap.light_close);
        }
        if(item.getVehicleStatus() != null){

            // Vehicle status 1 shows jizhan, 2 jizhan_close, 3 gps_close and 4 gps, and null shows
            // light_close; other values set no icon in this bind.
            if(item.getVehicleStatus() == 1 ){
                iv_gps.setImageResource(R.mipmap.jizhan);
            }else if(item.getVehicleStatus() == 2){
                iv_gps.setImageResource(R.mipmap.jizhan_close);
            }else if(item.getVehicleStatus() == 3 ){
                iv_gps.setImageResource(R.mipmap.gps_close);
            }else if(item.getVehicleStatus() == 4){
                iv_gps.setImageResource(R.mipmap.gps);
            }
        }else {
            iv_gps.setImageResource(R.mipmap.light_close);
        }
    }
}
