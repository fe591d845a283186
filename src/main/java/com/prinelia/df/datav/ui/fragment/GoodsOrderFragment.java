/*
 * Lists the orders of one goods record for one state in a paged pull-to-refresh list. goodsId and
 * state come from the fragment arguments, which are read at the end of initData. onRefresh and
 * onLoadMore both call presenter.loadOrders with these two values, the page field and pageSize.
 * Replies arrive in showHuoPanOrders or in onRequestError, and both use page == 1 to tell whether
 * a refresh or a load-more is being finished. Taps on a row's cl_detail, cl_locus or cl_pound_list
 * child views open other activities with values read from that row.
 */
package com.prinelia.df.datav.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.HuoPanOrderView;
import com.prinelia.df.datav.presenter.OrderPresenter;
import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.HuoPanOrderListBean;
import com.prinelia.df.datav.ui.activity.FleetInfoActivity;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderDetailActivity;
import com.prinelia.df.datav.ui.activity.Status5InfoActivity;
import com.prinelia.df.datav.ui.activity.WayBIllUpActivity;
import com.prinelia.df.datav.ui.adapt.OrderAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsOrderFragment extends BaseMVPFragment<OrderPresenter> implements HuoPanOrderView {

    private SmartRefreshLayout refreshLayout;
    private OrderAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout emptyView;
    /**
     * Both fields are overwritten in initData from the "goodsId" and "state" arguments. state is
     * also sent with each request and decides whether the detail screens get the "going" extra.
     */
    private String goodsId = "";
    private int state = 1;

    /**
     * Page to request next. It is reset to 1 in onRefresh and advanced after every reply in
     * showHuoPanOrders.
     */
    private int page = 1;
    /**
     * Fixed at 10 and sent with every loadOrders call.
     */
    private int pageSize = 10;


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * The dialog is dismissed and the pending refresh or load-more is finished. page is not
     * advanced, so the next onLoadMore asks for the same page again.
     */
    @Override
    public void onRequestError(Throwable throwable, int errCode) {
        dismissProgressDialog();
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void dispatchVisibility(boolean visibility) {
        super.dispatchVisibility(visibility);
        if (visibility) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout = (SmartRefreshLayout)findView(R.id.srl_order);
        emptyView = findView(R.id.rl_none);
        recyclerView = findView(R.id.at_price_rc);
        adapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps for which ClickThrottle.isFastClick returns true are ignored before any row
                // is read.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The tapped row is read from adapter.getData() at the given position.
                HuoPanOrderListBean.DatasBean datasBean = (HuoPanOrderListBean.DatasBean)adapter.getData().get(position);
                if (view.getId() == R.id.cl_detail) {//详情
                    // An order with status 1 opens OrderDetailActivity with the take id, unless
                    // isAssign is 1, in which case the tap does nothing. Any other status opens
                    // FleetInfoActivity when isFleet is "1" and MyShipDetailActivity otherwise.
                    if (1 == datasBean.getOrderStatus()) {
                        if (1 == datasBean.getIsAssign()) {
                            //不可点击
                        } else {
                            OrderDetailActivity.start(getContext(), datasBean.getTakeId());
                        }
                    } else {//其它
                        if ("1".equals(datasBean.getIsFleet())) {//跳转车队详情
                            Intent intent = new Intent(getContext(), FleetInfoActivity.class);
                            // The ship id is joined to "" so that it is put as a String extra. The
                            // cl_locus branch below puts getShipId() as it is returned.
                            intent.putExtra("id", "" + datasBean.getShipId());
                            intent.putExtra("takeOrderId", datasBean.getTakeId());
                            intent.putExtra("getType", "fleet");
                            intent.putExtra("type", 1);
                            // The "going" extra with value "2" is added only for state 2, 3 or 4.
                            // For any other state the extra is not sent at all.
                            if (2 == state || 3 == state || 4 == state) {
                                intent.putExtra("going", "2");
                            }
                            getContext().startActivity(intent);
                        } else {//跳转我的详情
                            Intent intent = new Intent(getContext(), MyShipDetailActivity.class);
                            intent.putExtra("id", "" + datasBean.getShipId());
                            intent.putExtra("type", 1);
                            intent.putExtra("getType", "my");
                            if (2 == state || 3 == state || 4 == state) {
                                intent.putExtra("going", "2");
                            }
                            getContext().startActivity(intent);
                        }

                    }
                } else if (view.getId() == R.id.cl_locus) {//轨迹
                    // Fleet orders open FleetInfoActivity with the start, end and total times and
                    // type 1001. Other orders build a HuoPanDetailBean.SingleBean from the row's
                    // mmsi, GPS id, serial number and ship id. That bean is passed to
                    // Status5InfoActivity with the same times and the take id.
                    if ("1".equals(datasBean.getIsFleet())) {//跳转车队详情
                        Intent intent = new Intent(getContext(), FleetInfoActivity.class);
                        intent.putExtra("id", datasBean.getShipId());
                        intent.putExtra("takeOrderId", datasBean.getTakeId());
                        intent.putExtra("getType", "fleet");
                        intent.putExtra("startTime", datasBean.getStartTime());
                        intent.putExtra("endTime", datasBean.getEndTime());
                        intent.putExtra("totalTime", datasBean.getUseTotalTime());
                        intent.putExtra("type", 1001);
                        startActivity(intent);
                    } else {
                        HuoPanDetailBean.SingleBean singleBean = new HuoPanDetailBean.SingleBean();
                        singleBean.setMmsi(datasBean.getMmsi());
                        singleBean.setGpsId(datasBean.getGpsId());
                        singleBean.setSerialNumber(datasBean.getSerialNumber());
                        singleBean.setId(datasBean.getShipId());
                        Status5InfoActivity.start(getHostContext(), "已完成", datasBean.getStartTime(), datasBean.getEndTime(), datasBean.getUseTotalTime(), datasBean.getTakeId(), singleBean);
                    }
                } else if (view.getId() == R.id.cl_pound_list) {//磅单
                    // The pound-list screen gets only the take id of the tapped row.
                    WayBIllUpActivity.start(getHostContext(), datasBean.getTakeId());
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before the request so that the reply handlers treat the reply as a
                // refresh. A host activity that implements RefreshCallback is told before
                // loadOrders is sent.
                page = 1;
                refreshLayout.resetNoMoreData();
                if(getActivity() instanceof RefreshCallback) {
                    ((RefreshCallback) getActivity()).onRefreshRequested();
                }

                presenter.loadOrders(state, goodsId, page, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is sent unchanged because showHuoPanOrders already advanced it after the
                // previous reply. For example, after a refresh has loaded page 1, this call asks
                // for page 2.
                presenter.loadOrders(state, goodsId, page, pageSize);
            }
        });
        // getArguments() is read without a null check, so the fragment must be created with a
        // Bundle. Bundle.getInt returns 0 when "state" is absent.
        Bundle bundle = getArguments();
        goodsId = bundle.getString("goodsId");
        state = bundle.getInt("state");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order;
    }


    @Override
    public void showHuoPanOrders(HuoPanOrderListBean huoPanOrderListBean) {
        // The progress dialog is dismissed before either branch, whichever page the reply belongs
        // to.
        dismissProgressDialog();
        // A first page that is null or empty at any level shows emptyView. A later page with no
        // list adds nothing, but finishLoadMore() is still called.
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (huoPanOrderListBean == null || huoPanOrderListBean.getDatas() == null || huoPanOrderListBean.getDatas().getList() == null || huoPanOrderListBean.getDatas().getList().size() == 0) {
                adapter.setList(null);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                adapter.setList(huoPanOrderListBean.getDatas().getList());
                emptyView.setVisibility(View.GONE);
            }
        } else {
            if (huoPanOrderListBean != null && huoPanOrderListBean.getDatas() != null && huoPanOrderListBean.getDatas().getList() != null) {
                adapter.addData(huoPanOrderListBean.getDatas().getList());
            }
            refreshLayout.finishLoadMore();
        }
        // Incremented after every reply, even an empty one. For example, after the first reply
        // page is 2, so the next onLoadMore asks for page 2.
        page++;
    }

    @Override
    public void showHuoPanGoodsCount(GoodsCountBean orderCountBean) {

    }

    /**
     * Implemented by a host activity that wants to be told each time onRefresh resets the list to
     * page 1.
     */
    public interface RefreshCallback {

        public void onRefreshRequested();
    }
}
