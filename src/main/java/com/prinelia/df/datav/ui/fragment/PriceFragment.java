/*
 * Shows a paged, filterable list of goods and reloads it through a GoodsPresenter, whose results
 * come back through the HuoPanCallback methods. Each loadPortStat call sends the same shared
 * state: page, pageSize, the from and to regions, the goods-type filter and the tab-driven
 * filterType. So each control (tabs, region picker, type popup, pull-to-refresh, load-more,
 * activity result) first updates that state and then asks for data. onGoodsLoaded and
 * onQuantityError close the refresh or load-more indicator and the progress dialog, and they use
 * page to tell a first-page load from a later one. initData reads views from rootView3, so it
 * needs onCreateView to have inflated the layout first, and the region picker exists only once
 * onOptionsLoaded has built it.
 */
package com.prinelia.df.datav.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.GoodsPresenter;
import com.prinelia.df.datav.mvp.view.HuoPanCallback;
import com.prinelia.df.datav.model.entity.DataBean;
import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.HuoPanStatusCountBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.TabEntity;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DataTreeLoader;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.MyGoodsActivity;
import com.prinelia.df.datav.ui.activity.PublishOrderManagerActivity;
import com.prinelia.df.datav.ui.adapt.GoodsAdapter;
import com.prinelia.df.datav.ui.common.BaseFragment;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.DropPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PriceFragment extends BaseFragment implements HuoPanCallback, OnRefreshListener, OnLoadMoreListener {
    private TextView tvPriceTo;
    private TextView tvPriceFrom;
    private ImageView ivChoose;
    private RecyclerView rcPrice;
    private RelativeLayout rlNone;
    private TextView tvMy;
    private TextView tvPublish;
    private CommonTabLayout tabLayout;
    /**
     * Tab order matters: onTabSelect turns position 0 into filterType 1 and position 1 into
     * filterType 0.
     */
    private String[] tabTitles = {"指派货源", "公开货源"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private GoodsAdapter goodsAdapter;
    private RelativeLayout rlPriceChoose;
    private View rootView3;
    private SmartRefreshLayout refreshLayout;
    private List<GoodsTypeBean.DatasBean> goodsTypes = new ArrayList<>();
    /**
     * Number of the next page to request; it is reset to 1 before any load that replaces the list.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Starts at 1, the same value onTabSelect sets for position 0, so the first load matches the
     * first tab.
     */
    private int filterType = 1;
    /**
     * An empty string means no goods-type filter; onDismiss of the type popup maps a selection of
     * "0" to this empty value.
     */
    private String filterValue = "";
    /**
     * Region codes sent as the from and to filters. initData sets both to empty, and a "全国" pick
     * sets them back to empty.
     */
    private String fromPriceValue;
    private String toPriceValue;
    private GoodsPresenter goodsPresenter;
    private DropPop dropPop;
    //-------三级联动picker-------
    private com.bigkoo.pickerview.view.OptionsPickerView optionsPicker;
    /**
     * These three lists form one tree, indexed as [i], [i][i2] and [i][i2][i3] by the picker
     * callback, so their lengths must line up level by level.
     */
    private List<DataBean> options1Items = new ArrayList<>();
    private List<ArrayList<DataBean.ChildrenBeanX>> options2Items = new ArrayList<>();
    private List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    /**
     * Builds a new picker each time it is called and hands it the current option lists. One picker
     * serves both the from and the to field.
     */
    private void showOptionsPicker() {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getContext(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {

            // The picker reports the view that was passed to show(), so v.getId() tells whether
            // the from or the to field opened it and which value gets updated.
            @Override
            public void onOptionsSelect(int i, int i2, int i3, View v) {
                // 相当于OptionsSelectedListener的onOptionsSelected，可在此回调中获取选择的数据
                switch (v.getId()) {
                    case R.id.at_price_from:
                        // This check runs before options2Items or options3Items are indexed, so a
                        // "全国" entry works even without child lists. It sends an empty region,
                        // reloads page 1 directly, and returns before refreshLayout.autoRefresh(),
                        // which the other branches reach after break.
                        if (options1Items.get(i).getLabel().equals("全国")) {
                            tvPriceFrom.setText("全国");
                            fromPriceValue = "";
                            showProgressDialog("加载中", false);
                            page = 1;
                            goodsPresenter.loadPortStat(5002,
                                    page,
                                    pageSize,
                                    fromPriceValue,
                                    toPriceValue,
                                    filterValue,
                                    filterType);
                            return;
                        }
                        // Picks the deepest level that is not "不限". If levels 3 and 2 are both
                        // "不限", only the level-1 value is kept. If only level 3 is "不限", the
                        // result is "A,B" for level-1 value A and level-2 value B. Otherwise all
                        // three values are joined, as "A,B,C".
                        if (options3Items.get(i).get(i2).get(i3).getLabel().equals("不限")) {
                            if (options2Items.get(i).get(i2).getLabel().equals("不限")) {
                                tvPriceFrom.setText(options1Items.get(i).getLabel() + "");
                                fromPriceValue = options1Items.get(i).getValue();

                            } else {
                                tvPriceFrom.setText(options2Items.get(i).get(i2).getLabel() + "");
                                fromPriceValue = options1Items.get(i).getValue() + "," + options2Items
                                        .get(i)
                                        .get(i2)
                                        .getValue();
                            }
                        } else {
                            tvPriceFrom.setText(options3Items.get(i).get(i2).get(i3).getLabel() + "");
                            fromPriceValue = options1Items.get(i).getValue() + "," + options2Items
                                    .get(i)
                                    .get(i2)
                                    .getValue() + "," + options3Items.get(i).get(i2).get(i3).getValue();
                        }

                        break;
                    // Same rules as the from branch, but writing tvPriceTo and toPriceValue. The
                    // other filter keeps its current value.
                    case R.id.at_price_to:
                        if (options1Items.get(i).getLabel().equals("全国")) {
                            tvPriceTo.setText("全国");
                            toPriceValue = "";
                            showProgressDialog("加载中", false);
                            page = 1;
                            goodsPresenter.loadPortStat(5002,
                                    page,
                                    pageSize,
                                    fromPriceValue,
                                    toPriceValue,
                                    filterValue,
                                    filterType);
                            return;
                        }
                        if (options3Items.get(i).get(i2).get(i3).getLabel().equals("不限")) {
                            if (options2Items.get(i).get(i2).getLabel().equals("不限")) {
                                tvPriceTo.setText(options1Items.get(i).getLabel() + "");
                                toPriceValue = options1Items.get(i).getValue();

                            } else {
                                tvPriceTo.setText(options2Items.get(i).get(i2).getLabel() + "");
                                toPriceValue = options1Items.get(i).getValue() + "," + options2Items
                                        .get(i)
                                        .get(i2)
                                        .getValue();
                            }
                        } else {
                            tvPriceTo.setText(options3Items.get(i).get(i2).get(i3).getLabel() + "");
                            toPriceValue = options1Items.get(i).getValue() + "," + options2Items
                                    .get(i)
                                    .get(i2)
                                    .getValue() + "," + options3Items.get(i).get(i2).get(i3).getValue();
                        }
                        break;
                }
                // autoRefresh shows the refresh header and calls onRefresh, which reloads page 1
                // with the newly chosen region.
                refreshLayout.autoRefresh();
            }
        });
        builder.setSubmitText("确定");
        builder.setCancelText("取消");
        builder.setSubCalSize(16);
        builder.setTitleSize(18);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor((ContextCompat.getColor(getActivity(), R.color.bg_titlebar)));
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        optionsPicker = builder.build();
        Log.e("options1Items", options1Items.toString());
        Log.e("options2Items", options2Items.toString());
        Log.e("options3Items", options3Items.toString());
        // Links the three levels so that the second and third wheels follow the index chosen on
        // the wheel above.
        optionsPicker.setPicker(options1Items, options2Items, options3Items);
    }

    @Override
    public void onGoodsLoaded(GoodsBean goodsBean) {
        // page is still 1 only for a load that replaces the list, so this branch ends the
        // pull-to-refresh, while the other branch ends a load-more.
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (goodsBean==null||goodsBean.getDatas().getList().size() == 0) {
                // An empty or missing first page clears the adapter and shows the empty-state
                // layout rlNone.
                goodsAdapter.setList(null);
                rlNone.setVisibility(View.VISIBLE);
            } else {
                goodsAdapter.setList(goodsBean.getDatas().getList());
                rlNone.setVisibility(View.GONE);
            }
        } else {
            // On later pages a response without a list adds nothing, but the load-more indicator
            // is still finished below so it does not stay spinning.
            if(null!=goodsBean&&null!=goodsBean.getDatas()&&null!=goodsBean.getDatas().getList()){
                goodsAdapter.addData(goodsBean.getDatas().getList());
            }
            refreshLayout.finishLoadMore();
        }
        // Every load that should replace the list sets page to 1 before calling loadGoods, and page
        // only advances here, on success. A first-page load leaves page at 2, so the next
        // onLoadMore asks for page 2, then 3. A failure goes through onQuantityError and leaves
        // page unchanged, so the same page is asked for again.
        page++;
        // Closes the dialog opened by the tab, region, type-popup or initial loads. The
        // pull-to-refresh and load-more paths never open it.
        dismissProgressDialog();
    }

    @Override
    public void onOptionsLoaded(OptionsBean optionsBean) {
        Log.e("getOptionsSuccess", optionsBean.toString());
        // Turns the option data back into JSON so that DataTreeLoader can parse it into three
        // levels. It builds a loader for each level from the same string, then rebuilds the picker
        // so it shows the new lists.
        String json = com.alibaba.fastjson.JSON.toJSONString(optionsBean.getDatas());
        options1Items = DataTreeLoader.create(getContext(), json).getDataList();
        options2Items = DataTreeLoader.create(getContext(), json).getChildLists();
        options3Items = DataTreeLoader.create(getContext(), json).getGrandChildLists();
        showOptionsPicker();
    }

    @Override
    public void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean) {
        // A null response or null data keeps the previous goodsTypes. Otherwise the same list
        // object is refilled in place instead of being replaced.
        if (goodsTypeBean != null && goodsTypeBean.getDatas() != null) {
            goodsTypes.clear();
            goodsTypes.addAll(goodsTypeBean.getDatas());
        }
    }

    /**
     * 显示返回按钮并设置点击监听
     * @param listener  监听事件
     */
    public void setBackListener(View.OnClickListener listener) {
        // Does nothing until onCreateView has inflated rootView3, so calling it earlier leaves the
        // back button hidden.
        if (rootView3 == null) {
            return;
        }
        rootView3.findViewById(R.id.rl_back).setVisibility(View.VISIBLE);
        rootView3.findViewById(R.id.rl_back).setOnClickListener(listener);
    }

    @Override
    public void initData() {
        // Pads the toolbar for the status bar before the transparent status bar is applied and
        // initialised.
        ImmersionBar.setTitleBar(this, rootView3.findViewById(R.id.rl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
        refreshLayout = rootView3.findViewById(R.id.srl_price);
        ImageView ivData = rootView3.findViewById(R.id.at_price_im_data);
        //用CommonTabLayout切换货源类型
        tabLayout = rootView3.findViewById(R.id.commonTabLayout);
        // Builds one tab entry per title, in the same order as tabTitles.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs restarts at page 1 with the new filterType and keeps the region
                // and type filters unchanged.
                page = 1;
                filterType = position == 0 ? 1 : 0;
                showProgressDialog("加载中", false);
                goodsPresenter.loadPortStat(5002,
                        page,
                        pageSize,
                        fromPriceValue,
                        toPriceValue,
                        filterValue,
                        filterType);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tvMy = rootView3.findViewById(R.id.tv_my);
        tvPublish = rootView3.findViewById(R.id.tv_publish);
        //我的货源
        tvMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle.isFastClick() returning true drops a quick repeat tap, so one tap
                // does not open the screen twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // With no logged-in user, the tap opens LoginActivity and never reaches
                // MyGoodsActivity.
                if (MyApplication.userInfo==null) {
                    Intent intent2 = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                Intent intent = new Intent(getContext(), MyGoodsActivity.class);
                startActivity(intent);
            }
        });
        //发布货源
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (MyApplication.userInfo==null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Publishing is blocked for account state 0 and state 2, each with its own red
                // toast. Any other state opens PublishOrderManagerActivity.
                if (MyApplication.userInfo.getDatas().getState()==0) {
                    CustomToast.showToastWithDuration(getActivity(),
                            "账号认证中请认证通过后再试",
                            1,
                            "red");
                    return;
                }
                if ( 2==MyApplication.userInfo.getDatas().getState()) {
                    CustomToast.showToastWithDuration(getActivity(),
                            "账号认证失败请前往我的-个人资料查看详情",
                            1,
                            "red");
                    return;
                }

                PublishOrderManagerActivity.start(getContext());
            }
        });
        rlNone = rootView3.findViewById(R.id.rl_none);
        rcPrice = rootView3.findViewById(R.id.at_price_rc);
        ivChoose = rootView3.findViewById(R.id.at_price_choose);
        // Both the filter icon and its surrounding row open the same goods-type popup.
        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropPop();
            }
        });

        tvPriceTo = rootView3.findViewById(R.id.at_price_to);
        tvPriceTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToPicker();
            }

        });
        tvPriceFrom = rootView3.findViewById(R.id.at_price_from);
        tvPriceFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFromPicker();
            }
        });
        rlPriceChoose = rootView3.findViewById(R.id.rl_price_choose);
        rlPriceChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropPop();
            }
        });
        // All three filters start empty, so the first request has no region or type restriction.
        filterValue = "";
        fromPriceValue = "";
        toPriceValue = "";
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The presenter is created before its first use and is handed this fragment as the
        // callback target for all results and errors.
        goodsPresenter = new GoodsPresenter(this, getActivity());
        goodsPresenter.loadPortList();
        // The adapter is attached before the first loadPortStat call, because onGoodsLoaded writes
        // into goodsAdapter.
        goodsAdapter = new GoodsAdapter();
        rcPrice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcPrice.setAdapter(goodsAdapter);
        // Dismissed by onGoodsLoaded or onQuantityError when the first goods request finishes.
        showProgressDialog("加载中", false);
        goodsPresenter.loadPortAll();
        page = 1;
        goodsPresenter.loadPortStat(5002,
                page,
                pageSize,
                fromPriceValue,
                toPriceValue,
                filterValue,
                filterType);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets page as well, so onGoodsLoaded takes the first-page branch and replaces the list
        // instead of adding to it.
        page = 1;
        goodsPresenter.loadPortStat(5002,
                1,
                pageSize,
                fromPriceValue,
                toPriceValue,
                filterValue,
                filterType);
    }

    @Override
    public void onQuantityError(String error) {
        CustomToast.showToastWithDuration(getActivity(), error, 1, "red");
        // Closes whichever indicator the failed request opened. page is left unchanged, so a later
        // load-more asks for the same page again.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        dismissProgressDialog();
    }

    @Override
    public void onAddressError(String error) {
        // An options failure is only logged. optionsPicker stays null, so tapping the region
        // fields does nothing.
        Log.e("getOptionsFailure", error);
    }


    public void showFromPicker() {
        // Does nothing until onOptionsLoaded has built optionsPicker.
        if (optionsPicker == null) {
            return;
        }
        optionsPicker.show(tvPriceFrom);
    }

    /**
     * 货源类型
     */
    public void showDropPop() {
        // The popup is built only once. Later calls show the same instance, which keeps its
        // earlier selection and its dismiss listener.
        if (dropPop != null) {
            dropPop.showPopupWindow(rlPriceChoose);
            return;
        }
        dropPop = new DropPop(getActivity(), goodsTypes);
        dropPop.setPopupGravity(Gravity.BOTTOM);
        // Sets the popup's minimum width to the full screen width, with its background aligned to
        // the top of the anchor row.
        int width = getResources().getDisplayMetrics().widthPixels;
        dropPop.setMinWidth(width);
        dropPop.setAlignBackground(true);
        dropPop.setAlignBackgroundGravity(Gravity.TOP);
        dropPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each dismissal reads the selection and reloads page 1, even when the selection
                // has not changed.
                filterValue = dropPop.getSelectedIds();
                if (!filterValue.equals("0")) {
                    Glide.with(getActivity()).load(R.mipmap.screening).into(ivChoose);
                } else {
                    Glide.with(getActivity()).load(R.mipmap.screening).into(ivChoose);
                }
                // A selection of "0" is sent as an empty filter, the same as the starting value.
                if (filterValue.equals("0")) {
                    filterValue = "";
                }
                showProgressDialog("加载中", false);
                page = 1;
                goodsPresenter.loadPortStat(5002,
                        page,
                        pageSize,
                        fromPriceValue,
                        toPriceValue,
                        filterValue,
                        filterType);
            }

            @Override
            public void onDismissAnimationStart() {

            }
        });
        dropPop.showPopupWindow(rlPriceChoose);
    }

    public void showToPicker() {
        // Like showFromPicker, this does nothing until the options have been loaded.
        if (optionsPicker == null) {
            return;
        }
        optionsPicker.show(tvPriceTo);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current value of page, which onGoodsLoaded has already advanced past the
        // last page it received.
        goodsPresenter.loadPortStat(5002,
                page,
                pageSize,
                fromPriceValue,
                toPriceValue,
                filterValue,
                filterType);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 77 and RESULT_OK reloads the list from page 1. Any other
        // result is ignored.
        if (requestCode == 77 && resultCode == Activity.RESULT_OK) {
            page = 1;
            goodsPresenter.loadPortStat(5002,
                    1,
                    pageSize,
                    fromPriceValue,
                    toPriceValue,
                    filterValue,
                    filterType);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView3 = inflater.inflate(R.layout.activity_price, container, false);
        return rootView3;
    }

    /**
     * The rest of the HuoPanCallback methods are left empty, so those results and errors have no
     * effect on this screen.
     */
    @Override
    public void onStringInfoLoaded(StringInfoBean StringInfoBean) {

    }

    @Override
    public void onFormError(String error) {

    }

    @Override
    public void onHuoPanMessage(String message) {

    }

    @Override
    public void onHuoPanDeleteError(String error) {

    }

    @Override
    public void onTitleError(String error) {

    }

    @Override
    public void onStringItemLoaded(int id, StringInfoBean StringInfoBean) {

    }

    @Override
    public void onItemSelected(int id, String msg) {

    }

    @Override
    public void onItemChanged(int id, String msg) {

    }

    @Override
    public void onStatusCountLoaded(HuoPanStatusCountBean huoPanStatusCountBean) {

    }

    @Override
    public void onInputError(String error) {

    }

    @Override
    public void onDetailLoaded(HuoPanDetailBean huoPanDetailBean) {

    }

    @Override
    public void onHomePageLoaded(HomePageInfoBean homePageInfo) {

    }

    @Override
    public void onNameError(String error) {

    }
}
