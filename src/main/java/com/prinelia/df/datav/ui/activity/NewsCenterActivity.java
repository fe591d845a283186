/*
 * Lists the user's messages in a pull-to-refresh list backed by MessagePresenter, which reports
 * back through the MessageView callbacks. The base class's init hooks find the views, attach the
 * listeners, build the adapter with an empty-state view, and then ask the presenter for a summary
 * and the first page. A refresh replaces the list and a load-more appends to it. A page with fewer
 * than ten items stops further loading.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.MessageView;
import com.prinelia.df.datav.presenter.MessagePresenter;
import com.prinelia.df.datav.model.entity.MessageBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.adapt.NewsCenterAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewsCenterActivity extends BaseMVPActivity<MessagePresenter> implements MessageView, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private NewsCenterAdapter adapter;

    /**
     * Entry point: users who are not logged in are sent to LoginActivity instead of this screen.
     */
    public static void start(Context context) {
        if (MyApplication.userInfo == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {

            context.startActivity(new Intent(context, NewsCenterActivity.class));
        }
    }

    @Override
    public void onRequestError(Throwable e, int requestCode) {
        // Only request code 1 is handled: both the refresh and the load-more indicators are
        // stopped so neither keeps spinning, and the error message is shown. Other codes are
        // ignored.
        if (requestCode == 1) {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");

        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Clears the no-more-data flag set by an earlier short page, so load-more works again
        // after a refresh.
        this.refreshLayout.resetNoMoreData();
        presenter.loadMessages(true);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        presenter.loadMessages(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:

                finish();

                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showMessageList(boolean isRefresh, MessageBean messageBean) {
        // A refresh replaces the whole list; a load-more appends to it.
        if (isRefresh) {
            adapter.setList(messageBean.getDatas());
            refreshLayout.finishRefresh();

        } else {
            adapter.addData(messageBean.getDatas());

            // Ten items is treated as a full page: 10 leaves load-more enabled, while 7 items or a
            // null list mark the end of the data.
            if (null != messageBean.getDatas() && messageBean.getDatas().size() >= 10) {
                refreshLayout.finishLoadMore();

            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initParams() {
        // refreshLayout must be assigned here before initListeners attaches the listeners to it.
        refreshLayout = findViewById(R.id.srl_content);
        recyclerView = findViewById(R.id.rv_content);

    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }


    @Override
    public void initData() {
        ((TextView) (findViewById((R.id.tv_title)))).setText("消息中心");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, so it must exist before showMessageList receives any
        // result.
        recyclerView.setAdapter(adapter = new NewsCenterAdapter());
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null);
        adapter.setEmptyView(view);


    }

    @Override
    public void initObserver() {
        // The summary and the first page are requested together, and the page arrives through
        // showMessageList as a refresh.
        presenter.loadSummary();
        presenter.loadMessages(true);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_center;
    }
}
