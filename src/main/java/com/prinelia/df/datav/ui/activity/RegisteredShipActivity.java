/*
 * Shows a paged, filterable list of the user's ships and opens ShipRegisterInfoActivity for one
 * ship or for a new one. Every query goes through presenter.queryShapeInfo with the shared fields
 * shipScope, keyword, the user ids, pageSize, page and statusFilter. The presenter answers through
 * onShapeInfoLoaded or onShapeError, which use page to decide whether to replace or append rows
 * and which refresh-layout animation to end. onCreate builds the presenter and then initViews
 * wires the listeners; onResume fills the user fields from MyApplication.userInfo and loads page
 * 1, so the list reloads each time the screen returns to the front.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.ShapeInfoPresenter;
import com.prinelia.df.datav.presenter.view.MyShapeCallback;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.adapt.RegisteredShipAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RegisteredShipActivity extends BaseActivity implements MyShapeCallback, View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener {

    private TextView titleView;
    private RelativeLayout backLayout;
    private TextView searchText;
    private EditText searchEdit;
    private ImageView cleanIcon;
    private TextView allTab;
    private TextView reviewingTab;
    private TextView reviewNoTab;
    private TextView reviewedTab;
    private TextView registShipText;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout noneLayout;
    private RecyclerView shipRecycler;
    /**
     * Backing list for the adapter. onShapeInfoLoaded may replace it with the response's own list,
     * so code reads this field each time rather than keeping an older reference.
     */
    private List<MyShapeInfoBean.DatasBean> ships;
    private RegisteredShipAdapt adapter;
    private ShapeInfoPresenter presenter;
    private Activity context = RegisteredShipActivity.this;
    /**
     * Sent unchanged with every query; nothing in this class reassigns it.
     */
    String shipScope = "my";
    /**
     * Status sent with each query and set by the tabs: -1 for tv_all, 0 for tv_reviewing, 2 for
     * tv_reviewno and 1 for tv_reviewed. It is kept across refresh and load-more, so paging stays
     * within the chosen tab.
     */
    int statusFilter = -1;
    String keyword = "";
    /**
     * These user fields stay empty strings until onResume finds MyApplication.userInfo.
     */
    String userId = "";
    String tenantId = "";
    String roleId = "";
    String phone = "";
    /**
     * 1-based page number. A value of 1 means the reply replaces the list, and any higher value
     * means it is appended. onLoadMore raises it before querying, and onShapeError lowers it again
     * if that load fails.
     */
    int page = 1;
    int pageSize = 15;

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        titleView.setText("船舶管理");

        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);

        searchText = findViewById(R.id.tv_search_ship);
        searchEdit = findViewById(R.id.et_search_ship);
        cleanIcon = findViewById(R.id.iv_clean_all);
        cleanIcon.setOnClickListener(this);
        searchText.setOnClickListener(this);

        allTab = findViewById(R.id.tv_all);
        reviewingTab = findViewById(R.id.tv_reviewing);
        reviewNoTab = findViewById(R.id.tv_reviewno);
        reviewedTab = findViewById(R.id.tv_reviewed);

        allTab.setOnClickListener(this);
        reviewingTab.setOnClickListener(this);
        reviewNoTab.setOnClickListener(this);
        reviewedTab.setOnClickListener(this);

        registShipText = findViewById(R.id.tv_regist_ship);
        registShipText.setOnClickListener(this);

        refreshLayout = findViewById(R.id.srl_ship);
        noneLayout = findViewById(R.id.rl_none);
        shipRecycler = findViewById(R.id.rc_ship);
        ships = new ArrayList<>();
        adapter = new RegisteredShipAdapt(ships);
        shipRecycler.setLayoutManager(new LinearLayoutManager(context));
        shipRecycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only tracks the text and toggles the clear icon; it never starts a query
                // by itself.
                keyword = s.toString();
                if (!keyword.isEmpty()) {
                    cleanIcon.setVisibility(View.VISIBLE);
                } else {
                    cleanIcon.setVisibility(View.GONE);
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions leaves
                // their default handling in place. A search always restarts at page 1 and keeps
                // the current tab's filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    keyword = searchEdit.getText().toString().trim();
                    showProgressDialog("搜索中", false);
                    page = 1;
                    presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Drops repeated taps, so a quick double tap does not open two detail screens.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                hideKeyboard(view);
                Intent intent = new Intent(context, ShipRegisterInfoActivity.class);
                // Reads from the ships field, which holds the same list the adapter was last given
                // through setList, so position maps to the tapped row.
                intent.putExtra("shipId", ships.get(position).getId());
                intent.putExtra("state", ships.get(position).getState());
                intent.putExtra("completeState", ships.get(position).getCompleteState());
                startActivity(intent);
            }
        });

    }


    /**
     * Puts all four tabs back to the unselected look. Each tab click calls this first, so the tab
     * it highlights afterwards is the only one that stands out.
     */
    private void resetTabStyles() {
        allTab.setTextColor(Color.parseColor("#54000000"));
        reviewingTab.setTextColor(Color.parseColor("#54000000"));
        reviewNoTab.setTextColor(Color.parseColor("#54000000"));
        reviewedTab.setTextColor(Color.parseColor("#54000000"));

        allTab.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        reviewingTab.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        reviewNoTab.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        reviewedTab.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        allTab.setBackground(getResources().getDrawable(R.drawable.shape_yj));
        reviewingTab.setBackground(getResources().getDrawable(R.drawable.shape_yj));
        reviewNoTab.setBackground(getResources().getDrawable(R.drawable.shape_yj));
        reviewedTab.setBackground(getResources().getDrawable(R.drawable.shape_yj));
    }


    @Override
    public void onShapeInfoLoaded(MyShapeInfoBean myShapeInfoBean) {
        // Page 1 replaces the list and ends the pull-to-refresh animation, while later pages
        // append and end the load-more animation. For example, a page-1 reply of 15 rows followed
        // by a page-2 reply of 15 rows leaves 30 rows.
        if (page == 1) {
            refreshLayout.finishRefresh();
            // The list is cleared first, so a null or empty reply leaves no rows and the empty
            // view is shown.
            ships.clear();
            if (myShapeInfoBean == null || myShapeInfoBean.getDatas().size() == 0) {
                noneLayout.setVisibility(View.VISIBLE);
            } else {
                // Swaps in the response's list instead of copying into the old one; setList below
                // hands this same object to the adapter.
                ships = myShapeInfoBean.getDatas();
                noneLayout.setVisibility(View.GONE);
            }
        } else {
            ships.addAll(myShapeInfoBean.getDatas());
            refreshLayout.finishLoadMore();
        }
        adapter.setList(ships);
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void onShapeError(String errorMsg) {
        CustomToast.showToastWithDuration(context, errorMsg, 1, "red");

        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            // Undoes onLoadMore's increment so the next pull asks for the same page again. For
            // example, if page 3 fails, page goes back to 2 and the next load-more requests 3.
            page--;
            refreshLayout.finishLoadMore();
        }
        dismissProgressDialog();
    }


    @Override
    public void onRefresh(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and re-reads the field, so text that was typed but
        // not submitted takes effect.
        showProgressDialog("加载中", false);
        page = 1;
        keyword = searchEdit.getText().toString().trim();
        presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
    }

    @Override
    public void onLoadMore(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
        // No progress dialog is shown here. The load-more footer shows progress, and both
        // onShapeInfoLoaded and onShapeError end it.
        page++;
        keyword = searchEdit.getText().toString().trim();
        presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
            case R.id.iv_clean_all:
                searchEdit.setText("");
                // setText above fires afterTextChanged, which hides the clear icon. Every query
                // path re-reads keyword from searchEdit before calling the presenter, so this
                // value is never what gets sent. Clearing the field does not reload the list.
                keyword = null;
                break;
            case R.id.tv_search_ship:
                keyword = searchEdit.getText().toString().trim();
                page = 1;
                showProgressDialog("加载中", false);
                presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
                break;
            case R.id.tv_all:
                // Each tab follows the same steps: reset all styles, highlight itself, set
                // statusFilter, then reload from page 1 with the field's current text.
                resetTabStyles();
                allTab.setBackground(getResources().getDrawable(R.drawable.bg_price));
                allTab.setTextColor(Color.parseColor("#FFFFFFFF"));
                statusFilter = -1;
                keyword = searchEdit.getText().toString().trim();
                page = 1;
                showProgressDialog("加载中", false);
                presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
                break;
            case R.id.tv_reviewing:
                resetTabStyles();
                reviewingTab.setBackground(getResources().getDrawable(R.drawable.bg_price));
                reviewingTab.setTextColor(Color.parseColor("#FFFFFFFF"));
                statusFilter = 0;
                keyword = searchEdit.getText().toString().trim();
                page = 1;
                showProgressDialog("加载中", false);
                presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
                break;
            case R.id.tv_reviewno:
                resetTabStyles();
                reviewNoTab.setBackground(getResources().getDrawable(R.drawable.bg_price));
                reviewNoTab.setTextColor(Color.parseColor("#FFFFFFFF"));
                statusFilter = 2;
                keyword = searchEdit.getText().toString().trim();
                page = 1;
                showProgressDialog("加载中", false);
                presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
                break;
            case R.id.tv_reviewed:
                resetTabStyles();
                reviewedTab.setBackground(getResources().getDrawable(R.drawable.bg_price));
                reviewedTab.setTextColor(Color.parseColor("#FFFFFFFF"));
                statusFilter = 1;
                keyword = searchEdit.getText().toString().trim();
                page = 1;
                showProgressDialog("加载中", false);
                presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
                break;
            case R.id.tv_regist_ship:
                Intent intent = new Intent(context, ShipRegisterInfoActivity.class);
                // Passing -1 as shipId, with no state extras, opens the register screen without an
                // existing ship.
                intent.putExtra("shipId", -1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * The presenter is built with this activity as its callback, so its results arrive in
     * onShapeInfoLoaded and onShapeError.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_ship);
        //P层逻辑初始化，供具体逻辑使用
        presenter = new ShapeInfoPresenter(this, context);
        //初始化界面元素，获取元素并进行处理
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without userInfo no query runs and the user fields keep their earlier values. Querying
        // here rather than in onCreate reloads page 1 after returning from
        // ShipRegisterInfoActivity, keeping the current tab and search text.
        if (MyApplication.userInfo != null) {
            userId = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant is sent as an empty string, because String.valueOf on a null object
            // would give the text "null".
            tenantId = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone = MyApplication.userInfo.getDatas().getPhone();

            keyword = searchEdit.getText().toString().trim();
            showProgressDialog("加载中", false);
            //查询船舶信息
            page = 1;
            presenter.queryShapeInfo(shipScope, keyword, userId, tenantId, roleId, phone, pageSize, page, statusFilter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered_ship;
    }
}
