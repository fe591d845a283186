/*
 * Binds ShipRegistryBean.DatasBean entries to rows inflated from item_ship_register_port, writing
 * only each entry's getName() into tv_name; the adapter keeps no state beyond BaseQuickAdapter's
 * own data list.
 */
package com.prinelia.df.datav.ui.adapt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.ShipRegistryBean;

public class ShipRegisterPortAdapter extends BaseQuickAdapter<ShipRegistryBean.DatasBean, BaseViewHolder> {
    public ShipRegisterPortAdapter() {
        super(R.layout.item_ship_register_port);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShipRegistryBean.DatasBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
