/*
 * Lets the user pick ships belonging to one shipowner and hands the picks back to the launching
 * activity through setResult. launch packs the owner id, name, phone and tenant into the intent,
 * initViews reads them back, and initData builds the adapter with the owner details. Each search
 * sends tenant plus the current keyword to SelectShipXPresenter, which answers through
 * showSelectShipX or onRequestError. The confirm button returns the adapter's selected beans under
 * return_key_datas.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.SelectShipXView;
import com.prinelia.df.datav.model.entity.SelectShipXBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.presenter.SelectShipXPresenter;
import com.prinelia.df.datav.ui.adapt.SelectShipAdapter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

import java.io.Serializable;

/**
 * 返回数据通过setResult
 */
public class SelectShipActivity extends BaseMVPActivity<SelectShipXPresenter> implements SelectShipXView {

    private RecyclerView rvContent;
    private EditText searchEdit;
    private TextView myShipView;
    private ImageView clearAllIcon;
    private SelectShipAdapter shipAdapter;

    //参数
    private String shipownerId = "";
    /**
     * Owner details are handed to SelectShipAdapter in initData and are not sent to the presenter;
     * getStringExtra yields null for any extra the caller did not put.
     */
    private String shipownerName = "";
    private String shipownerPhone = "";
    /**
     * Sent with every query; together with keyword it is all the presenter receives.
     */
    private String tenant = "";

    /**
     * Search text passed to loadShipX: the raw text while typing, the trimmed text after an IME
     * search, and null after the clear icon is tapped.
     */
    private String keyword = "";

    private final static String KEY_SHIPOWNER_ID = "key_shipowner_id";
    private final static String KEY_SHIPOWNER_NAME= "key_shipowner_name";
    private final static String KEY_SHIPOWNER_PHONE= "key_shipowner_phone";
    private final static String KEY_TENANT = "key_tenant";
    /**
     * Request code for startActivityForResult; SelectShipOwnerActivity matches its own constant of
     * the same value, 1, in onActivityResult to forward this screen's result.
     */
    private static final int REQUEST_CODE = 0x01;

    /**
     * Takes an Activity because the result comes back through startActivityForResult; the zero
     * transitions here and in onBackPressed switch off the open and close animations.
     */
    public static void launch(Activity context,String id,String name,String phone,String tenant){
        Intent intent = new Intent(context, SelectShipActivity.class);
        intent.putExtra(KEY_SHIPOWNER_ID,id);
        intent.putExtra(KEY_SHIPOWNER_NAME,name);
        intent.putExtra(KEY_SHIPOWNER_PHONE,phone);
        intent.putExtra(KEY_TENANT,tenant);
        context.startActivityForResult(intent,REQUEST_CODE);
        context.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_ship;
    }

    @Override
    protected SelectShipXPresenter createPresenter() {
        return new SelectShipXPresenter();
    }

    @Override
    public void initParams() {
        rvContent = findViewById(R.id.rv_content);
        searchEdit = findViewById(R.id.et_search_ship);
        myShipView = findViewById(R.id.tv_search_ship_my);
        clearAllIcon = findViewById(R.id.iv_clean_all);
    }

    @Override
    public void initViews() {
        shipownerId = getIntent().getStringExtra(KEY_SHIPOWNER_ID);
        shipownerName = getIntent().getStringExtra(KEY_SHIPOWNER_NAME);
        shipownerPhone = getIntent().getStringExtra(KEY_SHIPOWNER_PHONE);
        tenant = getIntent().getStringExtra(KEY_TENANT);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        clearAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires afterTextChanged first, which stores "" and hides the icon; the
                // next line then leaves keyword null, and that null is what the next query sends.
                searchEdit.setText("");
                keyword = null;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so keyword is untrimmed here; only the IME search action
                // trims it.
                keyword = s.toString();
                if (!keyword.isEmpty()) {
                    clearAllIcon.setVisibility(View.VISIBLE);
                } else {
                    clearAllIcon.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BaseActivity.hideKeyboard(v);
                    keyword =searchEdit.getText().toString().trim();
                    queryShips();
                    return true;
                }
                return false;
            }
        });

        myShipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queries with keyword as last stored by the watcher, without re-reading or
                // trimming the field.
                BaseActivity.hideKeyboard(v);
                queryShips();
            }
        });

        findViewById(R.id.tv_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast requires the adapter's selection object to be Serializable, otherwise a
                // ClassCastException is thrown before any result is set.
                bundle.putSerializable("return_key_datas", (Serializable) shipAdapter.getSelectedBeans());
                intent.putExtras(bundle);
                // setResult has to come before finishing so that the caller's onActivityResult
                // sees RESULT_OK together with the bundle.
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        ((TextView)findViewById(R.id.tv_title)).setText("选择船舶");
        searchEdit.setHint("请输入船舶/船队名称");
        findViewById(R.id.rl_back).setVisibility(View.VISIBLE);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the current owner fields; the inflated empty layout appears
        // whenever the list given by showSelectShipX has no rows.
        shipAdapter = new SelectShipAdapter(shipownerId,shipownerName,shipownerPhone);
        shipAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null));
        rvContent.setAdapter(shipAdapter);
    }

    private void queryShips(){
        // Non-cancelable dialog; it closes only in showSelectShipX or in onRequestError for
        // request code 1.
        showProgressDialog("查询中",false);
        presenter.loadShipX(tenant,keyword);
    }

    @Override
    public void showSelectShipX(SelectShipXBean b) {
        dismissProgressDialog();
        // Replaces the whole list on each result; results are never appended.
        shipAdapter.setList(b.getDatas());
    }

    @Override
    public void initObserver() {
        // Issues a first query with the current keyword, empty unless edited, so the owner's ships
        // show without a search.
        showProgressDialog("查询中",false);
        presenter.loadShipX(tenant,keyword);
    }

    @Override
    public void onBackPressed() {
        // Also reached from the back button and the confirm button; finish plus a zero transition
        // closes the screen without animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestError(Throwable t, int requestCode) {
        // Only request code 1 dismisses the dialog and shows the message in red; errors with other
        // codes are not handled here.
        if (requestCode == 1) {
            dismissProgressDialog();
            CustomToast.showToastWithDuration(this, t.getMessage(), Toast.LENGTH_LONG,"red");
        }
    }
}
