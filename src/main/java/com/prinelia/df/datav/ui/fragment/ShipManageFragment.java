/*
 * Shows the user's ships in a two-column grid and their fleets in a vertical list, one at a time,
 * switched by a tab bar, with a search box whose trimmed text is passed to the presenter as a
 * keyword. Pull-to-refresh, load-more, search, tab switches and returns from the fleet screens all
 * go through loadList, which picks the request by currentTab and asks for either the first page or
 * the next one. The presenter answers through showMyShapeInfo, showMyFleetInfo or onRequestError.
 * Those callbacks fill the adapters and end the refresh or load-more state of the matching layout.
 */
package com.prinelia.df.datav.ui.fragment;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.MyShapeView;
import com.prinelia.df.datav.presenter.ShipManagerPresenter;
import com.prinelia.df.datav.model.entity.MyFleetInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.ui.activity.AddFleetActivity;
import com.prinelia.df.datav.ui.activity.MyFleetActivity;
import com.prinelia.df.datav.ui.adapt.MyFleetAdapter;
import com.prinelia.df.datav.ui.adapt.MyShipAdapter;
import com.prinelia.df.datav.ui.adapt.XGridSpacingItemDecoration;
import com.prinelia.df.datav.ui.common.BaseFragment;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;
import com.prinelia.df.datav.ui.customview.ShipInfoTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * <pre>
 *     desc   : 船舶管理界面
 * </pre>
 */
