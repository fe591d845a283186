/*
 * Searches fleets by keyword and shows the results as pages in a pull-to-refresh list. Each search
 * path reads the trimmed text, sets the shared page field and calls FleetPresenter.addFleet with
 * the fixed type "fleet", an empty filter value and the user fields that onResume fills in.
 * Results arrive through onMyFleetLoaded and failures through onFleetError. Both read page to tell
 * a fresh search from a load-more. The intent's "keyWord" extra seeds the text field and the first
 * search.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.prinelia.df.datav.presenter.FleetPresenter;
import com.prinelia.df.datav.model.entity.FleetInfoBean;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.mvp.view.FleetCallback;
import com.prinelia.df.datav.ui.adapt.SearchMyFleetAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SearchMyFleetActivity extends BaseActivity implements FleetCallback, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    RelativeLayout backLayout;
    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private SearchMyFleetAdapt  fleetAdapter;
    private List<MyFleetInfoBean.DatasBean> fleetList;
    private EditText searchEdit;
    private ImageView cleanButton;
    private TextView searchButton;
    RefreshLayout refreshLayout;
    public FleetPresenter presenter;
    /**
     * Sent first in every addFleet call and never changed here. filterValue likewise stays empty
     * for every request.
     */
    String searchType="fleet";
    String filterValue="";
    String keyWord="";

    /**
     * User fields sent with every request. They stay empty strings until onResume fills them from
     * MyApplication.userInfo.
     */
    String userId="";
    String tenant="";
    String roleId="";
    String phone="";
    /**
     * One-based page number. It is reset to 1 for a new search or a pull-down and raised by one
     * for each pull-up, with 15 rows asked per request.
     */
    private Integer page=1;
    private Integer pageSize=15;
    private Activity activity=this;
    private void initView() {
        presenter=new FleetPresenter(this,activity);
        keyWord=getIntent().getStringExtra("keyWord");
        backLayout= findViewById(R.id.rl_back);
        backLayout.setOnClickListener(this);
        recyclerView= findViewById(R.id.rv_my_ship);
        emptyLayout=findViewById(R.id.rl_pic_none);
        searchButton=findViewById(R.id.tv_search_ship_my);
        searchEdit=findViewById(R.id.et_search_ship);
        cleanButton=findViewById(R.id.iv_clean_all);
        searchEdit.setText(keyWord);

        if(!keyWord.isEmpty()) {
            cleanButton.setVisibility(View.VISIBLE);
        }
        refreshLayout = findViewById(R.id.sfl);
        refreshLayout.setOnRefreshListener(this);//刷新监听
        refreshLayout.setOnLoadMoreListener(this);//加载监听
        cleanButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Keeps keyWord equal to the raw, untrimmed text and shows the clear icon only while there
        // is text. Typing never triggers a search.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord=s.toString();
                if(!keyWord.isEmpty()) {
                    cleanButton.setVisibility(View.VISIBLE);
                }else {
                    cleanButton.setVisibility(View.GONE);
                }

            }
        });
        // The keyboard search action runs a fresh page-1 search behind a progress dialog. Blank
        // text is ignored, but the action is still consumed.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    keyWord=searchEdit.getText().toString().trim();
                    if(!TextUtils.isEmpty(keyWord)) {
                        page=1;

                        showProgressDialog("搜索中",false);
                        presenter.addFleet(searchType,filterValue,keyWord, userId,tenant, roleId, phone,pageSize,page);
                    }
                    return true;
                }
                return false;
            }
        });
        // fleetList is the single list the adapter shows, and onMyFleetLoaded changes it in place.
        fleetList = new ArrayList<>();
        fleetAdapter = new SearchMyFleetAdapt(fleetList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fleetAdapter);
        // Opens MyFleetActivity for the tapped fleet, passing the fleet's id as a string and
        // always the type "my". Taps that ClickThrottle reports as too fast are dropped.
        fleetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                hideKeyboard(view);
                Intent intent=new Intent(activity,MyFleetActivity.class);
                intent.putExtra("id",""+fleetList.get(position).getId());
                intent.putExtra("getType","my");
                startActivity(intent);

            }
        });

    }


    /**
     * This screen reacts only to onMyFleetLoaded and onFleetError. This and the other remaining
     * FleetCallback methods do nothing here.
     */
    @Override
    public void onFleetLoaded(FleetInfoBean.DatasBean bean) {
    }

    /**
     * Dismisses the dialog, then uses page to choose: on page 1 it replaces fleetList and ends the
     * refresh, and on later pages it appends and ends the load-more. An empty or null first page
     * hides the list and shows the empty view. An empty later page only ends the load-more,
     * leaving page raised.
     */
    @Override
    public void onMyFleetLoaded(MyFleetInfoBean bean) {
        dismissProgressDialog();
        if(bean.getDatas()!=null && bean.getDatas().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            if(page==1){
                fleetList.clear();
                fleetList.addAll(bean.getDatas());
                refreshLayout.finishRefresh();
            }else{
                fleetList.addAll(bean.getDatas());
                refreshLayout.finishLoadMore();
            }

            emptyLayout.setVisibility(View.GONE);
            fleetAdapter.setList(fleetList);
            fleetAdapter.notifyDataSetChanged();
        } else {
            if(page==1){
                refreshLayout.finishRefresh();
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onAccountError(String message) {

    }

    @Override
    public void onFleetError(String message) {
        // Ends the dialog and indicators and steps back a failed load-more page. fleetList and
        // the list view keep their current state.
        dismissProgressDialog();
        if(page==1){
            refreshLayout.finishRefresh();
        }else{
            // For example, a failed page 4 sets page to 3, so the next pull-up requests page 4
            // again.
            page-=1;
            refreshLayout.finishLoadMore();
        }
        emptyLayout.setVisibility(View.VISIBLE);
        showMessage(message);
    }

    @Override
    public void onFleetListEmpty() {

    }


    // 下拉刷新
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
        // Pull-down restarts from page 1 without a dialog. With blank text it only ends the
        // refresh indicator.
        keyWord=searchEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(keyWord)) {
            page=1;

            presenter.addFleet(searchType,filterValue,keyWord, userId,tenant, roleId, phone,pageSize,page);
        } else
            refreshLayout.finishRefresh();
    }

    // 上拉加载
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
        // Pull-up raises page before the request so that the result is appended. Blank text only
        // ends the load-more.
        keyWord=searchEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(keyWord)) {
            page+=1;
            presenter.addFleet(searchType,filterValue,keyWord, userId,tenant, roleId, phone,pageSize,page);
        } else
            refreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_my_fleet;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                this.closeActivity();
                break;
            // Same fresh search as the keyboard action, started from the search button.
            case R.id.tv_search_ship_my:
                keyWord=searchEdit.getText().toString().trim();
                if(!TextUtils.isEmpty(keyWord)) {
                    page=1;
                    showProgressDialog("搜索中",false);
                    presenter.addFleet(searchType,filterValue,keyWord, userId,tenant, roleId, phone,pageSize,page);
                }
                break;
            case R.id.iv_clean_all:
                // Setting empty text makes the watcher store "", and the next line then stores
                // null. TextUtils.isEmpty treats null as empty, so onResume skips the search.
                searchEdit.setText("");
                keyWord=null;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Credentials are read here, so the initial search for the intent keyword happens in
        // onResume. It repeats on each resume from page 1.
        if(MyApplication.userInfo!=null){

            userId=String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant is sent as "" instead of the text "null".
            tenant=MyApplication.userInfo.getDatas().getTenant()==null?"":String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId=String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone=MyApplication.userInfo.getDatas().getPhone();
            if(!TextUtils.isEmpty(keyWord)) {
                page=1;
                showProgressDialog("加载中",false);
                presenter.addFleet(searchType,filterValue,keyWord, userId,tenant, roleId, phone,pageSize,page);
            }
        }
    }


}
