/*
 * Binds an appointment row with a numbered ship name and an editable tonnage field whose edits are
 * written back into SelectShipXBean.DatasBean items. Recycled rows reuse the same EditText, so the
 * previous watcher is kept in the view's tag and removed before new text is set. This stops the
 * fill from writing into the item bound earlier.
 */
package com.prinelia.df.datav.ui.adapt;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BaseSelectShipRVBean;
import com.prinelia.df.datav.model.entity.SelectShipXBean;
import com.prinelia.df.datav.ui.common.ThreeDecimalWatcher;

import org.jetbrains.annotations.NotNull;

public class AppointShipRVAdapter<E extends BaseSelectShipRVBean> extends SelectShipRVAdapter<E> {
    public AppointShipRVAdapter() {
        super(R.layout.item_appoint_ship);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, E item) {
        // The layout position is zero-based, so the first row reads "1.name".
        int pos = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_ship_name, pos + "." + item.getSelectRVName());
        EditText etShipTon = (EditText) helper.getViewOrNull(R.id.et_ship_ton);
        // The tag keyed by the field's own id holds the watcher added on the last bind.
        Object oldWatcher = etShipTon.getTag(R.id.et_ship_ton);
        if (oldWatcher instanceof TextWatcher) {
            etShipTon.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (item instanceof SelectShipXBean.DatasBean) {
            SelectShipXBean.DatasBean datasBean = (SelectShipXBean.DatasBean) item;
            helper.setText(R.id.tv_user_info, datasBean.getEncryptName() + " " +
                    datasBean.getEncryptPhone());
            ((EditText) helper.getViewOrNull(R.id.et_ship_ton)).setText(datasBean.getAssignTonnage());
        }

        // Added after setText, so loading the stored tonnage does not echo back into the bean.
        // Other item types get the parent watcher's handling but no write-back.
        ThreeDecimalWatcher watcher = new ThreeDecimalWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (item instanceof SelectShipXBean.DatasBean) {
                    SelectShipXBean.DatasBean datasBean = (SelectShipXBean.DatasBean) item;
                    datasBean.setAssignTonnage(s.toString());
                }
            }
        };
        etShipTon.addTextChangedListener(watcher);
        etShipTon.setTag(R.id.et_ship_ton, watcher);
    }
}
