/*
 * Shows each station search result as a row, with the station name in tvCompanyName and its
 * address in tvAddress, using the base adapter's setText helper.
 */
package com.prinelia.df.datav.ui.adapt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.StationBean;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<StationBean, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows, and is handed straight to the base adapter
     * together with the row layout.
     */
    public SearchAddressAdapter(@Nullable List<StationBean> data) {
        super(R.layout.item_search_address, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StationBean entity) {
        baseViewHolder.setText(R.id.tvCompanyName, entity.getStationName());
        baseViewHolder.setText(R.id.tvAddress, entity.getStationAddress());
    }
}
