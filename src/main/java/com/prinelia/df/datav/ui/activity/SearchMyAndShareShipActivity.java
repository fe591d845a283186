/*
 * Searches the user's own or shared ships by keyword and shows the results as pages in a
 * pull-to-refresh list. The intent supplies the starting keyword and a type, and onResume copies
 * the user fields from MyApplication.userInfo before the first request. Each search path reads the
 * trimmed text, sets the page field and calls MyShapePresenter.requestMyShape. These paths are the
 * keyboard search action, the search button, pull-down, pull-up and resume. The presenter answers
 * through onShapeLoaded or onWarning, and both read page back to tell a fresh search from a
 * load-more, so page must still hold the number of the request in flight.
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
import com.prinelia.df.datav.presenter.MyShapePresenter;
import com.prinelia.df.datav.model.entity.MyNewShapeInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.mvp.view.ShapeDataCallback;
import com.prinelia.df.datav.ui.adapt.MyHomeShapeAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SearchMyAndShareShipActivity extends BaseActivity implements ShapeDataCallback, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    RelativeLayout backLayout;
    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private MyHomeShapeAdapt shipAdapter;
    private List<MyShapeInfoBean.DatasBean> shipList;
    private EditText searchEdit;
    private ImageView cleanButton;
    private TextView searchButton;
    RefreshLayout refreshLayout;
    public MyShapePresenter presenter;
    /**
     * Taken from the "getType" extra. Only "my" picks the my-ships hint and any other value picks
     * the shared hint. The value is passed unchanged to every request and to the detail screen.
     */
    String searchType="";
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
     * for each pull-up, and each request asks for pageSize rows (15).
     */
    private Integer page=1;
    private Integer pageSize=15;
    private Activity activity=this;
    private void initView() {
        presenter=new MyShapePresenter(this,activity);
        keyWord=getIntent().getStringExtra("keyWord");
        searchType=getIntent().getStringExtra("getType");
        backLayout= findViewById(R.id.rl_back);
        backLayout.setOnClickListener(this);
        recyclerView= findViewById(R.id.rv_my_ship);
        emptyLayout=findViewById(R.id.rl_pic_none);
        searchButton=findViewById(R.id.tv_search_ship_my);
        searchEdit=findViewById(R.id.et_search_ship);
        cleanButton=findViewById(R.id.iv_clean_all);
        searchEdit.setText(keyWord);
        // The hint depends only on the type, not on the keyword.
        if("my".equals(searchType)){
            searchEdit.setHint("搜索我的船舶");
        }else{
            searchEdit.setHint("搜索共享船舶");
        }

        if(!keyWord.isEmpty()) {
            cleanButton.setVisibility(View.VISIBLE);
        }
        refreshLayout = findViewById(R.id.sfl);
        refreshLayout.setOnRefreshListener(this);//刷新监听
        refreshLayout.setOnLoadMoreListener(this);//加载监听
        cleanButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Keeps keyWord in step with the raw, untrimmed text and shows the clear icon only while
        // the field holds text. Typing never starts a search.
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
        // The keyboard search action starts a fresh search from page 1 behind a progress dialog.
        // Blank text is ignored, but the action is still consumed by returning true.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    keyWord=searchEdit.getText().toString().trim();
                    if(!TextUtils.isEmpty(keyWord)) {
                        page=1;

                        showProgressDialog("搜索中",false);
                        presenter.requestMyShape(searchType,keyWord, userId,tenant, roleId, phone,pageSize,page);
                    }
                    return true;
                }
                return false;
            }
        });
        // shipList is the single list the adapter shows, and onShapeLoaded changes it in place.
        shipList = new ArrayList<>();
        shipAdapter = new MyHomeShapeAdapt(shipList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shipAdapter);
        // Opens MyShipDetailActivity for the tapped row, passing the row's id as a string and the
        // same search type. Taps that ClickThrottle reports as too fast are dropped.
        shipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                hideKeyboard(view);
                Intent intent=new Intent(activity,MyShipDetailActivity.class);
                intent.putExtra("id",""+shipList.get(position).getId());
                intent.putExtra("getType",searchType);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onSaveError(String message) {
    }


    /**
     * Dismisses the dialog, then uses page to choose between replace and append. On page 1 it
     * clears and refills shipList and ends the refresh; on later pages it appends and ends the
     * load-more. An empty or null page 1 hides the list and shows the empty view. An empty later
     * page only ends the load-more, and the rows and page stay as they are.
     */
    @Override
    public void onShapeLoaded(MyShapeInfoBean bean) {
        dismissProgressDialog();
        if(bean.getDatas()!=null && bean.getDatas().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            if(page==1){
                shipList.clear();
                shipList.addAll(bean.getDatas());
                refreshLayout.finishRefresh();
            }else{
                shipList.addAll(bean.getDatas());
                refreshLayout.finishLoadMore();
            }

            emptyLayout.setVisibility(View.GONE);
            shipAdapter.setList(shipList);
            shipAdapter.notifyDataSetChanged();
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
    public void onNewShapeLoaded(MyNewShapeInfoBean bean) {
    }

    /**
     * Ends both indicators and steps a load-more page back so that the next pull-up retries it: a
     * failed page 3 leaves page at 2, and the next pull-up asks for 3 again. The empty view is
     * shown, and the list keeps its rows.
     */
    @Override
    public void onWarning(String message) {
        dismissProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(page>1) page-=1;
        emptyLayout.setVisibility(View.VISIBLE);
        showMessage(message);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
        // Pull-down re-reads the field and restarts from page 1 without a dialog. With blank text
        // it only ends the refresh, so the spinner does not stay open.
        keyWord=searchEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(keyWord)) {
            page=1;

            presenter.requestMyShape(searchType,keyWord, userId,tenant, roleId,phone,pageSize,page);
        } else
            refreshLayout.finishRefresh();
    }

    // 上拉加载
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
        // Pull-up raises page before the request so that onShapeLoaded appends the result. Blank
        // text only ends the load-more.
        keyWord=searchEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(keyWord)) {
            page+=1;
            presenter.requestMyShape(searchType,keyWord, userId,tenant, roleId,phone,pageSize,page);
        } else
            refreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_my_and_share_ship;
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
                    presenter.requestMyShape(searchType,keyWord, userId,tenant, roleId,phone,pageSize,page);
                }
                break;
            case R.id.iv_clean_all:
                // Setting empty text fires afterTextChanged, which sets keyWord to "". The next
                // line then sets keyWord to null, which TextUtils.isEmpty treats as empty, so
                // onResume does not search again.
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
        // User fields are filled only here, so the first search for the keyword from the intent
        // runs here and not in initView. It runs again on every return to this screen, restarting
        // from page 1.
        if(MyApplication.userInfo!=null){

            userId=String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant becomes "" rather than the text "null" that String.valueOf gives for a
            // null object.
            tenant=MyApplication.userInfo.getDatas().getTenant()==null?"":String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId=String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone=MyApplication.userInfo.getDatas().getPhone();
            if(!TextUtils.isEmpty(keyWord)) {
                page=1;
                showProgressDialog("加载中",false);
                presenter.requestMyShape(searchType,keyWord, userId,tenant, roleId,phone,pageSize,page);
            }
        }
    }


}
