/*
 * Supplies the home banner pages: each page loads its BannerData URL into a single image, with a
 * placeholder shown while it loads.
 */
package com.prinelia.df.datav.ui.adapt;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BannerData;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerIndexAdapter extends BaseBannerAdapter<BannerData> {
    @Override
    protected void bindData(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        // Glide is bound to the image view itself, so the load follows that view's lifecycle; a
        // null page item is loaded as an empty string.
        ImageView imageView = (ImageView) holder.findViewById(R.id.banner_image);
        ((RequestBuilder) com.bumptech.glide.Glide.with(imageView)
                .load(data != null ? data.getUrl() : "")
                .placeholder(R.mipmap.zw2))
                .into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_index;
    }
}
