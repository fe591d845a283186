/*
 * Shows the user's play history as a paged list with pull-to-refresh, load-more and a date filter.
 * initParams builds the adapter over historyList and wires the refresh layout, and initViews asks
 * for page 1. Every request goes to PlayHistoryPresenter.loadPlayHistory with the user id, the
 * chosen date, pageNo and pageSize. Results come back through showPlayHistory and failures through
 * onRequestError. Both read pageNo to decide whether to finish a refresh or a load-more, so pageNo
 * must be set before each request. Choosing a date in SelectDateActivity resets to page 1 and
 * reloads with the new filter.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.PlayHistoryView;
import com.prinelia.df.datav.presenter.PlayHistoryPresenter;
import com.prinelia.df.datav.model.entity.PlayHistoryBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.adapt.PlayHistoryAdapter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PlayHistoryListActivity extends BaseMVPActivity<PlayHistoryPresenter> implements PlayHistoryView, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvDate, tvScreen;
    private SmartRefreshLayout srlPlayHistory;
    private RecyclerView rvPlayHistory;
    private RelativeLayout rlNone;
    private PlayHistoryAdapter adapter;
    private List<PlayHistoryBean.DatasBean> historyList;
    /**
     * pageNo starts at 1 and also tells the callbacks the mode: 1 means refresh, and any larger
     * value means load-more. pageSize stays 10.
     */
    int pageNo = 1, pageSize = 10;
    /**
     * The date filter is sent with every request. It stays empty until SelectDateActivity returns
     * a date.
     */
    private String date = "";

    @Override
    protected PlayHistoryPresenter createPresenter() {
        return new PlayHistoryPresenter();
    }

    @Override
    public void showPlayHistory(PlayHistoryBean historyBean) {//默认刷新展示
        if (pageNo == 1) {
            srlPlayHistory.finishRefresh();
            historyList.clear();
            if (historyBean == null || historyBean.getDatas().getList().size() == 0) {
                rlNone.setVisibility(View.VISIBLE);
            } else {
                rlNone.setVisibility(View.GONE);
                // historyList now points at the bean's own list, so later load-more pages are
                // appended into that list.
                historyList = historyBean.getDatas().getList();
            }
            rvPlayHistory.scrollToPosition(0);
        } else {//上拉加载展示
            if (historyBean != null && historyBean.getDatas() != null && historyBean.getDatas().getList() != null) {
                historyList.addAll(historyBean.getDatas().getList());
            }
            srlPlayHistory.finishLoadMore();
        }
        adapter.setList(historyList);
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void onRequestError(Throwable e, int code) {
        CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");
        // A failed load-more rolls pageNo back, so the next pull-up asks for the same page again.
        // Example: loading page 3 fails, pageNo drops to 2, and the retry raises it back to 3.
        if (pageNo == 1) {
            srlPlayHistory.finishRefresh();
        } else {
            srlPlayHistory.finishLoadMore();
            pageNo--;
        }
        dismissProgressDialog();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_titlebar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 77 matches the request code used when SelectDateActivity is opened, and -1 is
        // Activity.RESULT_OK, so cancelling the picker leaves the filter as it was. The picker
        // returns one string for the label and a separate date value for the requests.
        if (requestCode == 77 && resultCode == -1) {
            tvDate.setText("日期：" + data.getStringExtra("dateStr"));
            date = data.getStringExtra("date");
            pageNo = 1;
            presenter.loadPlayHistory(MyApplication.userInfo.getDatas().getUserId() + "", date, pageNo, pageSize);
        }
    }

    @Override
    public void onClick(View v) {
        BaseActivity.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_screen:
                Intent intent = new Intent(this, SelectDateActivity.class);
                // The shown date goes back to the picker after the label prefix set in
                // onActivityResult is stripped. Before any choice, this is whatever text tv_date
                // has from the layout.
                intent.putExtra("date", tvDate.getText().toString().replace("日期：", ""));
                startActivityForResult(intent, 77);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initParams() {
        ivBack = findViewById(R.id.iv_back);
        tvDate = findViewById(R.id.tv_date);
        tvScreen = findViewById(R.id.tv_screen);
        srlPlayHistory = findViewById(R.id.srl_play_history);
        rlNone = findViewById(R.id.rl_none);
        rvPlayHistory = findViewById(R.id.rv_play_history);
        // The adapter is created over this list, but showPlayHistory also pushes the current list
        // with setList, because the reference can change.
        historyList = new ArrayList<>();
        adapter = new PlayHistoryAdapter(historyList);
        rvPlayHistory.setLayoutManager(new LinearLayoutManager(this));
        rvPlayHistory.setAdapter(adapter);
        srlPlayHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                pageNo = 1;
                presenter.loadPlayHistory(MyApplication.userInfo.getDatas().getUserId() + "", date, pageNo, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载
                // pageNo is raised before the request, and onRequestError undoes this if the
                // request fails.
                pageNo++;
                presenter.loadPlayHistory(MyApplication.userInfo.getDatas().getUserId() + "", date, pageNo, pageSize);
            }
        });

    }

    @Override
    public void initViews() {
        // The first load uses the starting state: page 1 and an empty date filter.
        presenter.loadPlayHistory(MyApplication.userInfo.getDatas().getUserId() + "", date, pageNo, pageSize);
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("播放记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_history;
    }

    @Override
    public void initObserver() {

    }
}
