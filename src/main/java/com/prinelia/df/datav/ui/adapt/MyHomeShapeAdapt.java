/*
 * Binds each ship record from the home list into an item_my_shape row. It fills the ship and fleet
 * names and picks icons for camera, transit, terminal and vehicle status. All the work happens in
 * convert, which the base adapter calls for each row it binds. Each status is read from a nullable
 * field on the record and mapped to a drawable through a chain of comparisons.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyHomeShapeAdapt extends BaseQuickAdapter<MyShapeInfoBean.DatasBean,BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and every row uses the item_my_shape layout.
     */
    public MyHomeShapeAdapt(List<MyShapeInfoBean.DatasBean> data) {
        super(R.layout.item_my_shape,data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyShapeInfoBean.DatasBean item) {
        ConstraintLayout cl_ship = helper.getViewOrNull(R.id.cl_ship_my);
        ImageView iv_type = helper.getView(R.id.iv_type);
        TextView tv_ship_nam = helper.getView(R.id.tv_ship_name);
        TextView tv_team_name = helper.getView(R.id.tv_team_name);

        ImageView iv_light = helper.getView(R.id.iv_light);
        ImageView iv_gps = helper.getView(R.id.iv_gps);
        ImageView iv_monitor = helper.getView(R.id.iv_monitor);
        tv_ship_nam.setText(item.getTransportNumber());
        // A null fleet name is checked before concatenation, so the row shows an empty string
        // rather than the text "null".
        tv_team_name.setText(item.getFleetName()==null?"":item.getFleetName()+"");
           //1 :有 0 ： 没有
            if(item.getCameraStatus()!=null){
                // A null camera status is drawn with the same light_close icon as status 0.
                if(item.getCameraStatus()==1){
                    iv_monitor.setImageResource(R.mipmap.ic_ship_monitor);
                }else if(item.getCameraStatus()==0){
                    iv_monitor.setImageResource(R.mipmap.light_close);
                }
            }else {
                iv_monitor.setImageResource(R.mipmap.light_close);
            }
        // Every branch makes the transit icon visible. Only the string "1" picks yunshuzhong,
        // while "0", any other value and null all share weiyunshu.
        if(item.getTransitSign()!=null){
            if ("1".equals(item.getTransitSign())){
                iv_type.setImageResource(R.mipmap.yunshuzhong);
                iv_type.setVisibility(View.VISIBLE);
            }else if ("0".equals(item.getTransitSign())){
                iv_type.setImageResource(R.mipmap.weiyunshu);
                iv_type.setVisibility(View.VISIBLE);
            }else {
                iv_type.setImageResource(R.mipmap.weiyunshu);
                iv_type.setVisibility(View.VISIBLE);
            }
        }else {
            iv_type.setImageResource(R.mipmap.weiyunshu);
            iv_type.setVisibility(View.VISIBLE);
        }


            //终端状态:   0 内 1 外
            if(item.getTerminalStatus()!=null){
                // Terminal status 1 gets the light icon and 0 gets light_nei. A null status falls
                // back to the light_close icon also used for the camera.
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
            // Vehicle status codes 1 to 4 each select their own icon. A null status shows
            // light_close instead of any of those four.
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

    }
}
