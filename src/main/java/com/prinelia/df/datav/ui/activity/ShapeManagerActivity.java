/*
 * Shows ship shapes in a two-column grid with three filters (all, mine and shared), loaded page by
 * page through HomeFragmentPresenter. onResume starts a pull-to-refresh that loads page 1.
 * Load-more asks for pageNum, which onShapeDetailLoaded advances after each response, while tab
 * clicks reset it to 1 and switch shapeType. Tapping a shape requests that shape from the
 * presenter, and onShapeSaved opens the share or own-shape screen depending on which phone field
 * the first returned item carries. User, tenant, role and phone come from MyApplication.userInfo
 * in onCreate and go with every request.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityShapeManagerBinding;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.presenter.view.ShapeListCallback;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter;
import com.prinelia.df.datav.ui.adapt.ShapeManagerAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 船型管理
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShapeManagerActivity extends BaseActivity implements View.OnClickListener, ShapeListCallback,
        OnRefreshListener, OnLoadMoreListener {

    TextView titleView;
    RelativeLayout backButton;
    TextView allTab;
    TextView meTab;
    TextView shareTab;
    RefreshLayout refreshLayout;
    private ShapeManagerAdapt shapeAdapter;
    private List<MyShapeInfoBean.DatasBean> shapeList;
    RecyclerView shapeRecycler;
    RelativeLayout emptyView;
    private HomeFragmentPresenter presenter;
    /**
     * 1-based number of the next page to request. onShapeDetailLoaded increments it after each
     * response: once page 1 arrives it is 2, so the next load-more asks for page 2.
     */
    private Integer pageNum = 1;
    /**
     * Page size sent with every request, including shape clicks.
     */
    private Integer pageSize = 10;

    /**
     * These stay empty when userInfo was null in onCreate, and requests are still sent with the
     * empty values.
     */
    String userId = "";
    String tenantId = "";
    String roleId = "";
    String userPhone = "";

    /**
     * Filter sent to the presenter, one of "all", "my" or "share", set by the tab clicks; refresh
     * and load-more reuse it.
     */
    private String shapeType = "all";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shape_manager;
    }

    // 重置所有Tab为未选中状态
    private void resetTabColors() {
        // Clearing both colour and background lets onClick highlight exactly one tab afterwards.
        allTab.setTextColor(Color.parseColor("#303133"));
        meTab.setTextColor(Color.parseColor("#303133"));
        shareTab.setTextColor(Color.parseColor("#303133"));
        allTab.setBackgroundResource(0);
        meTab.setBackgroundResource(0);
        shareTab.setBackgroundResource(0);
    }

    private void initViews() {
        // The presenter reports back through this activity's ShapeListCallback methods.
        presenter = new HomeFragmentPresenter(ShapeManagerActivity.this, this);
        refreshLayout = findViewById(R.id.sfl);
        // Pull-down and pull-up gestures are routed to onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.rl_back);
        allTab = findViewById(R.id.tv_all);
        meTab = findViewById(R.id.tv_me);
        shareTab = findViewById(R.id.tv_share);
        shapeRecycler = findViewById(R.id.rc_shape);
        emptyView = findViewById(R.id.rl_shape_none);

        titleView.setText("船舶管理");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        allTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
        shareTab.setOnClickListener(this);

        // 初始化RecyclerView
        shapeList = new ArrayList<>();
        // The adapter starts with this list, but onShapeDetailLoaded may point shapeList at the
        // response's list and then call setList, so the adapter follows whatever shapeList
        // currently refers to.
        shapeAdapter = new ShapeManagerAdapt(shapeList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2); // 2列网格
        shapeRecycler.setLayoutManager(layoutManager);
        shapeRecycler.setAdapter(shapeAdapter);

        // 设置点击事件
        shapeAdapter.setOnShapeClickListener(new ShapeManagerAdapt.OnShapeClickListener() {
            @Override
            public void onShapeClick(View v, MyShapeInfoBean.DatasBean shape) {
                // Sends the current filter and the clicked shape's id with page 1 and the session
                // fields.
                presenter.requestShapeInfoUpdate(
                        shapeType,
                        String.valueOf(shape.getId()),
                        "",
                        "",
                        userId,
                        tenantId,
                        roleId,
                        userPhone,
                        pageSize,
                        1
                );
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Reset on every click, back included, so the next tab request starts at page 1.
        pageNum = 1;
        switch (v.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;

            // Each tab shows a non-cancelable dialog, highlights itself, stores its filter for
            // later refresh and load-more, and requests page 1.
            case R.id.tv_all:
                showProgressDialog("正在加载",false);
                resetTabColors();
                allTab.setTextColor(Color.parseColor("#1890FF"));
                allTab.setBackgroundResource(R.drawable.shape_shape_selected);
                shapeType = "all";
                presenter.requestShapeInfo("all", "", "", "", userId, tenantId, roleId, userPhone, pageSize, pageNum);
                break;

            case R.id.tv_me:
                showProgressDialog("正在加载",false);
                resetTabColors();
                meTab.setTextColor(Color.parseColor("#1890FF"));
                meTab.setBackgroundResource(R.drawable.shape_shape_selected);
                shapeType = "my";
                presenter.requestShapeInfo("my", "", "", "", userId, tenantId, roleId, userPhone, pageSize, pageNum);
                break;

            case R.id.tv_share:
                showProgressDialog("正在加载",false);
                resetTabColors();
                shareTab.setTextColor(Color.parseColor("#1890FF"));
                shareTab.setBackgroundResource(R.drawable.shape_shape_selected);
                shapeType = "share";
                presenter.requestShapeInfo("share", "", "", "", userId, tenantId, roleId, userPhone, pageSize, pageNum);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityShapeManagerBinding.inflate(getLayoutInflater());
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shape_manager);
        // Views and the presenter are set up before the user fields are filled; no request is sent
        // until onResume, which runs after onCreate.
        initViews();

        if (MyApplication.userInfo != null) {
            userId = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant becomes "" rather than "null"; the other fields go through
            // String.valueOf or are copied as they are.
            tenantId = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            userPhone = MyApplication.userInfo.getDatas().getPhone();
        } else {
            // Only warns; the screen stays open and later requests carry empty ids.
            CustomToast.showToastWithDuration(ShapeManagerActivity.this, "请重新登录", Toast.LENGTH_LONG, "red");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is reloaded from page 1 with the current
        // filter.
        pageNum = 1;
        showProgressDialog("正在加载",false);
        // autoRefresh triggers onRefresh, which sends the page-1 request.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        presenter.requestShapeInfo(shapeType, "", "", "", userId, tenantId, roleId, userPhone, pageSize, pageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pageNum as the last response left it, without changing it here.
        presenter.requestShapeInfo(shapeType, "", "", "", userId, tenantId, roleId, userPhone, pageSize, pageNum);
    }

    @Override
    public void onShapeDetailLoaded(MyShapeInfoBean shapeInfoBean) {
        // Visibility follows the item count of this response alone.
        if (shapeInfoBean.getDatas().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // Page 1 replaces the data: the old list is emptied, then shapeList points at the
        // response's own list, which later pages append to.
        if (pageNum == 1) {
            shapeList.clear();
            shapeList = shapeInfoBean.getDatas();
            refreshLayout.finishRefresh();
        } else {
            shapeList.addAll(shapeInfoBean.getDatas());
            refreshLayout.finishLoadMore();
        }
        // Advanced on every response, first page or not.
        pageNum++;
        shapeAdapter.setList(shapeList);
        shapeAdapter.notifyDataSetChanged();
        // Closes the dialog opened by onResume or a tab click; the refresh or load-more indicator
        // was finished above.
        dismissProgressDialog();
    }

    @Override
    public void onShapeSaved(MyShapeInfoBean shapeInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MyShapeInfoBean", shapeInfoBean);
        // Reads only the first item, so the response must hold at least one. A non-null
        // beSharedPhone takes precedence over sharePhone, and if neither is set nothing opens.
        if (shapeInfoBean.getDatas().get(0).getBeSharedPhone() != null) {
            Intent intent = new Intent(ShapeManagerActivity.this, ShareShapeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (shapeInfoBean.getDatas().get(0).getSharePhone() != null) {
            Intent intent = new Intent(ShapeManagerActivity.this, MyShapeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * This callback and the next four do nothing here; progress is handled by showProgressDialog
     * and onShapeDetailLoaded.
     */
    @Override
    public void onShowLoading() {
    }

    @Override
    public void onLoadFinish() {
    }

    @Override
    public void onEmptyResult(String msg) {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadError(String msg) {
    }

    @Override
    public void onDeleteError(String msg) {
        // A delete error shows the empty placeholder and closes any progress dialog; the message
        // itself is not shown.
        emptyView.setVisibility(View.VISIBLE);
        dismissProgressDialog();
    }

    @Override
    public void onSubmitError(String msg) {
    }

    @Override
    public void onWarning(String msg) {
    }
}
