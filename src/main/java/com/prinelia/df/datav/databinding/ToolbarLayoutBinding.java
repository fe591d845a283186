/*
 * Binds a toolbar layout whose root is a RelativeLayout to typed references for its child views.
 * bind searches the given view's tree for each required child by ID in a fixed order, then passes
 * what it found to the private constructor. The constructor keeps the root plus public fields for
 * the back and exit containers and the right-hand and title text views. If any required child is
 * absent, bind stops at the first missing one and throws, naming that view's resource, so no
 * partly filled binding is ever returned.
 */
package com.prinelia.df.datav.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;

public final class ToolbarLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlExit;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private ToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
        @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlExit,
        @NonNull RelativeLayout rootAlias, @NonNull TextView tvClose, @NonNull TextView tvRight,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlBack = rlBack;
        this.rlExit = rlExit;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // still holding the ID that was not found.
        missingId: {
            // Each ID is written to id before its lookup so a break reports exactly that view; for
            // example, if iv_back and rl_back are found but rl_close is not, id equals
            // R.id.rl_close when the block exits.
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_close;
            RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(id);
            if (rlClose == null) {
                break missingId;
            }

            id = R.id.rl_exit;
            RelativeLayout rlExit = (RelativeLayout) rootView.findViewById(id);
            if (rlExit == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root that is not a RelativeLayout
            // fails here with ClassCastException instead of the missing-ID message.
            RelativeLayout rootAlias = (RelativeLayout) rootView;

            id = R.id.tv_close;
            TextView tvClose = (TextView) rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = (TextView) rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same cast root is passed both as the root and as its own child reference.
            return new ToolbarLayoutBinding(rootAlias, ivBack, rlBack, rlClose,
                    rlExit, rootAlias, tvClose, tvRight, tvTitle);
        }
        // Only reached through a break; converting the ID to its resource name makes the exception
        // message readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
