/*
 * Holds typed references to the camera layout's root ConstraintLayout, the rl_back RelativeLayout,
 * the tv_title TextView and the rl_capture_video CapturePlayerView. Both inflate overloads inflate
 * R.layout.activity_camera without attaching it, add the result to the parent if asked, and pass
 * it to bind. bind is the only caller of the private constructor. It finds every required child by
 * id and throws rather than returning a binding that holds a null view.
 */
package com.prinelia.df.datav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.customview.CapturePlayerView;

/**
 * Binds activity_camera: title bar and the camera player view.
 */
public final class ActivityCameraBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CapturePlayerView rlCaptureVideo;

    private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlBack,
                                  @NonNull TextView tvTitle, @NonNull CapturePlayerView rlCaptureVideo) {
        this.rootView = rootView;
        this.rlBack = rlBack;
        this.tvTitle = tvTitle;
        this.rlCaptureVideo = rlCaptureVideo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; when attachToParent is true the root is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after any break it still holds the id that was
        // not found.
        missingId:
        {
            id = R.id.rl_back;
            RelativeLayout rlBack = rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.rl_capture_video;
            CapturePlayerView rlCaptureVideo = rootView.findViewById(id);
            if (rlCaptureVideo == null) {
                break missingId;
            }

            // The root passed in must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityCameraBinding((ConstraintLayout) rootView, rlBack, tvTitle, rlCaptureVideo);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
