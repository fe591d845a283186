/*
 * Gives every item in a grid RecyclerView its spacing by setting offsets from the item's column.
 * The left and right gaps are split so that each column receives the same total horizontal offset
 * and keeps an equal width. With includeEdge the outer borders also get spacing; without it, only
 * the gaps between items do.
 */
package com.prinelia.df.datav.ui.adapt;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XGridSpacingItemDecoration extends RecyclerView.ItemDecoration{
    //每一行的条目数
    private int spanCount;
    //item间的间距
    private int spacing;
    //是否将边距也作为分割对象
    private boolean includeEdge;

    /**
     *  网格列表的条目间距
     * @param spanCount 每一行的条目数
     * @param spacing    设置间距大小
     * @param includeEdge  是否考虑边界
     */
    public XGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); //获取view的下标，也就是第几个item
        // spanCount must be positive. Items are assumed to span one column each and fill rows left
        // to right.
        int column = position % spanCount; //view所在的列
        if (includeEdge){
            //两侧边缘也留出间距，间距按列均分
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount){ //top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; //bottom edge
        }else{
            //只在条目之间留出间距
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // The first row gets no top offset, so spacing appears only between rows.
            if (position >= spanCount){
                outRect.top = spacing; //item top
            }
        }
    }
}
