/*
 * Lists the user's own goods posts one page at a time, filtered by status, assignment tab, origin
 * and destination region and goods type, and queries again whenever any filter changes. Each query
 * path resets page to 1, then asks GoodsPresenter2 for the status counts and the first page. The
 * presenter answers through the GoodsView callbacks showGoodsCount, showGoods, showGoodsType,
 * showOptions and onRequestError. showGoods advances page after every result, so a load-more
 * request sends the next page number. The filters live in fields that all paths share: orderType,
 * assignFlag, fromCode, toCode and goodsTypeName.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.GoodsView;
import com.prinelia.df.datav.model.entity.DataBean;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.TabEntity;
import com.prinelia.df.datav.model.util.DataTreeLoader;
import com.prinelia.df.datav.presenter.GoodsPresenter2;
import com.prinelia.df.datav.ui.adapt.MyGoodsAdapter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.DropPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的货盘
 */
public class MyGoodsActivity extends BaseMVPActivity<GoodsPresenter2> implements GoodsView, View.OnClickListener {
    /**
     * Assigned only in showOptions, so it stays null until the region tree arrives, and onClick
     * checks for null before showing it. One instance serves both the origin and the destination
     * field.
     */
    private OptionsPickerView regionPicker;

    private ImageView backIcon;
    private TextView fromText;
    private TextView toText;
    private CommonTabLayout tabLayout;
    private TextView processingText;
    private TextView finishedText;
    private TextView closedText;
    private ImageView processingIcon;
    private ImageView finishedIcon;
    private ImageView closedIcon;
    private RecyclerView goodsRecycler;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout priceChooseLayout;
    private RelativeLayout emptyLayout;
    private TextView publishText;
    private MyGoodsAdapter goodsAdapter;
    private DropPop dropPop;

