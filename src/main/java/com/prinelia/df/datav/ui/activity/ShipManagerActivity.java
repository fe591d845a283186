/*
 * Ship management page with two tabs, a grid of the user's ships and a list of their fleets, each
 * in its own pull-to-refresh layout. Loading and paging are done by ShipManagerPresenter. The
 * activity sets the presenter's search keyword and calls loadShapes or loadFleets with a refresh
 * flag, and the presenter answers through showMyShapeInfo, showMyFleetInfo or onRequestError.
 * currentTab picks which list refreshCurrentTab drives, and this activity listens for refresh and
 * load-more on both layouts. Only the ship list loads at start; the fleet list loads when its tab
 * is shown, on resume while it is visible, and after returning from the fleet pages.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.MyShapeView;
import com.prinelia.df.datav.presenter.ShipManagerPresenter;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.adapt.MyFleetAdapter;
import com.prinelia.df.datav.ui.adapt.MyShipAdapter;
import com.prinelia.df.datav.ui.adapt.XGridSpacingItemDecoration;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.customview.ShipInfoTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

public class ShipManagerActivity extends BaseMVPActivity<ShipManagerPresenter> implements MyShapeView, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout shipRefresh;
    private RecyclerView shipRecycler;
    private SmartRefreshLayout fleetRefresh;
    private RecyclerView fleetRecycler;
    private ShipInfoTabLayout tabLayout;
    private TextView publishFleetButton;
    private EditText searchEdit;
    private ImageView cleanAllButton;

    private MyShipAdapter shipAdapter;
    private MyFleetAdapter fleetAdapter;

    /**
     * 0 is the ship tab and 1 the fleet tab. The tab listener sets it, and refreshCurrentTab and
     * onResume read it.
     */
    private int currentTab = 0;

    @Override
    protected ShipManagerPresenter createPresenter() {
        return new ShipManagerPresenter();
    }

    /**
     * With isRefresh true, the tab's refresh layout gets resetNoMoreData() before the load. With
     * false, the presenter is only asked to load with isRefresh false.
     */
    private void refreshCurrentTab(boolean isRefresh){
        // A value other than 0 or 1 matches no case, so nothing is loaded.
        switch (currentTab){
            case 0:
                if (isRefresh) {
                    shipRefresh.resetNoMoreData();
                }
                presenter.loadShapes(isRefresh);
                break;
            case 1:
                if (isRefresh){
                    fleetRefresh.resetNoMoreData();
                }
                presenter.loadFleets(isRefresh);
        }
    }

    @Override
    public void showMyShapeInfo(boolean isRefresh, MyShapeInfoBean myShapeInfo) {
        // A refresh replaces the adapter's list and ends the pull animation. A load-more appends
        // the page and then decides whether more pages remain.
        if (isRefresh){
            shipAdapter.setList(myShapeInfo.getDatas());
            shipRefresh.finishRefresh();
        } else {
            shipAdapter.addData(myShapeInfo.getDatas());
            // A page of 10 or more items takes the finishLoadMore() branch. A shorter or null page
            // takes finishLoadMoreWithNoMoreData(), so 7 items go to the latter and 10 to the
            // former.
            if (myShapeInfo.getDatas() != null && myShapeInfo.getDatas().size() >= 10){
                shipRefresh.finishLoadMore();
            } else {
                shipRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    // 我的船队回调接口
    @Override
    public void onRequestError(Throwable throwable, int type) {
        // Null checks cover an error arriving before initParams. Both layouts are finished here,
        // whatever type says.
        if (shipRefresh != null) {
            shipRefresh.finishRefresh();
            shipRefresh.finishLoadMore();
        }
        if (fleetRefresh != null) {
            fleetRefresh.finishRefresh();
            fleetRefresh.finishLoadMore();
        }
        CustomToast.showToastWithDuration(this, throwable.getMessage(), Toast.LENGTH_LONG, "red");
    }

    @Override
    public void showMyFleetInfo(boolean isRefresh, MyFleetInfoBean myFleetInfo) {
        // Same refresh and append handling as showMyShapeInfo, applied to the fleet adapter and
        // layout.
        if (isRefresh) {
            fleetAdapter.setList(myFleetInfo.getDatas());
            fleetRefresh.finishRefresh();
        } else {
            fleetAdapter.addData(myFleetInfo.getDatas());
            // Same threshold as the ship list: 10 or more items call finishLoadMore(), fewer or
            // null call finishLoadMoreWithNoMoreData().
            if (myFleetInfo.getDatas() != null && myFleetInfo.getDatas().size() >= 10) {
                fleetRefresh.finishLoadMore();
            } else {
                fleetRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initParams() {
        shipRefresh = findViewById(R.id.srl_ship_content);
        shipRecycler = findViewById(R.id.rv_ship_content);
        fleetRefresh = findViewById(R.id.srl_fleet_content);
        fleetRecycler = findViewById(R.id.rv_fleet_content);
        tabLayout = findViewById(R.id.sitl_content);
        publishFleetButton = findViewById(R.id.tv_publish_fleet);
        searchEdit = findViewById(R.id.et_search_ship_my);
        cleanAllButton = findViewById(R.id.iv_clean_all);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        publishFleetButton.setOnClickListener(this);
        shipRefresh.setOnRefreshListener(this);
        shipRefresh.setOnLoadMoreListener(this);
        fleetRefresh.setOnRefreshListener(this);
        fleetRefresh.setOnLoadMoreListener(this);
        tabLayout.setShipInfoTabLayoutListener(new ShipInfoTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Set before autoRefresh below, because autoRefresh calls onRefresh, which reads
                // currentTab to choose what to load.
                currentTab = position;
                hideKeyboard(tabLayout);

                // The current search text is pushed to the presenter before autoRefresh() on the
                // newly shown layout. That way a load started by the tab switch uses it, even if
                // search was never pressed.
                String keyword = searchEdit.getText().toString().trim();
                presenter.setKeyword(keyword);
                switch (currentTab){
                    case 0:
                        shipRefresh.setVisibility(View.VISIBLE);
                        fleetRefresh.setVisibility(View.GONE);
                        publishFleetButton.setVisibility(View.GONE);
                        // autoRefresh shows the header and fires onRefresh, which resets the
                        // no-more-data state and reloads the ship list from its first page.
                        shipRefresh.autoRefresh();
                        break;
                    case 1:
                        shipRefresh.setVisibility(View.GONE);
                        fleetRefresh.setVisibility(View.VISIBLE);
                        publishFleetButton.setVisibility(View.VISIBLE);
                        // The fleet list is first loaded here, through onRefresh, the first time
                        // its tab is chosen.
                        fleetRefresh.autoRefresh();
                        break;
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Other actions return false, so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(view);

                    String keyword = searchEdit.getText().toString().trim();
                    presenter.setKeyword(keyword);
                    // A search reloads only the visible tab. The other tab gets the keyword on the
                    // next tab switch, which sets it again before loading.
                    refreshCurrentTab(true);
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows whenever the box holds any text, spaces included, because
                // this check does not trim.
                if (!editable.toString().isEmpty()){
                    cleanAllButton.setVisibility(View.VISIBLE);
                } else {
                    cleanAllButton.setVisibility(View.GONE);
                }
            }
        });
        cleanAllButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("船舶管理");

        shipRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid and the decoration both use 2 columns. The 15 dp gap is converted to pixels
        // with StringUtils.dpToPx.
        shipRecycler.addItemDecoration(new XGridSpacingItemDecoration(2, StringUtils.dpToPx(this, 15.0F), false));
        // The adapters are created here, so showMyShapeInfo and showMyFleetInfo depend on initData
        // having run before any presenter reply.
        shipRecycler.setAdapter(shipAdapter = new MyShipAdapter());

        fleetRecycler.setLayoutManager(new LinearLayoutManager(this));
        fleetRecycler.setAdapter(fleetAdapter = new MyFleetAdapter());
        fleetAdapter.setOnItemClickListener(new MyFleetAdapter.OnFleetClickListener() {
            @Override
            public void onFleetClicked(MyFleetInfoBean.DatasBean datasBean) {
                //我的船队详情，跳转到MyFleetActivity页面
                Intent intent=new Intent(ShipManagerActivity.this,MyFleetActivity.class);
                // The id is sent as a String. Request code 40 makes onActivityResult refresh the
                // current tab when the detail page returns.
                intent.putExtra("id", ""+datasBean.getId());
                intent.putExtra("getType", "fleet");
                intent.putExtra("isMine", true);
                startActivityForResult(intent, 40);
            }
        });

        // Each adapter gets its own inflated empty view, since one Android View can have only one
        // parent.
        shipAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null));
        fleetAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null));
    }

    @Override
    public void initObserver() {
        // Only the ship list loads at start, matching the initial currentTab of 0.
        presenter.loadShapes(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_manager;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        refreshCurrentTab(true);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Load-more keeps the no-more-data state, so the presenter fetches the next page of the
        // visible tab.
        refreshCurrentTab(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 39: 发布船队返回，40: 船队详情返回
        if (requestCode == 39 || requestCode == 40) {
            // Reloads the current tab from the start. After returning from the fleet pages this is
            // the fleet tab, unless the tab has been changed.
            refreshCurrentTab(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.iv_clean_all:
                // Setting empty text fires afterTextChanged, which hides this button. The
                // presenter keeps the old keyword until the next search or tab switch.
                searchEdit.setText("");
                break;
            case R.id.tv_publish_fleet:
                // AddFleetActivity opens only after a successful login check, and its return uses
                // request code 39. A failed check does nothing here.
                LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(ShipManagerActivity.this, AddFleetActivity.class);
                        startActivityForResult(intent, 39);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (searchEdit != null) {
            // Hides the keyboard when the page leaves the foreground. The null check covers a
            // pause before initParams has run.
            hideKeyboard(searchEdit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fleet list is refreshed on every resume while its tab is shown. The ship tab is not
        // reloaded on resume.
        if (presenter != null && currentTab == 1){
            fleetRefresh.resetNoMoreData();
            presenter.loadFleets(true);
        }
    }
}
