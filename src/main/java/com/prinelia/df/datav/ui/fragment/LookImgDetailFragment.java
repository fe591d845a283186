/*
 * Shows one image in a zoomable PhotoView with a position label such as "3/5". newInstance stores
 * the position, total count and URL in the arguments bundle, onCreate reads them back into fields,
 * onCreateView binds the two views, and onActivityCreated fills them. This order relies on the
 * lifecycle running onCreate before the views are populated.
 */
package com.prinelia.df.datav.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.prinelia.df.datav.R;

public class LookImgDetailFragment extends Fragment {

    private PhotoView photoView;
    private TextView indicatorView;

    private int position;
    private int size;
    private String imgUrl;

    /**
     * @param position 当前展示的位置
     * @param size     图片总数
     * @param imgUrl   图片地址
     */
    public static Fragment newInstance(int position, int size,String imgUrl) {
        // Values go through arguments rather than constructor fields so they are restored when the
        // system recreates the fragment.
        Fragment fragment = new LookImgDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("size", size);
        bundle.putString("imgUrl",imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_img_detail, container, false);
        photoView = view.findViewById(R.id.image);
        indicatorView = view.findViewById(R.id.indicator);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Evaluated left to right, so position 0 with size 5 becomes 0 + 1 = 1 and then "1/5", a
        // one-based label.
        indicatorView.setText(position + 1 + "/" + size);
        // The placeholder image is shown until Glide finishes loading the URL.
        Glide.with(getActivity()).load(imgUrl)
                .placeholder(R.mipmap.zw2).into(photoView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        size = getArguments().getInt("size");
        imgUrl = getArguments().getString("imgUrl");
    }
}
