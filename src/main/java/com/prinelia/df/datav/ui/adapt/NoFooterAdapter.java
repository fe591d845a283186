/*
 * Keeps GroupedListAdapter's grouping but turns off footers for every group by returning false
 * from hasFooter. The footer layout and binding are left empty to match.
 */
package com.prinelia.df.datav.ui.adapt;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class NoFooterAdapter extends GroupedListAdapter {

        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
}
