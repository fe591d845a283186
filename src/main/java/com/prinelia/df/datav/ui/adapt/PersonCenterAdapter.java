/*
 * Fills a grid of personal-center entries. Each entry is a map holding an Integer drawable id
 * under "img" and a title under "title".
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.StringUtils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PersonCenterAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public PersonCenterAdapter(Context context) {
        super(R.layout.item_person_center_grid);
        StringUtils.dpToPx(context, 88.0F);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Map<String, Object> item) {
        // The "img" value is cast to Integer, so each map must store a resource id under that key.
        helper.setImageResource( R.id.iv_img,(Integer) item.get("img"));

        helper.setText( R.id.tv_title,item.get("title")+"");
    }
}