    /**
     * The tab listener maps index 0 to assignFlag 1 and index 1 to assignFlag 0, so this order
     * must match that mapping.
     */
    private String[] tabTitles = {"指派货源", "公开货源"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Filled by showGoodsType and passed to DropPop when the popup is first built.
     */
    private List<GoodsTypeBean.DatasBean> goodsTypes = new ArrayList<>();
    /**
     * Names kept parallel to goodsTypes, index for index.
     */
    private List<String> goodsTypeNames = new ArrayList<>();

    /**
     * 进行中2, 已关闭-1, 已完成5
     */
    private int orderType = 2;

    /**
     * Next page to request. Every filter change sets it to 1 and showGoods increments it after
     * each response: page 1 is shown and page becomes 2, a load-more then sends 2 and leaves 3.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * 1 on the first tab and 0 on the second; sent with every count and list request.
     */
    private int assignFlag = 1;

    /**
     * Set from DropPop.getSelectedIds when the popup closes; starts empty.
     */
    private String goodsTypeName = "";
    /**
     * Comma-joined region values built by the picker listener, e.g. "A,B,C" for a three-level
     * pick. Null until a pick is made, and empty after choosing 全国.
     */
    private String fromCode;
    private String toCode;

    /**
     * Three index-aligned levels for the picker: regions[i], subRegions[i][j] and
     * districts[i][j][k]. The picker's option indices index straight into them.
     */
    private List<DataBean> regions = new ArrayList<>();
    private List<ArrayList<DataBean.ChildrenBeanX>> subRegions = new ArrayList<>();
    private List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> districts = new ArrayList<>();

    @Override
    public void onRequestError(Throwable e, int type) {
        dismissProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void showOptions(OptionsBean optionsBean) {
        // Each of the three loaders parses the same JSON and returns one level of the tree.
        String jsonString = JSON.toJSONString(optionsBean.getDatas());
        regions = DataTreeLoader.create(this, jsonString).getDataList();
        subRegions = DataTreeLoader.create(this, jsonString).getChildLists();
        districts = DataTreeLoader.create(this, jsonString).getGrandChildLists();

        // 三级联动
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // v is the view that onClick passed to regionPicker.show, so its id tells whether the
            // origin or the destination field was being picked.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (v.getId()) {
                    case R.id.tv_from:
                        // A first-level "全国" skips the level-2 and level-3 lookups. It calls
                        // refreshLayout.autoRefresh() itself because the return skips the call at
                        // the end.
                        if (regions.get(options1).getLabel().equals("全国")) {
                            fromText.setText("全国");
                            fromCode = "";
                            refreshLayout.autoRefresh();
                            return;
                        }

                        // A level-3 label of 不限 means the pick stops higher up. If level 2 is also
                        // 不限, only the level-1 value is kept; otherwise levels 1 and 2 are joined.
                        // E.g. values A, B and 不限 give fromCode "A,B" and show the level-2 label.
                        if (districts.get(options1).get(options2).get(options3).getLabel().equals("不限")) {
                            if (subRegions.get(options1).get(options2).getLabel().equals("不限")) {
                                fromText.setText(regions.get(options1).getLabel() + "");
                                fromCode = regions.get(options1).getValue();
                            } else {
                                fromText.setText(subRegions.get(options1).get(options2).getLabel() + "");
                                fromCode = regions.get(options1).getValue() + "," + subRegions.get(options1).get(options2).getValue();
                            }
                        } else {
                            // A concrete district joins all three values, e.g. "A,B,C", but shows
                            // only the district label.
                            fromText.setText(districts.get(options1).get(options2).get(options3).getLabel() + "");
                            fromCode = regions.get(options1).getValue() + ","
                                    + subRegions.get(options1).get(options2).getValue() + ","
                                    + districts.get(options1).get(options2).get(options3).getValue();
                        }
                        break;
                    // Same rules as the origin branch, writing to toText and toCode instead.
                    case R.id.tv_to:
                        if (regions.get(options1).getLabel().equals("全国")) {
                            toText.setText("全国");
                            toCode = "";
                            refreshLayout.autoRefresh();
                            return;
                        }

                        if (districts.get(options1).get(options2).get(options3).getLabel().equals("不限")) {
                            if (subRegions.get(options1).get(options2).getLabel().equals("不限")) {
                                toText.setText(regions.get(options1).getLabel() + "");
                                toCode = regions.get(options1).getValue();
                            } else {
                                toText.setText(subRegions.get(options1).get(options2).getLabel() + "");
                                toCode = regions.get(options1).getValue() + "," + subRegions.get(options1).get(options2).getValue();
                            }
                        } else {
                            toText.setText(districts.get(options1).get(options2).get(options3).getLabel() + "");
                            toCode = regions.get(options1).getValue() + ","
                                    + subRegions.get(options1).get(options2).getValue() + ","
                                    + districts.get(options1).get(options2).get(options3).getValue();
                        }
                        break;
                }

                // Reached after a break. It triggers onRefresh, which resets page and reloads with
                // the new codes.
                refreshLayout.autoRefresh();
            }
        });

        builder.setSubmitText("确定");
        builder.setCancelText("取消");
        builder.setSubCalSize(16);
        builder.setTitleSize(18);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.bg_titlebar));
        builder.setCancelColor(Color.BLACK);
        // -1 is the color int with every bit set, i.e. opaque white.
        builder.setTitleBgColor(-1);

        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        // No wheel wraps around, and a tap outside the picker closes it.
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);

        builder.isDialog(false);

        regionPicker = builder.build();
        //把数据源传递给Picker
        Log.e("options1Items", regions.toString());
        Log.e("options2Items", subRegions.toString());
        Log.e("options3Items", districts.toString());
        // The three lists must stay index-aligned, or the picker and the lookups in the listener
        // above go out of range.
        regionPicker.setPicker(regions, subRegions, districts);
    }

    @Override
    public void initParams() {
        backIcon = findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.commonTabLayout);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tabLayout.setTabData(tabEntities);
        // The listener body uses fields assigned further down this method. That works because it
        // runs only on a later tap, when they are set.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Switching tabs always returns to the processing status (orderType 2) and page 1.
                // The first tab hides the closed-status label; the second shows it.
                resetTabStyles();
                processingText.setTextColor(Color.parseColor("#DE000000"));
                processingText.setScaleX(1.1f);
                processingText.setScaleY(1.1f);
                processingIcon.setVisibility(View.VISIBLE);
                orderType = 2;
                if (i == 0) {
                    assignFlag = 1;
                    closedText.setVisibility(View.INVISIBLE);
                } else {
                    assignFlag = 0;
                    closedText.setVisibility(View.VISIBLE);
                }
                page = 1;
                // Unlike pull-to-refresh, this path shows a blocking dialog, which showGoods or
                // onRequestError dismisses.
                showProgressDialog("加载中", false);
                // Counts and list are requested together with the same filters. Since page is 1,
                // the list response replaces the adapter data.
                presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
                presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        fromText = findViewById(R.id.tv_from);
        toText = findViewById(R.id.tv_to);
        processingText = findViewById(R.id.tv_ing);
        finishedText = findViewById(R.id.tv_finish);
        closedText = findViewById(R.id.tv_del);

        processingIcon = findViewById(R.id.iv_ing);
        finishedIcon = findViewById(R.id.iv_finish);
        closedIcon = findViewById(R.id.iv_del);

        publishText = findViewById(R.id.tv_publish);
        priceChooseLayout = findViewById(R.id.rl_price_choose);

        refreshLayout = findViewById(R.id.srl_goods_my);
        emptyLayout = findViewById(R.id.rl_none);

        goodsRecycler = findViewById(R.id.at_price_rc);
        goodsAdapter = new MyGoodsAdapter();
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Drops rapid repeat taps so that a double tap does not open two screens.
                if (ClickThrottle.isFastClick()) return;

                GoodsBean.DatasBean datasBean = (GoodsBean.DatasBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_goods_detail:
                        Intent intent = new Intent(MyGoodsActivity.this, OrdersDetailActivity.class);
                        intent.putExtra("intent_type_orderid", datasBean.getId());
                        intent.putExtra("intent_type_isencryption", "0");
                        // Request code 77 is matched in onActivityResult, where a RESULT_OK sets
                        // hasChanged and reloads the list.
                        startActivityForResult(intent, 77);
                        break;
                    case R.id.tv_goods_order:
                        // Opens the order list for this goods entry, passing its id and its
                        // assignment flag.
                        Intent order = new Intent(MyGoodsActivity.this, OrderListActivity.class);
                        order.putExtra("goodsId", datasBean.getId());
                        order.putExtra("isAssign", datasBean.getIsAssign());
                        startActivity(order);
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page already points one past the last shown page, because showGoods increments
                // it.
                presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from page 1 without the progress dialog; showGoods ends
                // the refresh animation.
                page = 1;
                presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
                presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
            }
        });
    }

    @Override
    public void initListeners() {
        backIcon.setOnClickListener(this);
        fromText.setOnClickListener(this);
        toText.setOnClickListener(this);
        processingText.setOnClickListener(this);
        closedText.setOnClickListener(this);
        finishedText.setOnClickListener(this);
        publishText.setOnClickListener(this);
        priceChooseLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("我的货盘");
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initViews() {
        // Issues the startup requests: goods types for the popup, the region tree for the picker,
        // then counts and the first page with the default filters (processing, first tab, region
        // codes unset, empty type).
        presenter.loadGoodsTypes();
        presenter.loadOptions();
        presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
        presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard on every click before dispatching by view id.
        BaseActivity.hideKeyboard(view);
        int i = view.getId();
        if (i == R.id.iv_back) {
            onBackPressed();

        } else if (i == R.id.tv_from) {
            // Passing the tapped field lets the selection listener tell origin from destination.
            if (regionPicker != null) {
                regionPicker.show(fromText);
            }

        } else if (i == R.id.tv_to) {
            if (regionPicker != null) {
                regionPicker.show(toText);
            }

        } else if (i == R.id.tv_ing) {
            resetTabStyles();
            queryProcessingGoods();

        } else if (i == R.id.tv_finish) {
            resetTabStyles();
            queryFinishedGoods();

        } else if (i == R.id.tv_del) {
            resetTabStyles();
            queryClosedGoods();

        } else if (i == R.id.tv_publish) {
            PublishOrderManagerActivity.start(this);

        } else if (i == R.id.rl_price_choose) {
            showPricePopup();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showGoodsType(GoodsTypeBean goodsTypeBean) {
        // Clears and refills the same list objects, which keeps goodsTypeNames aligned with
        // goodsTypes by index.
        goodsTypes.clear();
        goodsTypeNames.clear();
        goodsTypes.addAll(goodsTypeBean.getDatas());
        for (int i = 0; i < goodsTypes.size(); i++) {
            goodsTypeNames.add(goodsTypes.get(i).getGoodsTypeName());
        }
    }

    @Override
    public void showGoods(GoodsBean goodsBean) {
        // On page 1 the adapter content is replaced, and an absent or empty list shows the empty
        // layout. Later pages append any returned items and end load-more. page is incremented
        // after every call, empty ones included, and the dialog is dismissed whichever branch ran.
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (goodsBean != null && goodsBean.getDatas() != null && goodsBean.getDatas().getList() != null
                    && goodsBean.getDatas().getList().size() != 0) {
                goodsAdapter.setList(goodsBean.getDatas().getList());
                emptyLayout.setVisibility(View.GONE);
            } else {
                goodsAdapter.setList(null);
                emptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (goodsBean != null) {
                if (goodsBean.getDatas() != null && goodsBean.getDatas().getList() != null) {
                    goodsAdapter.addData(goodsBean.getDatas().getList());
                }
            }
            refreshLayout.finishLoadMore();
        }
        page++;

        dismissProgressDialog();
    }

    @Override
    public void showGoodsCount(GoodsCountBean goodsCountBean) {
        // Writes the counts into the status labels, e.g. a processing count of 3 gives 进行中(3). A
        // null bean or null datas leaves the labels unchanged.
        if (goodsCountBean != null && goodsCountBean.getDatas() != null) {
            processingText.setText("进行中(" + goodsCountBean.getDatas().getProcessing() + ")");
            closedText.setText("已关闭(" + goodsCountBean.getDatas().getIsDelete() + ")");
            finishedText.setText("已完成(" + goodsCountBean.getDatas().getCompleted() + ")");
        }
    }

    /**
     * 重置
     */
    private void resetTabStyles() {
        // Puts all three status labels into the unselected look: lighter color, size 14, scale 1
        // and marker icon hidden. The callers then give the chosen label a darker color, scale 1.1
        // and a visible icon.
        processingText.setTextColor(Color.parseColor("#8A000000"));
        finishedText.setTextColor(Color.parseColor("#8A000000"));
        closedText.setTextColor(Color.parseColor("#8A000000"));

        processingText.setTextSize(14);
        finishedText.setTextSize(14);
        closedText.setTextSize(14);

        processingText.setScaleX(1f);
        processingText.setScaleY(1f);
        finishedText.setScaleX(1f);
        finishedText.setScaleY(1f);
        closedText.setScaleX(1f);
        closedText.setScaleY(1f);

        processingIcon.setVisibility(View.INVISIBLE);
        finishedIcon.setVisibility(View.INVISIBLE);
        closedIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * 查询v进行中的货盘
     */
    public void queryProcessingGoods() {
        resetTabStyles();
        processingText.setTextColor(Color.parseColor("#DE000000"));
        processingText.setScaleX(1.1f);
        processingText.setScaleY(1.1f);
        processingIcon.setVisibility(View.VISIBLE);
        // Changing the status keeps the region, type and assignment filters and restarts at page
        // 1.
        page = 1;
        orderType = 2;
        showProgressDialog("加载中", false);
        presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
        presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
    }

    /**
     * 查询已完成的货盘
     */
    public void queryFinishedGoods() {
        resetTabStyles();
        finishedText.setTextColor(Color.parseColor("#DE000000"));
        finishedText.setScaleX(1.1f);
        finishedText.setScaleY(1.1f);
        finishedIcon.setVisibility(View.VISIBLE);
        // Same flow as queryProcessingGoods, with orderType 5.
        page = 1;
        orderType = 5;
        showProgressDialog("加载中", false);
        presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
        presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
    }

    /**
     * 查询已关闭的货盘
     */
    public void queryClosedGoods() {
        resetTabStyles();
        closedText.setTextColor(Color.parseColor("#DE000000"));
        closedText.setScaleX(1.1f);
        closedText.setScaleY(1.1f);
        closedIcon.setVisibility(View.VISIBLE);
        // Same flow as queryProcessingGoods, with orderType -1.
        page = 1;
        orderType = -1;
        showProgressDialog("加载中", false);
        presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
        presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
    }

    public void showPricePopup() {
        // Builds the goods-type popup on first use from the goodsTypes list, at full screen width
        // with bottom gravity; later calls reuse it.
        if (dropPop == null) {
            dropPop = new DropPop(this, goodsTypes);
            dropPop.setPopupGravity(Gravity.BOTTOM);
            int width = getResources().getDisplayMetrics().widthPixels;
            dropPop.setMinWidth(width);
            dropPop.setAlignBackground(true);
            dropPop.setAlignBackgroundGravity(Gravity.TOP);
            dropPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismissAnimationStart() {
                }

                @Override
                public void onDismiss() {
                    // Every dismissal reads the selection into goodsTypeName and reloads from page
                    // 1, even when the selection is unchanged.
                    goodsTypeName = dropPop.getSelectedIds();
                    showProgressDialog("加载中", false);
                    page = 1;
                    presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
                    presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
                }
            });
        }

        dropPop.showPopupWindow(priceChooseLayout);
    }

    @Override
    protected void initImmersionBar() {
        // Pads the toolbar for the status bar and makes the status bar transparent; immersionBar
        // comes from the base class.
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_toolbar));
        ImmersionBar bar = immersionBar;
        bar.transparentStatusBar();
        bar.init();

    }

    @Override
    protected GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huopan_my;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the detail screen opened with request code 77, and only when it reports
        // RESULT_OK.
        if (requestCode == 77 && resultCode == RESULT_OK) {
            hasChanged = true;
            page = 1;
            presenter.loadGoodsCount(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
            presenter.loadGoods(orderType, page, pageSize, fromCode, toCode, goodsTypeName, assignFlag);
        }
    }

    /**
     * Set once the detail screen returns RESULT_OK; read by onBackPressed.
     */
    private boolean hasChanged = false;

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller only if a detail screen returned RESULT_OK; otherwise it
        // finishes with no result set. The base onBackPressed is not called.
        if (hasChanged) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }
}
