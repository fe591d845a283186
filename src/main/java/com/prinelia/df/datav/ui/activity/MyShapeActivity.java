/*
 * Shows one ship's location and the phone numbers it is shared with, and lets the user share it
 * with a new number or remove one. The ship comes from the launching intent, and only its first
 * data entry is ever read. Every request goes through one HomeFragmentPresenter, and results come
 * back through the ShapeListCallback methods, which chain further requests. A share click calls
 * requestCategory. Then onLoadStart, or a confirmed code 308 in onEmptyResult, calls
 * requestStatistics, and a success callback reloads page one of the share list. The page counter
 * and the user fields are shared by all these reload calls.
 */
package com.prinelia.df.datav.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter.view.ShapeListCallback;
import com.prinelia.df.datav.ui.adapt.MyShapeAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.ValidationMessages;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MyShapeActivity extends BaseActivity implements View.OnClickListener, ShapeListCallback, OnRefreshListener, OnLoadMoreListener {

    TextView titleView;
    RelativeLayout backLayout;

    private MyShapeAdapt shapeAdapter;
    /**
     * Paging state for requestShapeInfo: pull-to-refresh and the success callbacks reset it to 1,
     * and each load-more adds one before it is sent.
     */
    private Integer page = 1;
    private Integer pageSize = 10;
    private HomeFragmentPresenter presenter;

    RecyclerView shareList;
    EditText phoneInput;
    TextView shareButton;
    TextView locationView;

    private MyShapeInfoBean shapeInfo;

    /**
     * These user fields are filled in onCreate from MyApplication.userInfo; without a logged-in
     * user they stay empty strings and are sent to the presenter as they are.
     */
    String userId="";//可以为空

    String tenantId="";//可以为空

    String roleId="";//可以为空

    String phone="";//可以为空

    /**
     * The last phone number that passed validation in onClick; onLoadStart and the 308 dialog read
     * it again, so it must not change while a share is in progress.
     */
    String sharePhone="";



    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shape;
    }

    private void setupViews() {
        presenter = new HomeFragmentPresenter(this, this);
        this.locationView = this.findViewById(R.id.tv_location);

        this.shareButton = this.findViewById(R.id.tv_share);
        shareButton.setOnClickListener(this);
        this.phoneInput = this.findViewById(R.id.et_phone_number);


        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        titleView.setText("我的船舶");
        backLayout.setVisibility(View.VISIBLE);

        backLayout.setOnClickListener(this);

        List<Object> sharePhones = new ArrayList<>();
        // Requires a serializable "MyShapeInfoBean" extra whose datas list has at least one entry;
        // without it this line or the get(0) calls below throw.
        shapeInfo = (MyShapeInfoBean) this.getIntent().getExtras().getSerializable("MyShapeInfoBean");
        // With no location, the text "暂无定位信息-" has 7 characters, so the span from 6 to 7 puts the
        // locate icon in place of the trailing dash.
        if (shapeInfo.getDatas().get(0).getLocation() == null || shapeInfo.getDatas().get(0).getLocation().equals("")) {

            SpannableString spanString = new SpannableString("暂无定位信息-");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_locate);
            ImageSpan span = new ImageSpan(drawable);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()+5);
            spanString.setSpan(span, 6, 7, 0);
            this.locationView.setText(spanString);
        } else {
            SpannableString spanString = new SpannableString(shapeInfo.getDatas().get(0).getLocation() == null ? "" : shapeInfo.getDatas().get(0).getLocation() + "-");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_locate);
            ImageSpan span = new ImageSpan(drawable);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()+5);
            // The string is the location plus "-", so the span from length to length + 1 covers
            // that dash; for a 5-character location it runs from 5 to 6.
            spanString.setSpan(span, shapeInfo.getDatas().get(0).getLocation().length(), shapeInfo.getDatas().get(0).getLocation().length() + 1, 0);
            this.locationView.setText(spanString);
        }

        // The adapter starts with the share-phone list from the intent's ship; later loads replace
        // it through setList.
        shapeAdapter = new MyShapeAdapt(shapeInfo.getDatas().get(0).getSharePhone());
        shapeAdapter.setOnDeleteListener(new MyShapeAdapt.DeleteListener() {
            @Override
            public void onDelete(View view, String phone) {
                IosCommentDialog dialog = new IosCommentDialog(
                        MyShapeActivity.this,
                        false, "您确定要解除该用户的共享权限吗？", "取消", "确定", "");
                dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog dialog, View view) {
                        if (view.getId() == R.id.dialog_ios_bt_ok) {
                            // Here phone is the listener's argument, the number of the row being
                            // removed, not the logged-in user's phone field; the request is sent
                            // only when the OK button was pressed.
                            presenter.requestDetail(Integer.parseInt(phone));
                        }
                    }
                });
                dialog.show();
            }
        });

        shareList = findViewById(R.id.rv_share_shape);
        shareList.setLayoutManager(new LinearLayoutManager(this));
        shareList.setAdapter(shapeAdapter);
    }

    @Override
    public void onWarning(String tag) {
        // Reached when removing a shared user fails, so it only shows a red failure toast and
        // leaves the list as it is.
        CustomToast.showToastWithDuration(this, "解除失败", 1, "red");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        page = 1;
        presenter.requestShapeInfo("my", String.valueOf(shapeInfo.getDatas().get(0).getId()), "", "", userId, tenantId, roleId, phone, pageSize, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Page is advanced before the request, so the presenter is asked for the next page rather
        // than the one already shown.
        page = page + 1;
        presenter.requestShapeInfo("my", String.valueOf(shapeInfo.getDatas().get(0).getId()), "", "", userId, tenantId, roleId, phone, pageSize, page);
    }

    @Override
    public void onShapeDetailLoaded(MyShapeInfoBean result) {
        // Clears the phone input and replaces the adapter's list with the first entry's share
        // phones from the reloaded result.
        phoneInput.setText("");
        shapeAdapter.setList(result.getDatas().get(0).getSharePhone());
        shapeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShapeSaved(MyShapeInfoBean result) {

    }

    @Override
    public void onLoadStart() {
        // Second step of sharing, run after the requestCategory call from onClick: it sends the
        // stored sharePhone together with the ship's id and transport number and the user's id,
        // phone and tenant.
        presenter.requestStatistics(sharePhone, shapeInfo.getDatas().get(0).getId(), shapeInfo.getDatas().get(0).getTransportNumber(), userId, phone, tenantId);
    }

    @Override
    public void onLoadFinish() {
        // After a removal succeeds, the share list is reloaded from page one so the removed number
        // disappears.
        CustomToast.showToastWithDuration(this,"解除成功",1,"blue");
        page = 1;
        presenter.requestShapeInfo("my", String.valueOf(shapeInfo.getDatas().get(0).getId()), "", "", userId, tenantId, roleId, phone, pageSize, page);

    }

    @Override
    public void onEmptyResult(String tag) {
        // 308：该手机号暂无用户，确认后仍继续分享
        if (tag.equals("308")) {
            IosCommentDialog dialog = new IosCommentDialog(
                    this,
                    false, "暂无该手机用户是否继续分享？", "取消", "确定", "");
            dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                @Override
                public void onButtonClick(IosCommentDialog dialog, View view) {
                    if (view.getId() == R.id.dialog_ios_bt_ok) {
                        // The same request as in onLoadStart, sent only when the user confirms
                        // sharing with a number that has no account.
                        presenter.requestStatistics(sharePhone, shapeInfo.getDatas().get(0).getId(), shapeInfo.getDatas().get(0).getTransportNumber(), userId, phone, tenantId);
                    }
                }
            });
            dialog.show();

        } else {
            // Any tag other than "308" counts as a failed share and only shows a toast.
            CustomToast.showToastWithDuration(this,"共享失败",1,"red");
        }
    }

    @Override
    public void onShowLoading() {
        // Reached after sharing succeeds: it confirms with a toast and reloads page one, which in
        // turn clears the input in onShapeDetailLoaded.
        CustomToast.showToastWithDuration(this,"共享成功",1,"blue");
        page = 1;
        presenter.requestShapeInfo("my", String.valueOf(shapeInfo.getDatas().get(0).getId()), "", "", userId, tenantId, roleId, phone, pageSize, page);

    }

    @Override
    public void onDeleteError(String tag) {
        phoneInput.setText("");
        // On this error the input is cleared and the adapter is given a null list, so the shared
        // numbers vanish from the screen.
        shapeAdapter.setList(null);
        shapeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(String msg) {
        CustomToast.showToastWithDuration(this, msg, 1, "red");
    }

    @Override
    public void onSubmitError(String tag) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;

            case R.id.tv_share:
                // The input is trimmed before the empty and phone-format checks, and it is stored
                // only in sharePhone so the later callbacks reuse exactly this value.
                sharePhone = phoneInput.getText().toString().trim();
                if (sharePhone == null || sharePhone.isEmpty()) {
                    CustomToast.showToastWithDuration(this, ValidationMessages.inputPhoneHint, 1, "red");
                    return;
                }
                if (!StringUtils.isPhoneNumber(sharePhone)) {
                    CustomToast.showToastWithDuration(this, ValidationMessages.invalidPhoneHint, 1, "red");
                    return;
                }
                // Only the first request is made here; the share itself goes on in onLoadStart or
                // onEmptyResult.
                presenter.requestCategory(sharePhone);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_shape);
        // The views are set up before the user fields are filled, which holds because those fields
        // are read only by requests that later user actions or callbacks start.
        setupViews();
        if (MyApplication.userInfo!= null){
            userId = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant becomes an empty string rather than the text "null".
            tenantId = MyApplication.userInfo.getDatas().getTenant() == null ? "" : String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone = MyApplication.userInfo.getDatas().getPhone();
        }else {
            CustomToast.showToastWithDuration(this,"请重新登录",1,"red");
        }


    }
}
