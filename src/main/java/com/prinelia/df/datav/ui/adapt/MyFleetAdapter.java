/*
 * Lists fleets in item_shipmanager_my_fleet rows, showing the fleet name, the tug name, a vessel
 * count and a transit icon. The adapter registers itself with the base class as its item-click
 * listener. Taps reach onItemClick, which passes the entry at that position to the
 * OnFleetClickListener, if one is set.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BargeArrayBean;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFleetAdapter extends BaseQuickAdapter<MyFleetInfoBean.DatasBean, BaseViewHolder> implements OnItemClickListener {

    public OnFleetClickListener itemClickListener;

    public MyFleetAdapter() {
        super(R.layout.item_shipmanager_my_fleet);
        // This picks the base class's OnItemClickListener overload; the OnFleetClickListener
        // overload declared below is a separate method, so both listeners can be held at once.
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        if(itemClickListener != null){
            // Until a fleet listener is set, taps do nothing.
            itemClickListener.onFleetClicked(getData().get(position));
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyFleetInfoBean.DatasBean item) {
        helper.setText(R.id.tv_fleet_name, item.getFleetName()==null?"":String.valueOf(item.getFleetName()));
        helper.setText(R.id.tv_fleet_name2, item.getTugName()!=null?String.valueOf(item.getTugName()):"");

        // bargeArray is a JSON array of BargeArrayBean, and the count shown is its size plus one:
        // three entries show "4艘". An empty string, or JSON that parses to null, shows "1艘", and
        // malformed JSON makes Gson throw.
        String bargelist = item.getBargeArray();
        if (StringUtils.isEmpty(bargelist)) {
            helper.setText(R.id.tv_fleet_number, "1艘");
        } else {
            List<BargeArrayBean> bargeArrayBeanlist = new Gson().fromJson(bargelist, new TypeToken<List<BargeArrayBean>>() {
            }.getType());
            helper.setText(R.id.tv_fleet_number, (bargeArrayBeanlist != null ? bargeArrayBeanlist.size() + 1 + "艘" : "1艘"));

        }
        // Any transitSign other than 1 shows the weiyunshu icon.
        if(item.getTransitSign() == 1){
            //运输中
            helper.setImageResource(R.id.iv_transit_status, R.mipmap.yunshuzhong);
        }else {
            helper.setImageResource(R.id.iv_transit_status, R.mipmap.weiyunshu);
        }
    }

    /**
     * This overloads the base setOnItemClickListener by parameter type; pass an
     * OnFleetClickListener to receive fleet taps.
     */
    public void setOnItemClickListener(OnFleetClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnFleetClickListener{
        void onFleetClicked(MyFleetInfoBean.DatasBean bargeinfos);
    }
}
