/*
 * Renders notification messages and routes their detail button to the screen that matches the
 * notice type. convert fills the type title and icon through bindTypeAndContent, then the stations
 * and a minute-precision time, and hides the detail button for expired notices. onItemChildClick
 * is registered in the constructor for tv_detail only. It switches on the same type codes to
 * launch an activity with the message's ship, take, order or assign fields. A type such as "30",
 * which the click switch does not list, does nothing on tap.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MessageBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.ui.activity.FleetInfoActivity;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderListActivity;
import com.prinelia.df.datav.ui.activity.Status5InfoActivity;
import com.prinelia.df.datav.ui.activity.WayBIllUpActivity;

import org.jetbrains.annotations.NotNull;

public class NewsCenterAdapter extends BaseQuickAdapter<MessageBean.DatasBean, BaseViewHolder> implements OnItemChildClickListener {

    public NewsCenterAdapter() {
        super(R.layout.item_news_center);
        // The child id must be registered for the base adapter to report clicks on it. Other views
        // in the row produce no child click callback.
        addChildClickViewIds(R.id.tv_detail);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

        if (view.getId() == R.id.tv_detail) {
            MessageBean.DatasBean dataBean = (MessageBean.DatasBean) adapter.getData().get(position);
            // Messages without a notice type are skipped, which also keeps the string switch from
            // receiving null and throwing.
            if (dataBean != null && dataBean.getNoticeType() != null) {

                switch (dataBean.getNoticeType()) {
                    case "10"://接单
                        // For type "10", an isFleet of "1" opens the fleet screen with the take
                        // id. Any other value, null included, opens the own-ship detail with going
                        // set to "2".
                        if ("1".equals(dataBean.getIsFleet())) {
                            Intent intent = new Intent(getContext(), FleetInfoActivity.class);
                            intent.putExtra("id", "" + dataBean.getShipId());
                            intent.putExtra("takeOrderId", dataBean.getTakeId());
                            intent.putExtra("getType", "fleet");
                            intent.putExtra("type", 1);
                            getContext().startActivity(intent);
                        } else {

                            Intent intent = new Intent(getContext(), MyShipDetailActivity.class);
                            intent.putExtra("id", "" + dataBean.getShipId());
                            intent.putExtra("getType", "my");
                            intent.putExtra("type", 1);
                            intent.putExtra("going", "2");
                            getContext().startActivity(intent);
                        }

                        break;
                    case "120"://订单完成
                        // Type "120" opens Status5InfoActivity with a fixed status label and the
                        // take id.
                        Status5InfoActivity.startWithOrder(getContext(), "已完成", dataBean.getTakeId());
                        break;
                    case "20"://运单成立
                        WayBIllUpActivity.start( getContext(), dataBean.getTakeId());
                        break;
                    case "40"://货盘完成
                        // Type "40" opens the order list, passing the order id as goodsId along
                        // with isAssign.
                        Intent intent = new Intent(getContext(), OrderListActivity.class);
                        intent.putExtra("goodsId", dataBean.getOrderId());
                        intent.putExtra("isAssign", dataBean.getIsAssign());
                        getContext().startActivity(intent);
                        break;
                    case "100":
                        // Type "100" shares the "10" title and icon in bindTypeAndContent, but
                        // opens the order detail instead.
                        OrderDetailActivity.start(getContext(), dataBean.getTakeId());
                        break;
                    default:
                        break;

                }

            }

        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MessageBean.DatasBean item) {
        bindTypeAndContent(holder.getViewOrNull(R.id.tv_type_title), holder.getViewOrNull(R.id.tv_news_content), item.getNoticeType(), item.getNoticeDescribe());
        holder.setText(R.id.tv_from_content, item.getFromStation());
        holder.setText(R.id.tv_to_content, item.getToStation());
        // The detail button is hidden only for "30". Every other type, null included, keeps it.
        holder.setGone(R.id.tv_detail, item.getNoticeType() != null && item.getNoticeType().equals("30"));
        // A null or non-numeric createTime makes parseLong throw. The exception is caught so one
        // bad row does not stop the bind, and tv_time is cleared instead.
        try {
            holder.setText(R.id.tv_time, DateUtils.formatDateMinute(Long.parseLong(item.getCreateTime())));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tv_time, "");
        }
    }

    /**
     * Sets a title on tv_type_title and a left compound icon on contentTv. img starts as the
     * completion icon, so "120" and "40", which only set a title, keep that icon, and -1 marks "no
     * icon". For example, "30" gives message_guoqi_icon, while an unlisted code such as "55" gives
     * an empty title and no icon.
     */
    public void bindTypeAndContent(TextView tv_type_title, TextView contentTv, String type, String content) {
        int img = R.mipmap.message_wancheng_icon;
        if (type != null) {
            switch (type) { //消息类型(10:接单，20:运单成立，30:过期)
                case "30"://过期
                    tv_type_title.setText("过期提醒");
                    img = R.mipmap.message_guoqi_icon;
                    break;
                case "120":
                    tv_type_title.setText("完成提醒");
                    break;
                case "100":
                case "10"://接单
                    tv_type_title.setText("接单提醒");
                    img = R.mipmap.message_jiedan_icon;

                    break;
                case "20"://运单成立
                    tv_type_title.setText("确认提醒");
                    img = R.mipmap.message_queren_icon;

                    break;
                case "40":
                    tv_type_title.setText("货盘完成提醒");
                    break;
                default:
                    tv_type_title.setText("");
                    img = -1;
                    break;
            }
        } else {
            img = -1;
        }


        // Clearing the icon when img is -1 matters because rows are recycled and would otherwise
        // keep the previous message's icon.
        if (img != -1) {
            // setCompoundDrawables uses whatever bounds the drawable already has, so the bounds
            // are set to its minimum size before it is attached.
            Drawable drawable = getContext().getResources().getDrawable(img);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contentTv.setCompoundDrawables(drawable, null, null, null);

        } else {
            //设置图片为空  需要清除控件的drawable
            contentTv.setCompoundDrawables(null, null, null, null);
        }

        // Empty or null content becomes an empty string, so a recycled row does not show old text.
        if (!TextUtils.isEmpty(content)) {

            contentTv.setText(content);
        } else {
            contentTv.setText("");
        }
    }
}
