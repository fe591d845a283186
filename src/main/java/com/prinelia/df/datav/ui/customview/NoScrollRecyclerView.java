/*
 * A RecyclerView that reports the full height of its content instead of limiting itself to the
 * parent's height. This leaves scrolling to an enclosing scroll container.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class NoScrollRecyclerView extends RecyclerView {
    public NoScrollRecyclerView(@NonNull @NotNull Context context) {
        // Both shorter constructors chain down to the three-argument one, passing null attributes
        // and style 0.
        this(context, null);
    }

    public NoScrollRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height spec is replaced with AT_MOST and the largest size a MeasureSpec can hold,
        // which is Integer.MAX_VALUE >> 2 because two bits store the mode. The incoming width spec
        // is kept.
        super.onMeasure(widthSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST));
    }
}