public class ShipManageFragment extends BaseMVPFragment<ShipManagerPresenter> implements MyShapeView, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Each list sits in its own refresh layout, and the tab handler makes only one of them visible
     * at a time.
     */
    private SmartRefreshLayout shipRefreshLayout, fleetRefreshLayout;
    private RecyclerView shipRecyclerView, fleetRecyclerView;
    private ShipInfoTabLayout shipInfoTabLayout;
    private TextView publishFleetView;
    private EditText searchEditText;
    private ImageView cleanAllView;

    private MyShipAdapter shipAdapter;
    private MyFleetAdapter fleetAdapter;

    /**
     * Index of the selected tab: 0 means ships and 1 means fleets. loadList reads it to choose the
     * request, and any other value loads nothing.
     */
    private int currentTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ship_manage;
    }

    @Override
    protected void initImmersionBar() {
        // Any exception while setting up the immersion bar is printed and not thrown.
        try {
            immersionBar = ImmersionBar.with(this);
            immersionBar.navigationBarEnable(false);
            immersionBar.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ShipManagerPresenter createPresenter() {
        return new ShipManagerPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        //沉浸式状态栏
        ImmersionBar.setTitleBar(this, findView(R.id.cl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();

        // The back arrow in the shared toolbar is hidden on this screen.
        findView(R.id.iv_back).setVisibility(View.GONE);
        ((TextView) findView(R.id.tv_title)).setText("船舶管理");

        shipRefreshLayout = (SmartRefreshLayout) findView(R.id.srl_ship_content);
        shipRecyclerView = (RecyclerView) findView(R.id.rv_ship_content);

        fleetRefreshLayout = (SmartRefreshLayout) findView(R.id.srl_fleet_content);
        fleetRecyclerView = (RecyclerView) findView(R.id.rv_fleet_content);

        shipInfoTabLayout = (ShipInfoTabLayout) findView(R.id.sitl_content);

        publishFleetView = (TextView) findView(R.id.tv_publish_fleet);

        searchEditText = (EditText) findView(R.id.et_search_ship_my);
        cleanAllView = (ImageView) findView(R.id.iv_clean_all);

        // 初始化船舶PecyclerView
        shipRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns with 15dp of spacing, converted to pixels for the current screen density.
        shipRecyclerView.addItemDecoration(new XGridSpacingItemDecoration(2, StringUtils.dpToPx(getContext(), 15.0F), false));
        shipRecyclerView.setAdapter(shipAdapter = new MyShipAdapter());
        // 初始化船队RecyclerView
        fleetRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fleetRecyclerView.setAdapter(fleetAdapter = new MyFleetAdapter());

        // Each adapter gets its own inflated empty view, because an Android View can only have one
        // parent.
        shipAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));
        fleetAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_data, null));

        fleetAdapter.setOnItemClickListener(new MyFleetAdapter.OnFleetClickListener() {
            @Override
            public void onFleetClicked(MyFleetInfoBean.DatasBean bean) {
                // Opens the fleet detail screen, passing the id as a string. Request code 40 makes
                // onActivityResult reload the list when that screen returns.
                Intent fleetIntent = new Intent(getContext(), MyFleetActivity.class);
                fleetIntent.putExtra("id", bean.getId() + "");
                fleetIntent.putExtra("getType", "fleet");
                fleetIntent.putExtra("isMine", true);
                startActivityForResult(fleetIntent, 40);
            }
        });

        publishFleetView.setOnClickListener(this);

        //事件的相应和实现
        shipRefreshLayout.setOnRefreshListener(this);
        shipRefreshLayout.setOnLoadMoreListener(this);

        fleetRefreshLayout.setOnRefreshListener(this);
        fleetRefreshLayout.setOnLoadMoreListener(this);

        shipInfoTabLayout.setShipInfoTabLayoutListener(new ShipInfoTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // currentTab is set before autoRefresh below, so the onRefresh it triggers makes
                // loadList route to the newly chosen tab.
                currentTab = position;

                //收起键盘
                BaseFragment.hideKeyboard(shipInfoTabLayout);

                // 获取当前输入的Keyword
                String keyword = searchEditText.getText().toString().trim();
                // 提交关键字
                presenter.setKeyword(keyword);

                switch (position) {
                    case 0:
                        shipRefreshLayout.setVisibility(View.VISIBLE);
                        fleetRefreshLayout.setVisibility(View.GONE);
                        publishFleetView.setVisibility(View.GONE);
                        // autoRefresh starts the refresh animation and calls onRefresh, which
                        // leads to loadList(true). No explicit load call is needed here.
                        shipRefreshLayout.autoRefresh();
                        break;
                    case 1:
                        shipRefreshLayout.setVisibility(View.GONE);
                        fleetRefreshLayout.setVisibility(View.VISIBLE);
                        publishFleetView.setVisibility(View.VISIBLE);
                        fleetRefreshLayout.autoRefresh();
                        break;
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves it to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    BaseFragment.hideKeyboard(v);

                    // 获取当前输入的Keyword
                    String keyword = searchEditText.getText().toString().trim();
                    // 提交关键字
                    presenter.setKeyword(keyword);

                    // 加载第一页
                    loadList(true);

                    return true;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the untrimmed text, so a box holding only spaces still shows the
                // clear button.
                if (!s.toString().isEmpty()) {
                    cleanAllView.setVisibility(View.VISIBLE);
                } else {
                    cleanAllView.setVisibility(View.GONE);
                }
            }
        });

        cleanAllView.setOnClickListener(this);

        // 加载第一页
        loadList(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // 加载最新数据
        loadList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // 加载以后数据
        loadList(false);
    }

    /**
     * 加载对应页面
     * @param isReload 是否重新加载第一页
     */
    private void loadList(boolean isReload) {
        // Routes by the selected tab. For example, after the fleet tab is picked, a pull-up calls
        // loadList(false), which becomes presenter.loadFleets(false).
        switch (currentTab) {
            case 0:
                if (isReload) {
                    // Clears any earlier finishLoadMoreWithNoMoreData state so that load-more
                    // works again after a fresh first page.
                    shipRefreshLayout.resetNoMoreData();
                }
                presenter.loadShapes(isReload);
                break;
            case 1:
                if (isReload) {
                    fleetRefreshLayout.resetNoMoreData();
                }
                presenter.loadFleets(isReload);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 39 comes from the add-fleet screen and 40 from the fleet detail screen. resultCode is
        // not checked, so the list reloads even when the user backs out. The reload targets
        // whichever tab is currently selected.
        if (requestCode == 39 || requestCode == 40) {
            // 加载最新数据
            loadList(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clean_all:
                // Clearing the text fires afterTextChanged, which hides this button. It does not
                // change the presenter's keyword or reload the list.
                searchEditText.setText("");
                break;
            case R.id.tv_publish_fleet:
                // The add-fleet screen opens only when the login check succeeds. A failed check
                // does nothing.
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        Intent addIntent = new Intent(getContext(), AddFleetActivity.class);
                        startActivityForResult(addIntent, 39);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                break;
        }
    }

    @Override
    public void showMyShapeInfo(boolean isReload, MyShapeInfoBean myShapeInfoBean) {
        // On a reload the list is replaced and only the refresh state ends. The load-more state
        // was already reset in loadList.
        if (isReload) {
            shipAdapter.setList(myShapeInfoBean.getDatas());
            shipRefreshLayout.finishRefresh();
        } else {
            shipAdapter.addData(myShapeInfoBean.getDatas());
            // A full page is taken to be 10 items. For example, 10 returned items leave load-more
            // enabled, while 7 items or a null list mark that there is no more data. The reload
            // branch does not check the size, so a short first page still allows one more load,
            // which then ends the paging.
            if (myShapeInfoBean.getDatas() != null && myShapeInfoBean.getDatas().size() >= 10) {
                shipRefreshLayout.finishLoadMore();
            } else {
                shipRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showMyFleetInfo(boolean isReload, MyFleetInfoBean myFleetInfoBean) {
        if (isReload) {
            // Same flow as showMyShapeInfo, applied to the fleet adapter and the fleet refresh
            // layout.
            fleetAdapter.setList(myFleetInfoBean.getDatas());
            fleetRefreshLayout.finishRefresh();
        } else {
            fleetAdapter.addData(myFleetInfoBean.getDatas());
            // Same 10-item page rule as the ship list. Fewer than 10 items or null datas stop
            // further loading.
            if (myFleetInfoBean.getDatas() != null && myFleetInfoBean.getDatas().size() >= 10) {
                fleetRefreshLayout.finishLoadMore();
            } else {
                fleetRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRequestError(Throwable throwable, int type) {
        // The views are assigned only in initData, so this null check covers errors that arrive
        // before then. Both layouts are finished here, whichever request failed.
        if(fleetRefreshLayout!=null){
            fleetRefreshLayout.finishRefresh();
            fleetRefreshLayout.finishLoadMore();
        }
        if(shipRefreshLayout!=null){
            shipRefreshLayout.finishRefresh();
            shipRefreshLayout.finishLoadMore();
        }
        // Shows the error's message as a toast. getContext is cast to Activity, so this needs the
        // fragment to be attached to an Activity when the error arrives.
        CustomToast.showToastWithDuration((Activity)getContext(),throwable.getMessage(),1,"red");

    }
}
