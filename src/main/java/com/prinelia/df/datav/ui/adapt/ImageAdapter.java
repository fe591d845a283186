/*
 * Shows a list of image URLs, one item_image row each. Each row loads its URL into an ImageView
 * through Glide, with a placeholder shown until the image arrives. Glide's into() replaces any
 * earlier request on the same view, so reused rows don't show a stale image.
 */
package com.prinelia.df.datav.ui.adapt;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(@Nullable List<String> data) {
        // The list passed in becomes the adapter's data; rows show its strings in order.
        super(R.layout.item_image, data);

    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, String imageUrl) {

        ImageView imageView = holder.getView(R.id.iv_image);

        // Each bind starts a new Glide request tied to getContext(), with imageUrl as the source.
        com.bumptech.glide.Glide.with(getContext())
                .load(imageUrl)
                .placeholder(R.mipmap.zw2)
                .into(imageView);

    }


}
