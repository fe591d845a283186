/*
 * Shows a grid of photo thumbnails, each captioned with its capture time, and opens a full-screen
 * pager when one is tapped. The constructor keeps only beans that have a compress URL and builds
 * three parallel lists from them: URLs, formatted times and beans. All three share one index, so
 * getView and the click handler can use a single position for all of them. A tap hands the whole
 * URL list, the tapped index and the kept beans to ImagePagerActivity through intent extras.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CalendarDateInfoBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.activity.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> compressUrls = new ArrayList<>();
    private ArrayList<String> createTimes = new ArrayList<>();
    private List<CalendarDateInfoBean.DatasBean2> beans = new ArrayList<>();

    /**
     * Beans with a null compressUrl are skipped, so a position here can differ from that bean's
     * position in the caller's list. Times are formatted as hours, minutes and seconds only.
     */
    public PhotoGridAdapter(Context context, List<CalendarDateInfoBean.DatasBean2> beans) {
        this.context = context;
        this.beans = new ArrayList<>();
        for (CalendarDateInfoBean.DatasBean2 bean : beans) {
            if (bean.getCompressUrl() != null) {
                compressUrls.add(bean.getCompressUrl());
                createTimes.add(DateUtils.formatWithPattern(bean.getCreateTime(), "HH:mm:ss"));
                this.beans.add(bean);
            }
        }
    }

    /**
     * The pager receives the beans under "image_beans", the URLs under "image_urls" and the start
     * index under "image_index". The Serializable cast succeeds for the ArrayList built in the
     * constructor.
     */
    protected void openImagePager(int index, ArrayList<String> img_urls, List<CalendarDateInfoBean.DatasBean2> img_beans) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_beans", (Serializable) img_beans);
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", img_urls);
        intent.putExtra("image_index", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getCount() {
        return compressUrls == null ? 0 : compressUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return compressUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so nothing from an earlier row
        // carries over.
        View view = View.inflate(context, R.layout.item_grid_view, null);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.pv_image);
        TextView tv_item_time = (TextView) view.findViewById(R.id.tv_item_time);
        tv_item_time.setText(createTimes.get(position));
        // Glide shows the placeholder image until the compressed image has loaded.
        Glide.with(context).load(compressUrls.get(position)).placeholder(R.mipmap.zw1).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("CapturePhotoAdapt", "onItemClick: ");

                // position is final so the listener opens the pager at the photo that was tapped.
                openImagePager(position, compressUrls, beans);

            }
        });
        return view;
    }

}
