/*
 * Shows photos grouped under headers. Each GroupEntity in groups becomes a header with its header
 * text, at most one child row and a footer. Headers and footers both use item_group, and footers
 * get no binding. The child row, from item_capture_photo, labels an hour and fills a
 * NoScrollGridView with a PhotoGridAdapter over that group's children.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.model.entity.GroupEntity;
import com.prinelia.df.datav.ui.customview.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * getGroupCount treats a null list as zero groups; the other methods index into it directly.
     */
    protected ArrayList<GroupEntity> groups;

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's whole child list collapses into one child row: 6 photos give 1 child, and a
        // null list gives none.
        return groups.get(groupPosition).getChildren() == null ? 0 : 1;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_group;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_group;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_capture_photo;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int flatPosition) {
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity groupEntity = groups.get(groupPosition);
        ((TextView) holder.get(R.id.tv_time)).setText(groupEntity.getHeader());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        List<CalendarDateInfoBean.DatasBean2> data = groups.get(groupPosition).getChildren();
        TextView textView = holder.get(R.id.tv_time);
        NoScrollGridView gridView = holder.get(R.id.gridview);
        if (data == null) {
            // A null list hides the grid; the hour label is left as it is.
            gridView.setVisibility(View.GONE);
        } else {

            // The label is the first entry's hours times two: hours 4 shows "8:00". A non-null but
            // empty list makes get(0) throw.
            textView.setText((data.get(0).getHours() * 2) + ":00");

            // A fresh PhotoGridAdapter is built on every bind from the base adapter's mContext and
            // this group's list.
            PhotoGridAdapter adapter = new PhotoGridAdapter(mContext, data);
            gridView.setAdapter(adapter);
        }
    }
}
