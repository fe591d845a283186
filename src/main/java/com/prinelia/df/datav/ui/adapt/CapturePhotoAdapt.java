/*
 * Binds one time slot of captured photos: a slot label and a non-scrolling grid filled by a new
 * PhotoGridAdapter on every bind.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.ui.customview.NoScrollGridView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CapturePhotoAdapt extends BaseQuickAdapter<List<CalendarDateInfoBean.DatasBean2>, BaseViewHolder> {
    private Context context;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, List<CalendarDateInfoBean.DatasBean2> item) {
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        GridView view = (NoScrollGridView) helper.getView(R.id.gridview);

        // A null slot hides the grid but leaves the time label unchanged.
        if (item == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // The label is the first photo's hours field doubled, so hours 4 gives "8:00". A
            // non-null list must therefore hold at least one photo.
            tvTime.setText(item.get(0).getHours() * 2 + ":00");
            PhotoGridAdapter adapter = new PhotoGridAdapter(helper.itemView.getContext(), item);
            view.setAdapter(adapter);
        }
    }

    /**
     * Protected, so only subclasses and same-package code can create it.
     */
    protected CapturePhotoAdapt() {
        super(R.layout.item_capture_photo);
    }
}
