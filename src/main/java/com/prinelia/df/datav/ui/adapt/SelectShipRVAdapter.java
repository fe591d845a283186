/*
 * Generic list of chosen items, each numbered by its position and named by getSelectRVName. Each
 * row has a delete icon whose taps go to the base adapter's child-click listener.
 */
package com.prinelia.df.datav.ui.adapt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BaseSelectShipRVBean;

import org.jetbrains.annotations.NotNull;

public class SelectShipRVAdapter<E extends BaseSelectShipRVBean>
        extends BaseQuickAdapter<E, BaseViewHolder> {

    public SelectShipRVAdapter() {
        this(R.layout.item_select_ship);
    }

    public SelectShipRVAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, E entity) {
        // Layout position is zero-based, so the first row reads "1." followed by the name.
        baseViewHolder.setText(R.id.tv_ship_name, (baseViewHolder.getLayoutPosition() + 1) + "." + entity.getSelectRVName());
    }
}
