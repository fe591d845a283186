/*
 * Searches shipowners by phone number and, when one is tapped, opens SelectShipActivity for that
 * owner's ships. The typed number is kept in ownerPhone, checked in queryOwners and sent to
 * SelectShipOwnerPresenter, whose answer fills the list through showSelectShipOwner. The ship
 * picker is started for a result, and onActivityResult passes a successful result on to this
 * activity's own caller and then closes. That way the selected ships travel back through both
 * screens.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.SelectShipOwnerView;
import com.prinelia.df.datav.model.entity.SelectShipOwnerBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter.SelectShipOwnerPresenter;
import com.prinelia.df.datav.ui.adapt.SelectShipOwnerAdapter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SelectShipOwnerActivity extends BaseMVPActivity<SelectShipOwnerPresenter> implements SelectShipOwnerView {

    private RecyclerView rvContent;
    private EditText searchEdit;
    private TextView myShipView;
    private ImageView clearAllIcon;
    private SelectShipOwnerAdapter ownerAdapter;

    /**
     * Phone number to search for: the raw text while typing, the trimmed text after an IME search,
     * and null after the clear icon is tapped.
     */
    private String ownerPhone = "";
    /**
     * Used both to start this screen and to match the result from SelectShipActivity, whose launch
     * also uses the value 1.
     */
    private static final int REQUEST_CODE=0x01;

    /**
     * The caller gets the forwarded ship selection in its own onActivityResult under request code
     * 1.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, SelectShipOwnerActivity.class);
        context.startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_ship_owner;
    }

    @Override
    protected SelectShipOwnerPresenter createPresenter() {
        return new SelectShipOwnerPresenter();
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

    }

    @Override
    public void initListeners() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes with the default transition and without setting a result.
                finish();
            }
        });

        clearAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText triggers afterTextChanged, which stores ""; the next line overrides that
                // with null, and queryOwners treats both values as empty.
                searchEdit.setText("");
                ownerPhone = null;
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
                ownerPhone = s.toString();
                // Shows the clear icon only while the field has text.
                if (!ownerPhone.isEmpty()) {
                    clearAllIcon.setVisibility(View.VISIBLE);
                } else {
                    clearAllIcon.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; it trims the number before
                // validating and querying.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BaseActivity.hideKeyboard(v);
                    ownerPhone = searchEdit.getText().toString().trim();
                    queryOwners();
                    return true;
                }
                return false;
            }
        });

        myShipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses ownerPhone as last stored by the watcher, untrimmed.
                BaseActivity.hideKeyboard(v);
                queryOwners();
            }
        });

        // ownerAdapter must already exist at this point; it is created in initData.
        ownerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter,
                          @NonNull @NotNull View view, int position) {
                // getData() is the list last passed to setList, so the position indexes straight
                // into the owner beans.
                SelectShipOwnerBean.DatasBean b = (SelectShipOwnerBean.DatasBean)adapter.getData().get(position);
               // Passes the owner's user id, name and phone; concatenating with "" turns the
               // tenant into a String for the intent extra.
               SelectShipActivity.launch(SelectShipOwnerActivity.this,
                       b.getUserId(),b.getName(),b.getPhone(),""+b.getTenant());
            }
        });
    }

    @Override
    public void initData() {
        ((TextView)findViewById(R.id.tv_title)).setText("选择船主");
        findViewById(R.id.rl_back).setVisibility(View.VISIBLE);
        searchEdit.setHint("请输入船主手机号");

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ownerAdapter = new SelectShipOwnerAdapter();
        // The empty layout is shown until a search returns owners.
        ownerAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null));
        rvContent.setAdapter(ownerAdapter);

        // The phone keyboard and an 11-character cap limit input to phone-number length; the
        // StringUtils check in queryOwners still decides validity.
        searchEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        searchEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
    }

    private void queryOwners(){
        // TextUtils.isEmpty covers both null (after clearing) and "". For example, tapping the
        // clear icon and then the search button shows this toast and sends nothing.
        if (TextUtils.isEmpty(ownerPhone)) {
            CustomToast.showToastWithDuration(this, "请输入正确的手机号", Toast.LENGTH_LONG, "red");
            return;
        }
        // Any text that StringUtils.isPhoneNumber rejects gets the same message, and no request is
        // sent.
        if (!StringUtils.isPhoneNumber(ownerPhone)){
            CustomToast.showToastWithDuration(this, "请输入正确的手机号", Toast.LENGTH_LONG, "red");
            return;
        }
        // Non-cancelable dialog, closed in showSelectShipOwner or in onRequestError for request
        // code 1.
        showProgressDialog("查询中",false);
        presenter.loadShipOwners(ownerPhone);
    }

    /**
     * Nothing is loaded on start; the list stays empty until a valid number is searched.
     */
    @Override
    public void initObserver() {

    }

    @Override
    public void showSelectShipOwner(SelectShipOwnerBean b) {
        dismissProgressDialog();
        // Replaces the list with the latest result.
        ownerAdapter.setList(b.getDatas());
    }

    @Override
    public void onRequestError(Throwable t, int requestCode) {
        // Only request code 1 dismisses the dialog and shows the message; errors with other codes
        // are ignored here.
        if (requestCode == 1) {
            dismissProgressDialog();
            CustomToast.showToastWithDuration(this, t.getMessage(), Toast.LENGTH_LONG,"red");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass; a cancelled pick, a missing intent or another request code
        // leaves this screen open.
        if (resultCode == RESULT_OK&&data!=null&&requestCode==REQUEST_CODE){
            //筛选返回
            setResult(RESULT_OK,data);
            // The ship picker's intent, with its return_key_datas bundle, goes unchanged to this
            // activity's caller before the screen closes.
            finish();
        }
    }
}
