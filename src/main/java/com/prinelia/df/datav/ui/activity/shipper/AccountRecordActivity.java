/*
 * Shows the signed-in user's account records as a paged list that can be pulled to refresh, loaded
 * further by scrolling, and filtered by a date range. Refresh and load-more both go through
 * loadRecords to the presenter, which answers with either showAccountRecords or onRequestError.
 * pageNum, startTime and endTime are the state shared by these steps. The filter screen is opened
 * for result, and its reply resets the bounds and starts a refresh. Tapping a record of the right
 * type opens the detail screen with that record's id.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.AccountRecordBean;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.presenter2.AccountRecordListPresenter;
import com.prinelia.df.datav.ui.adapt.AccountRecordAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.DateScreenDialog;
import com.prinelia.df.datav.ui.customview.EmptyRecyclerView;
import com.prinelia.df.datav.view.AccountListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户记录
 */

public class AccountRecordActivity extends BaseMVPActivity<AccountRecordListPresenter>
        implements AccountListView {

    /**
     * Created in initData with an empty list. Page 1 results go through setList and later pages
     * through addData.
     */
    private AccountRecordAdapter recordAdapter;

    /**
     * One-based page index. The onRefresh callback resets it to 1 and the onLoadMore callback
     * increments it, each before loading.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; it is also used in the no-more-data check in showAccountRecords.
     */
    private int pageSize = 10;
    /**
     * Null until the filter screen first returns; after that it is an empty string, the dialog's
     * raw value, or the DateUtils.toMillis result, and it is passed to the presenter as it stands.
     */
    private String startTime;
    private String endTime;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rvAccountRecord)
    EmptyRecyclerView rvAccountRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_record;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initViews() {


    }


    @Override
    public void initData() {
        //状态栏
        ImmersionBar.setTitleBar(this, findViewById(R.id.rl_toolbar));
        immersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2F).init();
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("账户记录");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        tvRight.setText("筛选");
        tvRight.setTextColor(Color.parseColor("#000000"));
        tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_screen), null);

        rvAccountRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new AccountRecordAdapter(new ArrayList<>());
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onRecordItemClick(adapter, view, position));
        rvAccountRecord.setAdapter(recordAdapter);

        //自动刷新
        smartRefresh.autoRefresh();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 must be set before loadRecords, so that showAccountRecords sends this
                // response through setList rather than addData.
                pageNum = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page fails, onRequestError steps the counter back down.
                pageNum++;
                loadRecords();
            }
        });
    }

    @Override
    protected AccountRecordListPresenter createPresenter() {
        return new AccountRecordListPresenter();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Looks up the record by its adapter position and passes its id under the "id" key, which the
     * detail screen reads with getIntExtra.
     */
    private void onRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        AccountRecordBean item = (AccountRecordBean) adapter.getData().get(position);
        Integer type = item.getType();
        // only records of type 1 and 4 have a detail page
        if (1 == type|| type==4) {
            Intent intent = new Intent(this,AccountRecordDetailActivity.class);
            intent.putExtra("id",item.getId());
            startActivity(intent);
        }
    }

    @Override
    public void initObserver() {

    }

    /**
     * Uses whatever page and bounds are current when it is called, so callers set pageNum first.
     */
    public void loadRecords() {
        presenter.loadAccountRecordPage(pageNum, pageSize, startTime, endTime);
    }

    @Override
    public void showAccountRecords(HttpResultBean<List<AccountRecordBean>> result) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Total number of matching records on the server, not the size of this page.
        int total = result.getCount();
        List<AccountRecordBean> records = result.getDatas();
        if (1 == pageNum) {
            recordAdapter.setList(records);
        } else {
            recordAdapter.addData(records);
        }

        // With pageSize 10 and total 25, page 2 gives 20 < 25 and page 3 gives 30 >= 25, so
        // finishLoadMoreWithNoMoreData() runs after the third page. With total 0 it runs after page
        // 1.
        if (pageNum * pageSize >= total) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRequestError(Throwable throwable, int action) {
        // These are the same two calls as on success. The adapter contents are left as they were,
        // and a failed later page is stepped back so the next load requests it again.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Bound to both toolbar views through the generated binding, which forwards each click here.
     */
    @OnClick({R.id.rl_back, R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.closeActivity();
                break;
            case R.id.tv_right: {
                Intent intent = new Intent(this, DateScreenDialog.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // Request code 1 is the only code onActivityResult reads bounds for.
                startActivityForResult(intent, 1);
                break;
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, whatever its request code, clears both bounds to empty strings
        // and reloads the list.
        if (data == null) {
            startTime = "";
            endTime = "";
            smartRefresh.autoRefresh();
        } else {
            // Results with data but another request code change nothing and do not reload.
            if (requestCode == 1) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                // A picked start day is widened to 00:00:00 and an end day to 23:59:59, so the
                // same day picked for both bounds covers that whole day; empty bounds are left as
                // they are.
                if (!TextUtils.isEmpty(startTime)) {
                    startTime = startTime + " 00:00:00";
                    startTime = DateUtils.toMillis(startTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    endTime = endTime + " 23:59:59";
                    endTime = DateUtils.toMillis(endTime);
                }
                smartRefresh.autoRefresh();
            }
        }
    }
}
