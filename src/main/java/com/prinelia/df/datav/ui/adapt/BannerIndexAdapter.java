package com.prinelia.df.datav.ui.adapt;

import android.widget.ImageView;

import com.bumptech.glide.i_2;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BannerData;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerIndexAdapter extends BaseBannerAdapter<BannerData> {
    @Override
    protected void g(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        // A null banner is not skipped: Glide is still given an empty string as its source.
        ImageView imageView = (ImageView) holder.a(R.id.banner_image);
        ((i_2) com.bumptech.glide.b.v(imageView)
                .s(data != null ? data.getUrl() : "")
                .S(R.mipmap.zw2))
                .t0(imageView);
    }

    @Override
    public int j(int viewType) {
        return R.layout.item_banner_index;
    }
}
