/*
 * Shows one screenshot from a CalendarDateInfoBean.DatasBean2 in a zoomable PhotoView, with its
 * index, a slot time and its capture time. newInstance turns the bean into string arguments, and
 * onCreate reads them back into fields. onCreateView fills the three texts, and onActivityCreated
 * loads the URL with Glide, showing R.mipmap.zw2 until the image arrives. Tapping the image
 * finishes the host activity.
 */
package com.prinelia.df.datav.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.model.util.DateUtils;

public class ImageDetailFragment extends Fragment {
    private String url;
    private PhotoView imageView;
    private TextView timeView;
    private TextView picTimeView;
    private TextView indicatorView;
    private String position;
    private String totalSize;
    private String pictime;
    private String time;

    /**
     * The slot time is the hours value doubled with ":00" appended; for example, hours 7 gives
     * "14:00". pictime is createTime formatted as "HH:mm:ss". position is stored one-based, so 0
     * becomes "1".
     */
    public static ImageDetailFragment newInstance(CalendarDateInfoBean.DatasBean2 datasBean2, int position, int totalSize) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", datasBean2.getPrintscreenUrl());
        args.putString("position", String.valueOf(position + 1));
        args.putString("totalSize", String.valueOf(totalSize));
        args.putString("time", datasBean2.getHours() * 2 + ":00");
        args.putString("pictime", DateUtils.formatWithPattern(datasBean2.getCreateTime(), "HH:mm:ss"));
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((RequestBuilder) Glide.with(getActivity()).load(url).placeholder(R.mipmap.zw2)).into(imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each field falls back to "" when there is no arguments bundle, so the texts and the
        // Glide load then use empty strings.
        url = getArguments() != null ? getArguments().getString("url") : "";
        position = getArguments() != null ? getArguments().getString("position") : "";
        totalSize = getArguments() != null ? getArguments().getString("totalSize") : "";
        pictime = getArguments() != null ? getArguments().getString("pictime") : "";
        time = getArguments() != null ? getArguments().getString("time") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (PhotoView) v.findViewById(R.id.image);
        indicatorView = (TextView) v.findViewById(R.id.indicator);
        timeView = (TextView) v.findViewById(R.id.tv_time);
        picTimeView = (TextView) v.findViewById(R.id.tv_pic_time);
        timeView.setText(time);
        indicatorView.setText(position + "/" + totalSize);
        picTimeView.setText(pictime);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        return v;
    }
}
