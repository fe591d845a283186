/*
 * Shows each attachment string as a Glide-loaded thumbnail with a delete badge whose visibility is
 * set once per adapter by deleteMode.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;

import org.jetbrains.annotations.NotNull;

public class AttachmentSelectAdapt extends BaseQuickAdapter<String, BaseViewHolder> {
    //0 不可删除  1 可删除
    private int deleteMode;

    public AttachmentSelectAdapt(int deleteMode) {
        super(R.layout.item_attachment_select);
        this.deleteMode = deleteMode;
        // Registers the badge so the owner's child-click listener receives taps on it.
        addChildClickViewIds(R.id.iv_x);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_pic);
        ((RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.zw2)).into(imageView);

        // Any mode other than 0 shows the badge.
        if (deleteMode == 0) {
            helper.getView(R.id.iv_x).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_x).setVisibility(View.VISIBLE);
        }
    }

}
