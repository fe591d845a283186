package com.prinelia.df.datav.ui.customview;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public  class ColoredClickSpan extends ClickableSpan {
    private int linkColor;
    private View.OnClickListener listener;

    public ColoredClickSpan(View.OnClickListener listener) {
        this.listener = listener;
        linkColor = Color.parseColor("#2584FD");
    }

    @Override
    public void onClick(@NonNull View view) {
        if (listener != null)
            listener.onClick(view);
    }

    /**
     * Not calling super skips the default underline, so only the link colour is applied.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(linkColor);
    }

}
