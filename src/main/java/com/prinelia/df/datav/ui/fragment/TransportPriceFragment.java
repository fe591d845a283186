/*
 * Shows a paged list of price history records, filtered by start area, end area, goods type and
 * time range. initData finds the views and wires their listeners, sets the filter codes to their
 * defaults, and asks a ResultDispatcher for region options and goods types. The results come back
 * through the HistoryCallback methods. A filter change or a pull-to-refresh reloads page 1, and
 * load-more moves to the next page. onHistoryLoaded replaces or appends rows depending on
 * pageIndex, and onHintError rolls back a failed page. The region picker exists only after
 * onOptionsLoaded runs, and tapping a row's look button opens HistoryActivity with that row's
 * codes and names.
 */
package com.prinelia.df.datav.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.ResultDispatcher;
import com.prinelia.df.datav.mvp.view.HistoryCallback;
import com.prinelia.df.datav.model.entity.DataBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HistoryBean;
import com.prinelia.df.datav.model.entity.HistoryInfoBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.util.DataTreeLoader;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.ui.activity.HistoryActivity;
import com.prinelia.df.datav.ui.adapt.PriceAdapt;
import com.prinelia.df.datav.ui.common.BaseFragment;
import com.prinelia.df.datav.ui.customview.DropPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.utils.Log;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TransportPriceFragment extends BaseFragment implements HistoryCallback,OnRefreshListener,OnLoadMoreListener {
    TextView titleView;
    TextView fromAreaView;
    TextView toAreaView;
    TextView allTimeView;
    TextView todayView;
    TextView weekView;
    TextView monthView;
    ImageView chooseImageView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout chooseLayout;
    RelativeLayout emptyLayout;
    private View rootView5;

    /**
     * Current filter, sent with every history request. The area and goods codes use "0" for no
     * restriction. timeType is null for all time, or "1", "2" or "3" as set by the today, week and
     * month tabs.
     */
    private String startAreaCode,endAreaCode,goodsTypeCode,timeType;
    private ResultDispatcher presenter;
    private DropPop dropPopup;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Filled in place by onGoodsTypeLoaded, so this list object stays the same one that
     * showFilterPopup passes to DropPop.
     */
    List<GoodsTypeBean.DatasBean> goodsTypes=new ArrayList<>();
    private List<HistoryBean.DatasBean> histories;
    /**
     * One-based page counter. Page 1 means the next reply replaces the list, and any higher page
     * means the reply is appended.
     */
    int pageIndex=1;
    int pageSize=20;
    private PriceAdapt priceAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
       rootView5 =inflater.inflate(R.layout.fragment_transport_price, container,false);
        return rootView5;
    }
    /**
     * Each time tab resets all four tabs, highlights itself, stores its timeType and requests page
     * 1. Setting pageIndex to 1 makes onHistoryLoaded treat the reply as a fresh list rather than
     * another page.
     */
    @OnClick(R.id.at_price_tv_all) public void checkAllTime(){
        resetTimeTabs();
        allTimeView.setBackground(getResources().getDrawable(R.drawable.bg_price));
        allTimeView.setTextColor(Color.parseColor("#FFFFFFFF"));
        timeType=null;
        pageIndex=1;
        presenter.requestHistory(1,pageSize,startAreaCode,endAreaCode,goodsTypeCode,null);
    }
    public void selectMonth(){
        resetTimeTabs();
        monthView.setBackground(getResources().getDrawable(R.drawable.bg_price));
        monthView.setTextColor(Color.parseColor("#FFFFFFFF"));
        timeType="3";
        pageIndex=1;
        presenter.requestHistory(1,pageSize,startAreaCode,endAreaCode,goodsTypeCode,"3");
    }
    public void selectWeek(){
        resetTimeTabs();
        weekView.setBackground(getResources().getDrawable(R.drawable.bg_price));
        weekView.setTextColor(Color.parseColor("#FFFFFFFF"));
        timeType="2";
        pageIndex=1;
        presenter.requestHistory(1,pageSize,startAreaCode,endAreaCode,goodsTypeCode,"2");
    }
    public void selectToday(){
        resetTimeTabs();
        todayView.setBackground(getResources().getDrawable(R.drawable.bg_price));
        todayView.setTextColor(Color.parseColor("#FFFFFFFF"));
        timeType="1";
        pageIndex=1;
        presenter.requestHistory(1,pageSize,startAreaCode,endAreaCode,goodsTypeCode,"1");
    }
    /**
     * Returns every tab to the unselected look. The shape_yj drawable set last replaces the white
     * background colour set just before it.
     */
    private void resetTimeTabs(){
        monthView.setTextColor(Color.parseColor("#54000000"));
        todayView.setTextColor(Color.parseColor("#54000000"));
        weekView.setTextColor(Color.parseColor("#54000000"));
        allTimeView.setTextColor(Color.parseColor("#54000000"));

        monthView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        todayView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        weekView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        allTimeView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        monthView.setBackground(getResources().getDrawable(R.drawable.shape_yj));
        todayView.setBackground(getResources().getDrawable(R.drawable.shape_yj));
        weekView.setBackground(getResources().getDrawable(R.drawable.shape_yj));
        allTimeView.setBackground(getResources().getDrawable(R.drawable.shape_yj));

    }

    @Override
    public void initData() {
        // Pads the toolbar below the status bar and makes the status bar transparent before the
        // views are looked up.
        ImmersionBar.setTitleBar(this,rootView5.findViewById(R.id.rl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
        titleView=rootView5.findViewById(R.id.tv_title);
        titleView.setText("运价");
        refreshLayout=rootView5.findViewById(R.id.srl_price);
        ImageView imageView=rootView5.findViewById(R.id.at_price_im_data);
        emptyLayout=rootView5.findViewById(R.id.rl_none);
        recyclerView=rootView5.findViewById(R.id.at_price_rc);
        chooseImageView=rootView5.findViewById(R.id.at_price_choose);
        chooseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup();
            }
        });
        monthView=rootView5.findViewById(R.id.at_price_tv_month);
        monthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMonth();
            }
        });
        weekView=rootView5.findViewById(R.id.at_price_tv_week);
        weekView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectWeek();
            }
        });
        todayView=rootView5.findViewById(R.id.at_price_tv_today);
        todayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectToday();
            }
        });
        allTimeView=rootView5.findViewById(R.id.at_price_tv_all);
        allTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAllTime();
            }
        });

        toAreaView=rootView5.findViewById(R.id.at_price_to);
        toAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToPicker();
            }
        });
        fromAreaView=rootView5.findViewById(R.id.at_price_from);
        fromAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFromPicker();
            }
        });
        chooseLayout=rootView5.findViewById(R.id.rl_price_choose);
        chooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup();

            }
        });
        // Defaults meaning no area, goods or time restriction. They must be set before the first
        // history request reads them.
        goodsTypeCode="0";
        timeType=null;
       startAreaCode="0";
        endAreaCode="0";
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh starts the refresh animation and triggers onRefresh, which requests page 1
        // with the filter values set above.
        refreshLayout.autoRefresh();
        presenter=new ResultDispatcher(this,getActivity());
        // The options reply builds the region picker, and the goods-type reply fills the list
        // later shown by the filter popup.
        presenter.requestOptions();
        presenter.requestGoodsType();
        // The adapter starts with the same list the click handler reads. onHistoryLoaded keeps the
        // two in step by passing every new list to setList.
        histories=new ArrayList<>();
        priceAdapter=new PriceAdapt(histories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(priceAdapter);
        priceAdapter.addChildClickViewIds(R.id.item_price_look);
        // position indexes histories directly, so this relies on the adapter holding that same
        // list. The area codes go through String.valueOf so that every extra is passed as a
        // String.
        priceAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent=new Intent(getActivity(), HistoryActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("goodsName",histories.get(position).getGoodsName());
                bundle.putString("startAreaCode",String.valueOf(histories.get(position).getStartAreaCode()));
                bundle.putString("endAreaCode",String.valueOf(histories.get(position).getEndAreaCode()));
                bundle.putString("goodsTypeCode",histories.get(position).getGoodsTypeCode());
                bundle.putString("startAreaName",histories.get(position).getStartAreaName());
                bundle.putString("endAreaName",histories.get(position).getEndAreaName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The dialog is closed in onHistoryLoaded on success or in onHintError on failure.
        showProgressDialog("加载中",false);
        pageIndex=1;
      presenter.requestHistory(1,pageSize,startAreaCode,endAreaCode,goodsTypeCode,timeType);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is advanced before the request. If the request fails, onHintError steps it
        // back. For example, a failed request for page 3 returns pageIndex to 2, so the next
        // load-more asks for page 3 again.
        pageIndex++;
        presenter.requestHistory(pageIndex,pageSize,startAreaCode,endAreaCode,goodsTypeCode,timeType);
    }

    @Override
    public void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean) {
        // A null reply or one without data leaves the previous goods types in place.
        if(goodsTypeBean!=null&&goodsTypeBean.getDatas()!=null){
            goodsTypes.clear();
            goodsTypes.addAll(goodsTypeBean.getDatas());
        }
    }

    @Override
    public void onAddressError(String msg) {
        Log.e("getOptionsFailure", msg);
    }
    private com.bigkoo.pickerview.view.OptionsPickerView optionsPickerView;
    @Override
    public void onOptionsLoaded(OptionsBean optionsBean) {
        Log.e("getOptionsSuccess",optionsBean.toString());
        // The option tree is turned into JSON and parsed three times, once for each level. The
        // first level is a list, the second a list per first-level entry, and the third a list per
        // second-level entry, all aligned by index.
        String dataList = com.alibaba.fastjson.JSON.toJSONString(optionsBean.getDatas());
        options1Items= DataTreeLoader.create(getContext(),dataList).getDataList();
        options2Items=DataTreeLoader.create(getContext(),dataList).getChildLists();
        options3Items = DataTreeLoader.create(getContext(),dataList).getGrandChildLists();
        // Building the picker here means showToPicker and showFromPicker do nothing until this
        // reply has arrived.
        showRegionPicker();
    }

    private void showRegionPicker(){
        OptionsPickerBuilder region_pikcer = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3, View v) {
                // The view passed to show() comes back as v, so one picker serves both area
                // fields, and the id decides which code is updated.
                switch (v.getId()) {
                    case R.id.at_price_from:
                             //如果是全国，则返回上级默认值
                            if (options1Items.get(i1).getLabel().equals("全国")) {
                                fromAreaView.setText("全国");
                                startAreaCode="0";
                               refreshLayout.autoRefresh();
                                return;
                            }
                            // The most specific level not labelled "不限" wins. For example, if the
                            // third level is "不限" but the second is specific, the second-level
                            // value is used. If both are "不限", the first-level value is used.
                            if (options3Items.get(i1).get(i2).get(i3).getLabel().equals("不限")) {
                                if (options2Items.get(i1).get(i2).getLabel().equals("不限")) {
                                    //二级不限，则取第一CODE
                                    fromAreaView.setText(options1Items.get(i1).getLabel() + "");
                                   startAreaCode= options1Items.get(i1).getValue();
                                } else {
                                    fromAreaView.setText(options2Items.get(i1).get(i2).getLabel() + "");
                                    startAreaCode= options2Items.get(i1).get(i2).getValue();
                                }
                            } else {
                                fromAreaView.setText(options3Items.get(i1).get(i2).get(i3).getLabel() + "");
                                startAreaCode= options3Items.get(i1).get(i2).get(i3).getValue();
                            }
                        break;
                    // Same resolution as the start area, but it writes toAreaView and endAreaCode.
                    case R.id.at_price_to:
                        //如果是全国，则返回上级默认值
                        if (options1Items.get(i1).getLabel().equals("全国")) {
                            toAreaView.setText("全国");
                            endAreaCode="0";
                            refreshLayout.autoRefresh();
                            return;
                        }
                        if (options3Items.get(i1).get(i2).get(i3).getLabel().equals("不限")) {
                            if (options2Items.get(i1).get(i2).getLabel().equals("不限")) {
                                //二级不限，则取第一CODE
                                toAreaView.setText(options1Items.get(i1).getLabel() + "");
                                endAreaCode= options1Items.get(i1).getValue();
                            } else {
                                toAreaView.setText(options2Items.get(i1).get(i2).getLabel() + "");
                                endAreaCode= options2Items.get(i1).get(i2).getValue();
                            }
                        } else {
                            toAreaView.setText(options3Items.get(i1).get(i2).get(i3).getLabel() + "");
                            endAreaCode= options3Items.get(i1).get(i2).get(i3).getValue();
                        }
                        break;
                }
                // Any specific selection reloads page 1 through onRefresh, using the code just
                // stored.
                refreshLayout.autoRefresh();
            }
        });
        region_pikcer.setSubmitText("确定");
        region_pikcer.setCancelText("取消");
        region_pikcer.setSubCalSize(16);
        region_pikcer.setTitleSize(18);
        region_pikcer.setTitleColor(Color.BLACK);
        region_pikcer.setSubmitColor(ContextCompat.getColor(getActivity(),R.color.bg_titlebar));
        region_pikcer.setCancelColor(Color.BLACK);
        region_pikcer.setTitleBgColor(Color.WHITE);
        region_pikcer.setBgColor(Color.WHITE);
        region_pikcer.setContentTextSize(18);
        // Wheels do not wrap around, a tap outside cancels the picker, and it is shown inline
        // rather than as a dialog.
        region_pikcer.setCyclic(false, false, false);
        region_pikcer.setOutSideCancelable(true);
        region_pikcer.isDialog(false);
        optionsPickerView  = region_pikcer.build();
        Log.e("options1Items",options1Items.toString());
        Log.e("options2Items",options2Items.toString());
        Log.e("options3Items",options3Items.toString());
        // The three levels must be index-aligned: options2Items.get(i1) holds the children of
        // options1Items.get(i1), and options3Items.get(i1).get(i2) holds the children of that
        // child.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
    }

   /**
    * Picker data built by onOptionsLoaded. The first level is indexed [i1], the second [i1][i2]
    * and the third [i1][i2][i3].
    */
   private List<DataBean> options1Items = new ArrayList<>();
   private List<ArrayList<DataBean.ChildrenBeanX>> options2Items = new ArrayList<>();
    private List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    @Override
    public void onHistoryLoaded(HistoryBean historyBean) {
    // On page 1 the refresh animation is ended and the old rows are dropped. The empty view is
    // shown when the reply is null or has no rows.
    if(pageIndex==1){
        refreshLayout.finishRefresh();
        histories.clear();
        if(historyBean==null||historyBean.getDatas().size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            // Replaces the field with the response list rather than copying into it. setList below
            // hands that new list to the adapter, so the row-click handler and the adapter index
            // the same rows.
            histories=historyBean.getDatas();
            emptyLayout.setVisibility(View.GONE);
        }
    }else {
        // Later pages add their rows to the current list and end the load-more animation instead.
        histories.addAll(historyBean.getDatas());
        refreshLayout.finishLoadMore();
    }
        // The adapter is given the current list every time, which matters after page 1 has swapped
        // in a new list object.
        priceAdapter.setList(histories);
        priceAdapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void onInputError(String msg) {

    }

    @Override
    public void onHistoryInfoLoaded(HistoryInfoBean historyInfoBean) {

    }

    @Override
    public void onDescError(String msg) {

    }

    /**
     * Shows the message, ends whichever animation matches the current page, and closes the
     * progress dialog. For any page after the first, pageIndex is stepped back so that a retry
     * asks for the failed page again.
     */
    @Override
    public void onHintError(String msg) {
        CustomToast.show(getActivity(),msg,1,"red");
        if(pageIndex==1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
        dismissProgressDialog();
    }

    public void showToPicker(){
        // Null until onOptionsLoaded has built the picker, so a tap before then is ignored.
        if(optionsPickerView==null){
            return;
        }
        optionsPickerView.show(toAreaView);
    }
    public void showFromPicker(){
        if(optionsPickerView==null){
            return;
        }
        optionsPickerView.show(fromAreaView);
    }

    /**
     * The popup is built on the first call and reused afterwards. Its dismiss listener runs on
     * every close, so closing it reloads page 1 even when the selection is unchanged.
     */
    public  void showFilterPopup(){
        if(dropPopup!=null){
            dropPopup.showPopupWindow(chooseLayout);
        }else {
            dropPopup=new DropPop(getActivity(),goodsTypes);
// 设置Popup显示的位置
            dropPopup.setPopupGravity(Gravity.BOTTOM);
// 获取屏幕宽度
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
// 设置Popup宽度
            dropPopup.setMinWidth(screenWidth);
// 背景与锚点View对齐
            dropPopup.setAlignBackground(true);
// 背景对齐方式：顶部
            dropPopup.setAlignBackgroundGravity(Gravity.TOP);
// 设置Popup消失时的时间监听
            dropPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // An empty selection is normalised to "0", the same code used for no goods
                    // restriction.
                    goodsTypeCode=dropPopup.getSelectedCodes();
                    if(StringUtils.isEmpty(goodsTypeCode)||goodsTypeCode.equals("0")){
                        Glide.with(getActivity()).load(R.mipmap.screening).into(chooseImageView);
                        goodsTypeCode="0";
                    }else {
                        Glide.with(getActivity()).load(R.mipmap.screening).into(chooseImageView);
                    }
                    showProgressDialog("加载中",false);
                    // Resetting to page 1 makes the reply replace the list rather than being
                    // appended to it.
                    pageIndex=1;
                    presenter.requestHistory(pageIndex,pageSize,startAreaCode,endAreaCode,goodsTypeCode,timeType);
                }

                @Override
                public void onDismissAnimationStart() {

                }
            });
            dropPopup.showPopupWindow(chooseLayout);
        }
    }
}
