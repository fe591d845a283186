/*
 * Sets grid item gaps for a RecyclerView and skips header and footer rows. The column comes from
 * position modulo spanCount, or from the span index in staggered layouts.
 */
package com.prinelia.df.datav.model.util.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;
    private boolean isReversed;
    //标记头布局和尾布局个数
    private int headerCount;
    private int footerCount;

    /**
     * 因为要区别对待头尾布局，所以必须知道所有条目的总数
     * 头尾不处理
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount() - 1;//最后一个条目的位置
        // Example: with 10 items, one header and one footer, the last index is 9, so positions 1
        // to 8 get gaps and are renumbered 0 to 7.
        int pos = parent.getChildAdapterPosition(view);//view的坐标
        //是否为头、尾布局，是则不处理
        if (headerCount <= pos && pos <= itemCount - footerCount) {
            pos -= headerCount;//过滤掉头部个数，然后pos从0开始
        } else {
            return;
        }
        int column = pos % spanCount;//获取当前view在第几列
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {//处理瀑布流的情况
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            column = staggeredGridLayoutParams.getSpanIndex();
        }
        if (isReversed) {
            // With space 30 and 3 columns, left/right are 30/10, 20/20 and 10/30: each item takes
            // 40 in total and both outer edges get the full space.
            outRect.left = space - column * space / spanCount; //左边距逐渐减小
            outRect.right = (column + 1) * space / spanCount; //右边距逐渐增加，到最后一列时为spaceSize
            if (pos < spanCount) {
                outRect.top = space;
            }//第一行才添加顶部边距
            outRect.bottom = space;//添加底部边距
        } else {
            // The same input gives 0/20, 10/10 and 20/0: the outer edges get nothing and each
            // inner gap adds up to 30.
            outRect.left = column * space / spanCount; //左边距逐渐增加
            outRect.right = space - (column + 1) * space / spanCount; //右边距小于spaceSize，到最后一列时为0
            if (pos >= spanCount) {
                outRect.top = space;
            }//非第一行添加顶部边距
        }
    }
}
