// Stand-in for GroupedRecyclerViewAdapter (not served here): RecyclerView adapter that lays out groups as optional header, children, optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;

    /**
     * Takes no Context, unlike the library's constructor, which is given one; mContext stays null
     * until the first onCreateViewHolder copies it from the parent, so subclasses cannot use it
     * before then.
     */
    public GroupedRecyclerViewAdapter() {
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int remaining = position;
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            if (hasHeader(group)) {
                if (remaining == 0) {
                    onBindHeaderViewHolder(holder, group);
                    return;
                }
                remaining--;
            }
            int children = getChildrenCount(group);
            if (remaining < children) {
                onBindChildViewHolder(holder, group, remaining);
                return;
            }
            remaining -= children;
            if (hasFooter(group)) {
                if (remaining == 0) {
                    onBindFooterViewHolder(holder, group);
                    return;
                }
                remaining--;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int remaining = position;
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            if (hasHeader(group)) {
                if (remaining == 0) {
                    return TYPE_HEADER;
                }
                remaining--;
            }
            int children = getChildrenCount(group);
            if (remaining < children) {
                return TYPE_CHILD;
            }
            remaining -= children;
            if (hasFooter(group)) {
                if (remaining == 0) {
                    return TYPE_FOOTER;
                }
                remaining--;
            }
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            count += (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
        }
        return count;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);
}
