/*
 * Lists the phone numbers a ship is shared with, each row having a delete icon. A tap on the icon
 * passes that entry's id, as a string, to the listener set through setOnDeleteClickListener.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShareShapeAdapt extends BaseQuickAdapter<MyShapeInfoBean.DatasBean.BeSharedPhoneBean, BaseViewHolder> {

    private OnDeleteClickListener listener;

    public ShareShapeAdapt(List<MyShapeInfoBean.DatasBean.BeSharedPhoneBean> data) {
        super(R.layout.item_share_shape, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MyShapeInfoBean.DatasBean.BeSharedPhoneBean datasBean) {
        // A null share phone shows as empty text.
        baseViewHolder.setText(R.id.tv_shape_phone, datasBean.getSharePhone() == null ? "" : String.valueOf(datasBean.getSharePhone()));
        ImageView imageView = baseViewHolder.getView(R.id.iv_delete);
        // A new click listener is set on each bind and captures that row's bean. The stored
        // listener is called without a null check, so it must be set before any delete icon is
        // tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, String.valueOf(datasBean.getId()));
            }
        });
    }


    public interface OnDeleteClickListener {
        void onDeleteClick(View view, String id);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.listener = onDeleteClickListener;
    }
}
