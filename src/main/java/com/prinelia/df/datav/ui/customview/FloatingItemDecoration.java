/*
 * Draws section headers and dividers for a vertical list, and can pin the current section's header
 * at the top. getItemOffsets reserves titleHeight above items that have a title and dividerHeight
 * above the others. onDraw fills those gaps through drawVertical, and onDrawOver paints the pinned
 * header over the children when stickyEnabled is set. findTitle finds the section a position
 * belongs to by walking back to the nearest titled position, and the pinned header is pushed up as
 * the next section arrives.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight; // 分隔线高度
    private int titleHeight; // 标题高度
    private Map<Integer, String> titles; // 存储标题的 Map 集合，key 是当前项的位置，value 是对应的标题
    private Paint titlePaint; // 标题画笔
    private Paint backgroundPaint; // 背景画笔
    private Drawable divider; // 分隔线的 Drawable
    private float titleTextSize; // 标题文字大小
    private float titleTextMargin; // 标题文字的纵向偏移
    private Context context; // 上下文
    private boolean stickyEnabled; // 是否启用固定标题功能

    /**
     * 绘制分隔线
     * @param canvas 画布。
     * @param parent RecyclerView。
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // 计算矩形区域的左右边界，并为每个子项绘制分隔线或标题
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap reserved by getItemOffsets lies above the child's top edge, so both branches
            // draw upward from this value.
            int top = child.getTop() - params.topMargin;
            int bottom;

            // 没有标题的项只绘制分隔线
            if (!titles.containsKey(params.getViewLayoutPosition())) {
                // Here bottom holds the upper edge: with top 200 and dividerHeight 2, the divider
                // spans y 198 to 200.
                bottom = top - dividerHeight;
                divider.setBounds(left, bottom, right, top);
                divider.draw(canvas); // 绘制分隔线
            } else {
                // 绘制一个带有标题的矩形区域
                top = top - titleHeight;
                // top moves up by titleHeight, so bottom lands back on the child's top. With a
                // child top of 300 and titleHeight 60, the band runs from 240 to 300.
                bottom = top + titleHeight;
                canvas.drawRect(left, top, right, bottom, backgroundPaint); // 绘制矩形区域

                // 绘制标题文本
                float textX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
                // The baseline is centred in the band, then raised by titleTextMargin. With
                // titleHeight 60, titleTextSize 30 and margin 5, it is bottom - 15 - 5, which is
                // 280 when bottom is 300. textX is a fixed 10dp from the canvas edge, not from the
                // padding.
                float textY = bottom - (titleHeight - titleTextSize) / 2f - titleTextMargin;
                canvas.drawText(titles.get(params.getViewLayoutPosition()), textX, textY, titlePaint); // 绘制文本
            }
        }
    }

    /**
     * 从给定的索引向前查找标题，直到找到一个标题。
     * @param index - 需要查找标题的索引
     * @return 找到的标题字符串或者null
     */
    private String findTitle(int index) {
        // With titles {0:"A", 5:"B"}, index 3 returns "A" and index 7 returns "B". A negative
        // index, or no key at or below it, returns null; the loop runs once per position checked.
        while (index >= 0) {
            if (titles.containsKey(index)) { // 检查当前索引在map中是否包含key
                return titles.get(index); // 如果找到，返回该索引的value
            }
            index--; // 向前查找
        }
        return null; // 若未找到符合条件的值，则返回null
    }

    /**
     * 计算每个Item的偏移量，以便留出位置用于展示标题或分隔线。
     * @param outRect 本次项的偏移矩阵
     * @param view RecyclerView的子View
     * @param parent RecyclerView
     * @param state RecyclerView状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 获取子View对应的索引
        int index = parent.getChildViewHolder(view).getAdapterPosition();
        // Keys are matched against the adapter position here, so the map must use the positions
        // the adapter reports.
        if (titles.containsKey(index)) { // 判断该索引是否有标题
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, dividerHeight, 0, 0);
        }
    }


    /**
     * 重载父类的绘制方法
     * @param c 画布
     * @param parent RecyclerView
     * @param state RecyclerView状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        this.drawVertical(c, parent); // 绘制分隔栏
    }


    /**
     * 绘制悬浮标题
     * @param c 画布
     * @param parent RecyclerView
     * @param state RecyclerView状态
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!stickyEnabled) {
            return;
        }
        // 1. 获取当前的第一个条目
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The cast above requires the parent to use a LinearLayoutManager.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // 获取当前第一个条目的标题
        String title = this.findTitle(firstPosition);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // 2. 判断当前第一个条目和下面一个条目是否有不同的标题。
        boolean flag = false;
        // The pinned header can only be pushed when the next position belongs to a different
        // section.
        if (this.findTitle(firstPosition + 1) != null && !title.equals(this.findTitle(firstPosition + 1))) {
            // 如果不同，就要获取第一个条目的最底部与主面板的顶部的距离，看是否能容纳得下一个标题
            // 获取当前第一个ViewHolder
            View view = parent.findViewHolderForAdapterPosition(firstPosition).itemView;
            // If the first item's bottom is above titleHeight, the canvas shifts up by the
            // shortfall. A top of -30 and height of 70 give a bottom of 40, so the header moves up
            // 20 pixels.
            if (view.getTop() + view.getMeasuredHeight() < titleHeight) {
                flag = true;
                // save is paired with restore below only through flag, so the translation does not
                // carry into later drawing.
                c.save();
                c.translate(0, view.getTop() + view.getMeasuredHeight() - titleHeight);
            }
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The pinned header starts at the list's top padding and is drawn over the children,
        // because onDrawOver runs after them.
        int top = parent.getPaddingTop();
        int bottom = top + titleHeight;
        // 3. 画出矩形和文本，如果之前保存过画布状态则恢复。
        c.drawRect(left, top, right, bottom, backgroundPaint);
        float textX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        float textY = bottom - (titleHeight - titleTextSize) / 2f - titleTextMargin;
        c.drawText(title, textX, textY, titlePaint);
        if (flag) {
            c.restore();
        }
    }

}
