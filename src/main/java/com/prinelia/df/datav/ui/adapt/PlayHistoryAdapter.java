/*
 * Binds each play-history record to a row of item_play_history, writing the start time, the ship
 * played, how long it was watched and the coins spent into four TextViews, each with a fixed
 * label.
 */
package com.prinelia.df.datav.ui.adapt;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.PlayHistoryBean;
import com.prinelia.df.datav.model.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayHistoryAdapter extends BaseQuickAdapter<PlayHistoryBean.DatasBean,BaseViewHolder> {


    public PlayHistoryAdapter(@Nullable List<PlayHistoryBean.DatasBean> data) {
        super(R.layout.item_play_history,data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PlayHistoryBean.DatasBean datasBean) {
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvShip = baseViewHolder.getView(R.id.tv_ship);
        TextView tvDuration = baseViewHolder.getView(R.id.tv_duration);
        TextView tvGolden = baseViewHolder.getView(R.id.tv_golden);

        // The first time is held as a string and is parsed to a long before formatting, so a null
        // or non-numeric value makes Long.parseLong throw while the row is being bound.
        tvTime.setText(DateUtils.formatDateTime(Long.parseLong(datasBean.getFirstTime())));
        tvShip.setText("播放船舶：" + datasBean.getInfoJson().getShipName());
        tvDuration.setText("播放时长：" + datasBean.getWatchingTime());
        tvGolden.setText("消耗：" + datasBean.getUseMoney() + "金币");
    }
}
