// Stand-in for EasySnackBar (not served here): a snack bar showing an app-supplied view, at the top or bottom of the activity content.
package com.sun.easysnackbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class EasySnackBar extends BaseTransientBar<EasySnackBar> {

    private EasySnackBar(ViewGroup parent, View content, int duration, boolean top) {
        super(parent, content, duration, top);
    }

    public static EasySnackBar make(View view, View contentView, int duration, boolean top) {
        return new EasySnackBar(findSuitableParent(view), contentView, duration, top);
    }

    public static View convertToContentView(View view, int layoutId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, findSuitableParent(view), false);
    }

    /**
     * Snackbar's parent search also stops at a CoordinatorLayout. This one looks only for
     * FrameLayouts, and falls back to the given view itself when it is a ViewGroup.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                if (fallback == null) {
                    fallback = (ViewGroup) current;
                }
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        if (fallback == null && view instanceof ViewGroup) {
            fallback = (ViewGroup) view;
        }
        return fallback;
    }
}
