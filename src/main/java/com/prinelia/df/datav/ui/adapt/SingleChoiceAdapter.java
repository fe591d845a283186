/*
 * Shows a plain list of strings, one per row inflated from item_single_choice, writing each string
 * into tvChoice; the adapter itself tracks no selection.
 */
package com.prinelia.df.datav.ui.adapt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;

import java.util.List;

public class SingleChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SingleChoiceAdapter(@Nullable List<String> data) {
        super(R.layout.item_single_choice, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvChoice, item);
    }
}
