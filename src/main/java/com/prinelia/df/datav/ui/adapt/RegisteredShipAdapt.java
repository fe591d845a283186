/*
 * Shows each registered ship as a row with its transport number, a review-status icon and an
 * info-status marker, both chosen from string codes on the bean.
 */
package com.prinelia.df.datav.ui.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RegisteredShipAdapt extends BaseQuickAdapter<MyShapeInfoBean.DatasBean, BaseViewHolder> {

    public RegisteredShipAdapt(List<MyShapeInfoBean.DatasBean> data) {
        super(R.layout.item_registered_ship, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MyShapeInfoBean.DatasBean datasBean) {
        // All three views are looked up on every bind, and the library's getView expects each id
        // to exist in item_registered_ship.
        ImageView ivState = baseViewHolder.getView(R.id.iv_status);
        TextView tvShapeName = baseViewHolder.getView(R.id.tv_ship_name);
        ImageView ivInfoState = baseViewHolder.getView(R.id.iv_info_status);
        // A null transport number is shown as empty text.
        tvShapeName.setText(datasBean.getTransportNumber() == null ? "" : datasBean.getTransportNumber());

        // A missing or empty state gets the same icon as code "0". Only the codes "0", "1" and "2"
        // set an icon.
        if (!StringUtils.isEmpty(datasBean.getRealState())) {
            if ("0".equals(datasBean.getRealState())) {
                //审核中
                ivState.setImageResource(R.mipmap.icon_ship_shz);
            } else if ("1".equals(datasBean.getRealState())) {
                //审核通过
                ivState.setImageResource(R.mipmap.icon_ship_shtg);
            } else if ("2".equals(datasBean.getRealState())) {
                //审核被拒绝
                ivState.setImageResource(R.mipmap.icon_ship_shbtg);
            }
        } else {
            //审核中
            ivState.setImageResource(R.mipmap.icon_ship_shz);
        }

        // The info marker is shown only when the flag is exactly "1". The value "0", any other
        // value, null or empty all hide it with INVISIBLE, which keeps its space in the layout.
        if (!StringUtils.isEmpty(datasBean.getIsComple())) {
            if ("0".equals(datasBean.getIsComple())) {
                ivInfoState.setVisibility(View.INVISIBLE);
            } else if ("1".equals(datasBean.getIsComple())) {
                ivInfoState.setVisibility(View.VISIBLE);
            } else {
                ivInfoState.setVisibility(View.INVISIBLE);
            }
        } else {
            ivInfoState.setVisibility(View.INVISIBLE);
        }
    }
}
