/*
 * Lets the user search ships by text and hands the chosen ship's id back to the calling screen.
 * The search icon, the IME search key and pull-to-refresh all send the trimmed field text,
 * together with phone, tenantId and roleId, to HomePagePresenter.requestHomeInfo. Its reply
 * arrives in onHomePageLoaded or onError, which replace the shown rows and end the refresh
 * animation. Tapping a row sets RESULT_OK with an "id" extra and finishes the screen. The user
 * fields are read once in onCreate, before initViews wires the listeners.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.HomePagePresenter;
import com.prinelia.df.datav.presenter.view.HomePageCallback;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.adapt.SearchAdapter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SearchActivity extends BaseActivity implements HomePageCallback, OnRefreshListener {

    private TextView titleView;
    private RelativeLayout backLayout;
    private EditText searchEdit;
    private ImageView searchIcon;
    private RefreshLayout refreshLayout;
    private RelativeLayout noneLayout;
    private RecyclerView recycler;
    /**
     * Replaced by the response's list in onHomePageLoaded. The item click reads this field, so it
     * matches what the adapter was last given.
     */
    private List<HomePageInfoBean.DatasBean> results;
    private HomePagePresenter presenter;
    private SearchAdapter adapter;
    private String tenantId = "";
    private String roleId = "";
    private String phone = "";


    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        titleView.setText("船舶定位");

        backLayout = findViewById(R.id.rl_back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        searchEdit = findViewById(R.id.et_search_ship);
        searchIcon = findViewById(R.id.iv_search_ship);
        refreshLayout = findViewById(R.id.at_search_refresh);
        // Only pull-to-refresh is enabled and load-more is switched off, so each reply is one
        // complete result set.
        refreshLayout.setOnRefreshListener(this);

        //禁止上拉加载
        refreshLayout.setEnableLoadMore(false);
        noneLayout = findViewById(R.id.rl_pic_none);
        recycler = findViewById(R.id.rv_ship_search);
        results = new ArrayList<>();
        adapter = new SearchAdapter(results);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                Intent intent = new Intent();
                // The caller receives the tapped row's id under "id" with RESULT_OK, and finish
                // returns control right away.
                intent.putExtra("id", results.get(position).getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text starts no request.
                if (searchEdit.getText().toString().trim().length() > 0) {
                    showProgressDialog("加载中", false);
                    presenter.requestHomeInfo(searchEdit.getText().toString().trim(), phone, tenantId, roleId);
                }
            }
        });

        //监听输入法的搜索键盘的搜索按钮
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        showProgressDialog("加载中", false);
                        presenter.requestHomeInfo(searchEdit.getText().toString().trim(), phone, tenantId, roleId);
                    }
                    // The search action is consumed even when the text is blank, so nothing else
                    // handles it; the keyboard is hidden either way.
                    return true;
                }
                return false;
            }
        });

        StringUtils.initEditText(searchEdit);
    }

    @Override
    public void onError(String errorMsg) {
        // Any failure shows the empty view and clears the rows, so results from an earlier search
        // are not left on screen.
        noneLayout.setVisibility(View.VISIBLE);
        results.clear();
        refreshLayout.finishRefresh();
        adapter.setList(results);
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void onHomePageLoaded(HomePageInfoBean homePageInfoBean) {
        if (homePageInfoBean.getDatas().size() == 0) {
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            noneLayout.setVisibility(View.GONE);
        }
        // Empties the list the adapter held before the field is pointed at the new one.
        results.clear();
        results = homePageInfoBean.getDatas();
        refreshLayout.finishRefresh();
        adapter.setList(results);
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Unlike the icon and the IME key, a refresh sends even blank text and shows no progress
        // dialog. finishRefresh in either callback ends the animation.
        presenter.requestHomeInfo(searchEdit.getText().toString().trim(), phone, tenantId, roleId);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user fields are read only once here, so later changes to userInfo are not picked up
        // while this screen is open. A null tenant becomes an empty string rather than the text
        // "null".
        if(MyApplication.userInfo!=null) {
            tenantId=MyApplication.userInfo.getDatas().getTenant()==null?"":String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId=String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone=MyApplication.userInfo.getDatas().getPhone();
        }
        presenter = new HomePagePresenter(this, this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused.
        if (searchEdit != null) {
            hideKeyboard(searchEdit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
