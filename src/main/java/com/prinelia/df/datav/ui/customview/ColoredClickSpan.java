/*
 * A clickable text span that draws its text in one colour over a background colour. A click goes
 * to the listener given at construction or, when there is none, to the onViewClick hook that
 * subclasses override.
 */
package com.prinelia.df.datav.ui.customview;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public  class ColoredClickSpan extends ClickableSpan {
    private int linkColor;
    private View.OnClickListener listener;
    private int bgColor = Color.TRANSPARENT;

    public ColoredClickSpan(View.OnClickListener listener) {
        this.listener = listener;
        // The listener constructor always uses this blue and keeps the transparent background
        // default.
        linkColor = Color.parseColor("#2584FD");
    }

    /**
     * Subclasses override onViewClick. The pressed colours are accepted for the callers' form;
     * the normal text and background colours are drawn.
     */
    public ColoredClickSpan(int textColor, int pressedTextColor, int bgColor, int pressedBgColor) {
        this.linkColor = textColor;
        this.bgColor = bgColor;
    }

    public void onViewClick(View view) {
    }

    @Override
    public void onClick(@NonNull View view) {
        // The four-colour constructor never sets listener, so clicks on those spans always reach
        // onViewClick.
        if (listener != null)
            listener.onClick(view);
        else
            onViewClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(linkColor);
        ds.bgColor = bgColor;
    }

}
