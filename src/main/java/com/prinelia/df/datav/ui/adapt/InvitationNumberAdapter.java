/*
 * Lists plain strings, writing each one into the tvNumber view of whatever layout the caller
 * passes. That layout must therefore contain a view with that id.
 */
package com.prinelia.df.datav.ui.adapt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;

import java.util.List;

public class InvitationNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InvitationNumberAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvNumber,item);
    }
}
