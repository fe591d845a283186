/*
 * Lists the phone numbers a ship is shared with and lets each row request deletion. convert writes
 * the number and wires the row's delete icon to the listener stored by setOnDeleteListener. That
 * listener must be set before any icon is tapped. The adapter only forwards the share id and does
 * not remove the row itself.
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

public class MyShapeAdapt extends BaseQuickAdapter<MyShapeInfoBean.DatasBean.SharePhoneBean, BaseViewHolder> {
    public MyShapeAdapt( List<MyShapeInfoBean.DatasBean.SharePhoneBean> data) {
        super(R.layout.item_my_share_shape,data);

    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyShapeInfoBean.DatasBean.SharePhoneBean item) {
        helper.setText(R.id.tv_shape_from,item.getBeSharedPhone( )==null?"":item.getBeSharedPhone()+"");

        ImageView iv_delete = helper.getView(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                //删除操作
                if(item.getId()!=null){
                    // Rows whose share id is null ignore the tap entirely.
                    deleteListener.onDelete(v,item.getId());
                }

            }
        });
    }
    public interface DeleteListener {
        public void onDelete(View view,String shareId);
    }
    private DeleteListener deleteListener;
    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener=deleteListener;
    }
}
