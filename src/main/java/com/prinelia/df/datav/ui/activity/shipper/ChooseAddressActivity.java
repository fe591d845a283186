/*
 * Lets the user pick a loading and an unloading station from a searchable list and returns both to
 * the screen that started it. initData builds the toolbar, adapter and field listeners, then loads
 * the list. Edits to the field that addressType points at become the keyword for requestStations,
 * whose reply comes back through showStations. A tapped row fills the start (addressType 1) or end
 * (2) name, id, detail address and coordinates, and a start pick moves the target to the end
 * field. The right toolbar button writes these eight values onto the launching intent and finishes
 * with result code 1.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.StationBean;
import com.prinelia.df.datav.presenter2.StationPresenter;
import com.prinelia.df.datav.ui.adapt.SearchAddressAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.view.StationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择起止地
 */

public class ChooseAddressActivity extends BaseMVPActivity<StationPresenter> implements StationView {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.etStartAddress)
    EditText etStartAddress;
    @BindView(R.id.etEndAddress)
    EditText etEndAddress;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    //当前页
    private int page = 1;
    //每页大小
    private int pageSize = 999;
    /**
     * Holds the trimmed field text while typing, is reset to empty after each row pick, and is
     * null before any edit.
     */
    private String keyword;//用户输入的搜索关键字
    /**
     * Empty or null means no start is chosen; both the confirm check and the start watcher test
     * it.
     */
    private String startStation;//选中的装货地
    private String endStation;//选中的卸货地
    private String startId;//选中的装货地Id
    private String endId;//选中的卸货地Id
    private String startDetailAddress;//选中的装货地地址
    private String endDetailAddress;//选中的卸货地地址

    /**
     * Null until a start row is picked, and null again once the start text stops matching
     * startStation.
     */
    private LatLng startLatLng;//选中的装货经纬度
    private LatLng endLatLng;//选中的卸货经纬度
    /**
     * Created in initData; showStations fills it.
     */
    private SearchAddressAdapter searchAdapter;
    /**
     * Read from the "transport_mode" extra; requestStations sends 0 for TRUCKS and 1 for anything
     * else, null included.
     */
    private TransportType transportMode;
    //1：装货地，2：卸货地
    private int addressType = 1;

    @Override
    protected StationPresenter createPresenter() {
        return new StationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }

    /**
     * Nothing in this class moves page off 1 or pageSize off 999, so each call asks for the first
     * 999 stations matching keyword.
     */
    public void requestStations() {
        presenter.loadStations(page, pageSize, transportMode == TransportType.TRUCKS ? 0 : 1, keyword);
    }

    @Override
    public void showStations(HttpResultBean<List<StationBean>> bean) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        int count = bean.getCount();
        List<StationBean> list = bean.getDatas();
        if (page == 1) {
            searchAdapter.setList(list);
        } else {
            searchAdapter.addData(list);
        }
        if (page * pageSize >= count) {
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRequestError(Throwable e, int requestCode) {
        showMessage(e.getMessage());
    }

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.etStartAddress, R.id.etEndAddress})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Only both sides empty blocks confirm; a lone start or end is returned with the
                // other side's values null or empty.
                if (TextUtils.isEmpty(startStation) && TextUtils.isEmpty(endStation)) {
                    ToastUtils.showShort("请选择装货/卸货地址");
                    return;
                }
                // Reusing the launching intent sends its original extras, including
                // "transport_mode", back with the new ones.
                Intent intent = getIntent();
                intent.putExtra("startStation", startStation);
                intent.putExtra("endStation", endStation);
                intent.putExtra("startId", startId);
                intent.putExtra("endId", endId);
                intent.putExtra("startDetailAddress", startDetailAddress);
                intent.putExtra("endDetailAddress", endDetailAddress);
                intent.putExtra("startLatLng", startLatLng);
                intent.putExtra("endLatLng", endLatLng);
                // Callers must test for result code 1, not RESULT_OK, which is -1.
                setResult(1, intent);
                finish();
                break;
            // Tapping a field only retargets addressType; searches come from the text watchers.
            case R.id.etEndAddress:
                addressType = 2;
                break;
            case R.id.etStartAddress:
                addressType = 1;
                break;
        }
    }

    @Override
    public void initData() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.rl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        //加载后页面title
        rlToolbar.setBackgroundResource(R.color.white);
        rlBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
        tvTitle.setText("起止地选择");
        tvTitle.setTextColor(getResources().getColor(R.color.black_13));
        tvRight.setText("确认");
        tvRight.setTextColor(Color.parseColor("#2584FD"));

        rvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchAdapter = new SearchAddressAdapter(new ArrayList<>());
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            StationBean bean2 = (StationBean) adapter.getData().get(position);
            // addressType becomes 2 and startStation is set before setText, so the start watcher
            // finds a match, keeps the pick and does not search. Focus and keyboard then move to
            // the end field for the next pick.
            if (addressType == 1) {
                addressType = 2;
                etEndAddress.requestFocus();
                KeyboardUtils.showSoftInput();
                keyword = "";
                startStation = bean2.getStationName();
                startId = bean2.getId();
                startDetailAddress = bean2.getStationAddress();
                etStartAddress.setText(bean2.getStationName());
                startLatLng = new LatLng(bean2.getLat(), bean2.getLng());
            } else {
                keyword = "";
                endStation = bean2.getStationName();
                endId = bean2.getId();
                endDetailAddress = bean2.getStationAddress();
                etEndAddress.setText(bean2.getStationName());
                etEndAddress.setSelection(etEndAddress.getText().toString().length());
                endLatLng = new LatLng(bean2.getLat(), bean2.getLng());
            }
            // Either pick reloads the list with an empty keyword.
            requestStations();
        });
        rvAddress.setAdapter(searchAdapter);

        transportMode = (TransportType) getIntent().getSerializableExtra("transport_mode");

        etStartAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or all-space text clears the start name and id.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    startStation = "";
                    startId = "";
                }
                // Any edit that leaves the text different from the chosen name drops the selected
                // name, id, detail address and coordinates, so typed text is never returned as a
                // station.
                if (!s.toString().trim().equals(startStation)) {
                    startStation = "";
                    startId = "";
                    startDetailAddress = "";
                    startLatLng = null;
                }
                // Searches only while the start field is the target and no start is chosen.
                // Example: typing "  north " sends keyword "north".
                if (addressType == 1 && TextUtils.isEmpty(startStation)) {
                    keyword = s.toString().trim();
                    requestStations();
                }
            }
        });
        // Keeps addressType at 1 whenever the start field gains focus, not only when it is
        // clicked.
        etStartAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    addressType = 1;
                }
            }
        });

        // Mirrors the start watcher for the end values, searching only while addressType is 2 and
        // no end is chosen.
        etEndAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    endStation = "";
                    endId = "";
                }
                if (!s.toString().trim().equals(endStation)) {
                    endStation = "";
                    endId = "";
                    endDetailAddress = "";
                    endLatLng = null;
                }

                if (addressType == 2 && TextUtils.isEmpty(endStation)) {
                    keyword = s.toString().trim();
                    requestStations();
                }
            }
        });
        etEndAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    addressType = 2;
                }
            }
        });

        // Runs after all listeners are attached, with a null keyword, so the list is filled before
        // any typing.
        requestStations();
    }
}
