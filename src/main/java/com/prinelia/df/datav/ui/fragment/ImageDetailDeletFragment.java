/*
 * Shows one image from a URL in a zoomable PhotoView, with a "position/total" caption. newInstance
 * stores the URL, the one-based position and the total count as strings in the arguments. onCreate
 * copies them into fields, onCreateView builds the views and sets the caption, and
 * onActivityCreated then loads the image with Glide into the existing view.
 */
package com.prinelia.df.datav.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.prinelia.df.datav.R;

public class ImageDetailDeletFragment extends Fragment {

    private String url;
    private String position;
    private String totalSize;
    private PhotoView imageView;
    private TextView indicatorView;

    /**
     * position arrives zero-based and is stored plus one. For example, position 0 with totalSize 5
     * is stored as "1" and "5" and shown as "1/5".
     */
    public static ImageDetailDeletFragment newInstance(String url, int position, int totalSize) {
        final ImageDetailDeletFragment f = new ImageDetailDeletFragment();

        final Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("position", String.valueOf(position + 1));
        args.putString("totalSize", String.valueOf(totalSize));
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Glide.with(getActivity()).load(url).into(imageView);
        // The caption is set a second time here, after onCreateView already set it, and the
        // resulting text is logged.
        indicatorView.setText(position+"/"+totalSize);
        Log.d("yr----", "onActivityCreated: "+indicatorView.getText());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, each field falls back to "", so the caption reads just "/".
        url = getArguments() != null ? getArguments().getString("url") : "";
        position = getArguments() != null ? getArguments().getString("position") : "";
        totalSize = getArguments() != null ? getArguments().getString("totalSize") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_detail_delet, container, false);
        imageView = (PhotoView) v.findViewById(R.id.image);
        indicatorView = (TextView) v.findViewById(R.id.indicator);
        indicatorView.setText(position+"/"+totalSize);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return v;
    }

}
