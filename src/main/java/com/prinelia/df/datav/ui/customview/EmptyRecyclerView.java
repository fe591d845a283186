/*
 * Shows a placeholder view in place of a RecyclerView whose adapter has no items. The constructor
 * reads attributes and, when showEmpty is set, inflates either a default placeholder with an image
 * and text or a layout the caller names. setAdapter moves an internal data observer from the old
 * adapter to the new one, adds the placeholder to the parent once, and syncs visibility. After
 * that, each insert, removal or full change switches between the list and the placeholder.
 */
package com.prinelia.df.datav.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;

/**
 * 空数据recyclerview
 */
public class EmptyRecyclerView extends RecyclerView {

    /**
     * Only full changes, inserts and removals are overridden. Range changes and moves keep
     * AdapterDataObserver's empty defaults and do not re-check the count.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @SuppressLint("LongLogTag")
        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                // For example, when an adapter drops from 1 item to 0, the placeholder is shown
                // and this list is set to GONE; adding an item reverses it.
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    EmptyRecyclerView.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };
    // 空数据图片
    private int emptyImageRes;
    // 空数据文案
    private String emptyText;
    // 是否显示
    private boolean showEmpty;
    private View emptyView;

    public EmptyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads ResourceIds.dotAttrs by index: 0 is the image (default R.mipmap.data), 1 is
        // showEmpty, 2 is the text, and 3 is a custom placeholder layout, where 0 means none.
        TypedArray types = context.obtainStyledAttributes(attrs, ResourceIds.dotAttrs, defStyleAttr, 0);
        emptyImageRes = types.getResourceId(0, R.mipmap.data);
        emptyText = types.getString(2);
        showEmpty = types.getBoolean(1, false);
        int emptyId = types.getResourceId(3, 0);
        if (showEmpty) {
            if (emptyId == 0) {
                emptyView = ViewGroup.inflate(context, R.layout.default_empty_view, null);
                ImageView iv_empty = emptyView.findViewById(R.id.ivEmpty);
                TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
                iv_empty.setImageResource(emptyImageRes);
                tvEmpty.setText(TextUtils.isEmpty(emptyText) ? "暂无数据…" : emptyText);
            } else {
                emptyView = ViewGroup.inflate(context, emptyId, null);
            }
        }
        types.recycle();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering first stops the previous adapter from switching visibility after it has
        // been replaced.
        if (showEmpty && oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (showEmpty){
            //获取到emptyRecyclerView的父布局
            ViewGroup parent = (ViewGroup) getParent();
            // When showEmpty is set, the view must already have a parent. The placeholder reuses
            // this list's layout params so it fills the same slot.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // This check keeps repeated setAdapter calls from adding the placeholder more than
            // once.
            if (emptyView.getParent() == null) {
                parent.addView(emptyView, layoutParams);
            }
            if (adapter != null) {
                //为EmptyRecyclerView设置Adapter的观察者
                adapter.registerAdapterDataObserver(adapterObserver);
            }
            // Syncs visibility immediately; with a null adapter the observer changes nothing.
            adapterObserver.onChanged();
        }
    }


}
