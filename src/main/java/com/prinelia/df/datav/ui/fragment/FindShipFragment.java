/*
 * Shows a paged list of ships in a pull-to-refresh list and lets the user filter it. The refresh
 * and load-more callbacks of the SmartRefreshLayout call FindShipPresenter.loadShips with true for
 * the first page or false for the next page. The presenter answers through showFindShipResult, or
 * through onRequestError, and each of these closes the pending refresh or load-more. Filter values
 * picked in ShipSelectInfoActivity come back in onActivityResult, and the chooseMineView toggle
 * sets its own value. Both are pushed into the presenter before autoRefresh starts a new
 * first-page load. initData binds the views and the adapter that the other callbacks read.
 */
package com.prinelia.df.datav.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.FindShipResultView;
import com.prinelia.df.datav.presenter.FindShipPresenter;
import com.prinelia.df.datav.model.entity.FindShipBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.activity.PublishShipActivity;
import com.prinelia.df.datav.ui.activity.ShipSelectInfoActivity;
import com.prinelia.df.datav.ui.adapt.FindShipAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

public class FindShipFragment extends BaseMVPFragment<FindShipPresenter> implements FindShipResultView, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private TextView selectView;
    private TextView placeView;
    private TextView dateView;
    private TextView chooseMineView;
    private TextView publishView;

    private FindShipAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * These codes come back from the select screen under request code 1000 and start as empty
     * strings. When the select view is tapped, they are sent back to ShipSelectInfoActivity
     * together with the place and date texts on screen.
     */
    private String placeCode = "";
    private String dateCode = "";

    private Group shipownerGroup;

    /**
     * State of the chooseMineView toggle. It is the value passed to presenter.setHasMore, and it
     * picks the icon that is drawn: ic_check_box1 when true, ic_check_box0 when false.
     */
    private boolean checked = false;

    @Override
    protected FindShipPresenter createPresenter() {
        return new FindShipPresenter();
    }

    @Override
    public void showFindShipResult(boolean isRefresh, FindShipBean bean) {
        if (isRefresh) {
            adapter.setList(bean.getDatas());
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(bean.getDatas());
            // The threshold is a full page of 10: a reply of 10 or more items calls
            // finishLoadMore(), while a reply of 7 items or a null list calls
            // finishLoadMoreWithNoMoreData().
            if (bean.getDatas() != null && bean.getDatas().size() >= 10) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRequestError(Throwable throwable, int errCode) {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        CustomToast.showToastWithDuration(getActivity(),throwable.getMessage(),Toast.LENGTH_LONG,"red");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_ship;
    }

    /**
     * Shows the back button with the given listener. When hideLeft is true, it also turns the
     * toggle on, passes true to setHasMore, starts a refresh and draws the checked icon. When
     * hideLeft is false, the toggle keeps its current state.
     */
    public void setupToolbar(View.OnClickListener onClickListener, boolean hideLeft) {
        findView(R.id.iv_back).setVisibility(View.VISIBLE);
        findView(R.id.iv_back).setOnClickListener(onClickListener);
        if (hideLeft) {
            checked = hideLeft;
            presenter.setHasMore(hideLeft);
            refreshLayout.autoRefresh();

            Drawable drawable = getResources().getDrawable(checked ? R.mipmap.ic_check_box1 : R.mipmap.ic_check_box0);
            // setCompoundDrawables draws a drawable only within bounds that are already set, so
            // the bounds are set here to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            chooseMineView.setCompoundDrawables(drawable, null, null, null);

        }

    }

    @Override
    protected void dispatchVisibility(boolean visibility) {
        super.dispatchVisibility(visibility);
        if (visibility){
            if (shipownerGroup!=null){
                if (MyApplication.userRole == 1){
                    shipownerGroup.setVisibility(View.VISIBLE);
                }else {
                    shipownerGroup.setVisibility(View.GONE);
                }
            }
            if (presenter!=null&&refreshLayout!=null){
                // Turns load-more back on in case an earlier short page called
                // finishLoadMoreWithNoMoreData.
                refreshLayout.resetNoMoreData();
                presenter.loadShips(true);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout = findView(R.id.srl_content);
        recyclerView = findView(R.id.rv_content);
        selectView = findView(R.id.tv_no_load_select);
        placeView = findView(R.id.tv_no_load_place_content);
        dateView = findView(R.id.tv_no_load_date_content);
        chooseMineView = findView(R.id.tv_choose_mine);
        publishView = findView(R.id.tv_publish_no_load_ship);
        shipownerGroup = findView(R.id.group_for_shipowner);

        // The back button starts hidden; setupToolbar is what shows it.
        findView(R.id.iv_back).setVisibility(View.GONE);
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText("船盘大厅");

        ImmersionBar.setTitleBar(this, findView(R.id.rl_toolbar));
        this.immersionBar.transparentStatusBar().init();

        if (MyApplication.userRole == 1){
            shipownerGroup.setVisibility(View.VISIBLE);
        }else {
            shipownerGroup.setVisibility(View.GONE);
        }

        adapter = new FindShipAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));

        selectView.setOnClickListener(this);
        publishView.setOnClickListener(this);
        chooseMineView.setOnClickListener(this);

        // The fragment implements both OnRefreshListener and OnLoadMoreListener, so it registers
        // itself twice.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
        refreshLayout.resetNoMoreData();
        presenter.loadShips(true);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        presenter.loadShips(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1000:
                    placeView.setText(data.getStringExtra("select_place"));
                    dateView.setText(data.getStringExtra("select_date"));
                    placeCode = data.getStringExtra("select_place_code");
                    dateCode = data.getStringExtra("select_date_code");

                    presenter.setKeyword(placeCode);
                    presenter.setSortOrder(dateCode);
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_load_select:
                // The texts currently shown and the stored codes are sent so the select screen
                // receives the present filter.
                ShipSelectInfoActivity.start(this, placeView.getText().toString(), placeCode, dateView.getText().toString(), dateCode);

                break;
            case R.id.tv_publish_no_load_ship:
                PublishShipActivity.start(getContext());

                break;
            case R.id.tv_choose_mine:
                // The assignment inside the call flips checked first, so setHasMore gets the new
                // value. For example, if checked was false, it becomes true and true is sent
                // before the refresh starts.
                presenter.setHasMore(checked =!checked);
                refreshLayout.autoRefresh();

                Drawable drawable = getResources().getDrawable(checked ? R.mipmap.ic_check_box1 : R.mipmap.ic_check_box0);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                chooseMineView.setCompoundDrawables(drawable, null, null, null);

                break;
        }
    }

}
