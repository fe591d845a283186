/*
 * Shows the signed-in user's own invitation code one character per cell, how many friends they
 * invited and the credits earned, and lets them copy a share message or enter someone else's code.
 * Control starts in initData, which asks the presenter for the code. The presenter answers through
 * showInvitationCode, which stores the code in the shared field and refreshes every view group.
 * Submitting a code goes through checkCode, and on success showInvitationEmpty reloads the same
 * data. showCopyDialog relies on the stored code, so it only builds the dialog after the first
 * load has filled that field.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.InvitationCodeView;
import com.prinelia.df.datav.presenter.InvitationPresenter;
import com.prinelia.df.datav.model.entity.InvitationCodeBean;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.ui.adapt.InvitationNumberAdapter;
import com.prinelia.df.datav.ui.common.ApiUrls;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

public class InvitationCodeActivity extends BaseMVPActivity<InvitationPresenter> implements InvitationCodeView {

    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_invitation_number)
    RecyclerView rvInvitationNumber;

    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;

    @BindView(R.id.group_invitation_code)
    Group groupInvitationCode;

    @BindView(R.id.group_empty)
    Group groupEmpty;

    @BindView(R.id.group_invitation)
    Group groupInvitation;

    @BindView(R.id.tv_invitation_count)
    TextView tvInvitationCount;

    @BindView(R.id.tv_integral_value)
    TextView tvIntegralValue;

    /**
     * Null until the first showInvitationCode callback; showCopyDialog treats null or empty as not
     * loaded yet.
     */
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        tvTitle.setText("邀请码");
        // The result arrives later through showInvitationCode or onRequestError, so no view data
        // is filled in here.
        presenter.loadInvitationCode();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObserver() {

    }

    @OnClick({R.id.iv_back, R.id.iv_invitationBtn, R.id.iv_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            // The share dialog opens only after LoginChecker reports a logged-in user; onFailure
            // is empty, so a failed check does nothing.
            case R.id.iv_invitationBtn:
                // 我的邀请
                LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        showCopyDialog();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                break;
            case R.id.iv_submit:
                submitInvitationCode();
                break;
        }
    }

    /**
     * 提交邀请码
     */
    public void submitInvitationCode() {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty and never
        // reaches the presenter.
        String invitationCode = etInvitationCode.getText().toString().trim();
        if (TextUtils.isEmpty(invitationCode)) {
            ToastUtils.showShort("请输入邀请码");
            return;
        }

        // 调用验证邀请码接口
        presenter.checkCode(invitationCode);

    }

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter();
    }

    /**
     * 显示邀请码
     * */
    public void showInvitationNumbers(){

        // Splits the code into one-character strings, so "A7K2" becomes ["A","7","K","2"] and each
        // entry fills one item_invitation_number cell.
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < code.length(); i++) {
            numbers.add(String.valueOf(code.charAt(i)));
        }

        // A new layout manager and adapter are set on every call, so a reload replaces the whole
        // list instead of appending to it.
        rvInvitationNumber.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        InvitationNumberAdapter invitationNumberAdapter = new InvitationNumberAdapter(R.layout.item_invitation_number, numbers);
        rvInvitationNumber.setAdapter(invitationNumberAdapter);

    }


    /**
     * 显示复制弹窗
     * */
    public void showCopyDialog(){

        String invitationCode = code;
        // If the code has not arrived yet, this starts another load instead of showing a dialog
        // with no code; the user has to tap again after it loads.
        if (TextUtils.isEmpty(invitationCode)) {
            presenter.loadInvitationCode();
            return;
        }

        // The arguments fill invitation_hint_content in this order: the code, the app name, then
        // the download URL.
        String message = String.format(getString(R.string.invitation_hint_content), invitationCode, getString(R.string.app_name), ApiUrls.apkDownloadUrl);

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("口令已复制，快去粘贴吧", (dialog, which) -> {

                    // The whole formatted message goes to the clipboard, not only the bare code.
                    ClipboardUtils.copyText(message);
                    ToastUtils.showShort("复制成功");


                })
                .create();

        alertDialog.show();
        // The colour is set after show() because AlertDialog buttons are only available once the
        // dialog is shown; called before that, getButton returns null.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);

    }

    @Override
    public void onRequestError(Throwable e, int type) {
        // The type argument is ignored; every failed request shows the same short toast with the
        // exception text.
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void showInvitationCode(InvitationCodeBean invitationCodeBean) {
        // The code is stored before the list is rebuilt because showInvitationNumbers reads the
        // field, not the bean.
        code = invitationCodeBean.getCode();
        showInvitationNumbers();

        boolean isFirst = invitationCodeBean.isIsFirst();
        // The form for entering another user's code is shown only while the bean reports this is
        // the first fill.
        if(isFirst){
            // 是否首次填写，首次填写展示表单，否则不展示
            groupInvitationCode.setVisibility(View.VISIBLE);
        }else{
            groupInvitationCode.setVisibility(View.GONE);
        }

        InvitationCodeBean.FriendDTO friend = invitationCodeBean.getFriend();
        int invitationCount = friend.getInvitationCount();
        int invitationCredits = friend.getInvitationCredits();

        // Exactly one of the two groups is visible: the empty group when the count is 0, the
        // invitation group for any other count.
        groupEmpty.setVisibility(invitationCount == 0 ? View.VISIBLE : View.GONE);
        groupInvitation.setVisibility(invitationCount == 0 ? View.GONE : View.VISIBLE);

        // The texts change only when the count is positive; with a count of 3 and 30 credits the
        // views show "3" and "30".
        if(invitationCount > 0){
            tvInvitationCount.setText(invitationCount + "");
            tvIntegralValue.setText(invitationCredits + "");
        }
    }

    @Override
    public void showInvitationEmpty() {
        // Reloading runs showInvitationCode again with fresh data, so the form hides once isFirst
        // comes back false and the counts update.
        ToastUtils.showShort("邀请成功");
        // 展示邀请码
        presenter.loadInvitationCode();
    }


}
