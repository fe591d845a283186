/*
 * Shows the signed-in user's certification record and lets the user reopen it for editing.
 * initParams looks up the views and initViews asks UserAuthPresenter to load the record. The
 * presenter answers through showUserAuth, which fills the status badge, company and ID fields,
 * photos and invoice rows, or through onRequestError. Submit passes the last shown record to
 * CertificationInformationModifyActivity under request code 111, and a RESULT_OK reply reloads the
 * record so the page shows the edits.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.UserAuthView;
import com.prinelia.df.datav.model.entity.UserAuthBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.presenter.UserAuthPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

/**
 * 认证信息
 */
public class CertificationInformationActivity extends BaseMVPActivity<UserAuthPresenter> implements UserAuthView, View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView submitButton, stateText, errorText;
    private ConstraintLayout errorLayout, baseInfoLayout, legalInfoLayout;
    private ImageView businessLicenseImage;
    /**
     * Last non-null record passed to showUserAuth. It stays null until a load succeeds, and until
     * then the submit click does nothing.
     */
    private UserAuthBean.DatasBean.ListBean authInfo;
    private TextView contactTitle, contactPhoneLabel, legalIdText, tipText;
    private View dividerLine;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_taxpayer_number)
    TextView tvTaxpayerNumber;
    @BindView(R.id.tv_register_address)
    TextView tvRegisterAddress;
    @BindView(R.id.tv_register_phone)
    TextView tvRegisterPhone;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_receive_people)
    TextView tvReceivePeople;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_credentials)
    TextView tvCredentials;

    @Override
    public void initObserver() {

    }

    @Override
    protected void initImmersionBar() {
        // Pads the toolbar so it sits below the status bar, then makes the status bar transparent
        // so the toolbar shows through it.
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    protected UserAuthPresenter createPresenter() {
        return new UserAuthPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_information;
    }

    @Override
    public void showUserAuth(UserAuthBean.DatasBean.ListBean bean) {
        if (bean != null) {
            authInfo = bean;
            if (bean.getShipAppState() != null) {
                //1 通过 2未通过 0审核中 5待完善
                errorLayout.setVisibility(View.GONE);

                // Values outside 0, 1, 2 and 5 (for example 3) match no case, so the badge keeps
                // whatever it showed before.
                switch (bean.getShipAppState().intValue()) {
                    case 0:
                        stateText.setBackgroundResource(R.drawable.shape_green_light_4);
                        stateText.setTextColor(Color.parseColor("#FF1890FF"));
                        stateText.setText("认证中");
                        break;
                    case 1:
                        stateText.setBackgroundResource(R.drawable.shape_gradual_change_yellow);
                        stateText.setTextColor(Color.parseColor("#FF714301"));
                        stateText.setText("认证通过");
                        break;
                    case 2:
                        stateText.setBackgroundResource(R.drawable.shape_pink);
                        stateText.setTextColor(Color.parseColor("#FFFF3B30"));
                        stateText.setText("认证失败");
                        errorLayout.setVisibility(View.VISIBLE);
                        if (bean.getRefuseReason() != null) {
                            // If there is no refuse reason, the error row is shown with its
                            // previous text.
                            errorText.setText(bean.getRefuseReason().toString());
                        }

                        break;
                    case 5:
                        stateText.setBackgroundResource(R.drawable.shape_radius);
                        // SRC mode replaces the drawn pixels of the shape with the flat colour,
                        // which tints the rounded background for the "to be completed" state.
                        stateText.getBackground().setColorFilter(Color.parseColor("#FFF7CF"), PorterDuff.Mode.SRC);
                        stateText.setTextColor(Color.parseColor("#F4A300"));
                        stateText.setText("待完善");
                        break;
                }
            }

            ((TextView) findViewById(R.id.tv_company_name)).setText(bean.getMemberName());
            if (bean.getUnifiedSocietyCreditNumber() != null) {
                ((TextView) findViewById(R.id.tv_company_code)).setText(bean.getUnifiedSocietyCreditNumber().toString());
            }
            ((TextView) findViewById(R.id.tv_phone)).setText(bean.getApplicantUserPhone());
            ((TextView) findViewById(R.id.tv_corporation)).setText(bean.getLegalPerson() == null ? "" : bean.getLegalPerson().toString());

            ((TextView) findViewById(R.id.tv_legal_id)).setText(bean.getIdentityCardNum());
            // When a photo object is missing, an empty string is loaded instead of skipping the
            // request, so the view still gets a Glide load with its placeholder.
            Glide.with(this).load(bean.getIdentityCardPhotoBack() == null ? "" : bean.getIdentityCardPhotoBack().getUrl()).placeholder(R.mipmap.ic_id_up).into((ImageView) findViewById(R.id.iv_papers));

            Glide.with(this).load(bean.getIdentityCardPhotoFront() == null ? "" : bean.getIdentityCardPhotoFront().getUrl()).placeholder(R.mipmap.ic_id_down).into((ImageView) findViewById(R.id.iv_national_emblem));
            // Submit is hidden only while the state is 0. A null state or any other value shows
            // it.
            if (bean.getShipAppState() != null && bean.getShipAppState().intValue() == 0) {
                submitButton.setVisibility(View.GONE);
            } else {
                submitButton.setVisibility(View.VISIBLE);
            }
            // Type 1 shows the enterprise layout: base and legal sections, business licence and
            // the applicant as contact. Any other type puts the member name in the contact row and
            // the ID number in legalIdText.
            if (1 == bean.getType()) {
                dividerLine.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                legalIdText.setVisibility(View.GONE);
                baseInfoLayout.setVisibility(View.VISIBLE);
                legalInfoLayout.setVisibility(View.VISIBLE);
                contactTitle.setText("联系人信息（企业联系人可与法定代表人为同一人）");
                contactPhoneLabel.setText("联系人手机号");
                tvCredentials.setText("法定代表人证件上传");
                ((TextView) findViewById(R.id.tv_contacts)).setText(bean.getApplicantUserName() == null ? "" : bean.getApplicantUserName().toString());
                businessLicenseImage.setVisibility(View.VISIBLE);
                // Without a licence photo no load is made, and the image view keeps what it
                // already showed.
                if (bean.getBusinessLicensePhoto() != null) {
                    Glide.with(this).load(bean.getBusinessLicensePhoto().getUrl()).placeholder(R.mipmap.ic_business_id).into(businessLicenseImage);
                }
            } else {
                ((TextView) findViewById(R.id.tv_contacts)).setText(bean.getMemberName());
                legalIdText.setText(bean.getIdentityCardNum());
                contactTitle.setText("联系人信息");
                contactPhoneLabel.setText("手机号");
                tvCredentials.setText("证件上传");
            }
            // An invoice field that is null or empty shows "无". For example, an invoiceTitle of ""
            // is displayed as "无".
            tvInvoice.setText(TextUtils.isEmpty(bean.getInvoiceTitle())?"无":bean.getInvoiceTitle());
            tvTaxpayerNumber.setText(TextUtils.isEmpty(bean.getTaxpayerIdentificationNum())?"无":bean.getTaxpayerIdentificationNum());
            tvRegisterAddress.setText(TextUtils.isEmpty(bean.getRegistAddress())?"无":bean.getRegistAddress());
            tvRegisterPhone.setText(TextUtils.isEmpty(bean.getRegistPhone())?"无":bean.getRegistPhone());
            tvBankType.setText(TextUtils.isEmpty(bean.getBankTypeName())?"无":bean.getBankTypeName());
            tvOpenBank.setText(TextUtils.isEmpty(bean.getBankDeposit())?"无":bean.getBankDeposit());
            tvBankAccount.setText(TextUtils.isEmpty(bean.getBankAccount())?"无":bean.getBankAccount());
            tvReceivePeople.setText(TextUtils.isEmpty(bean.getInvoiceRecipient())?"无":bean.getInvoiceRecipient());
            tvReceivePhone.setText(TextUtils.isEmpty(bean.getRecipientPhone())?"无":bean.getRecipientPhone());
            tvReceiveAddress.setText(TextUtils.isEmpty(bean.getRecipientAddress())?"无":bean.getRecipientAddress());
        } else {
            CustomToast.showToastWithDuration(this, "无数据", 1, "red");
        }

    }

    @Override
    public void onRequestError(Throwable error, int type) {
        // The type argument is ignored, so every request failure is shown the same way, as a red
        // toast with the error's message.
        CustomToast.showToastWithDuration(this, error.getMessage(), 1, "red");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used in onClick. A cancelled edit, which does not return
        // RESULT_OK, keeps the data already shown.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            presenter.loadUserAuth();
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled.
        BaseActivity.hideKeyboard(v);

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tvSubmit:
                // 编辑到提交认证页
                if (authInfo != null) {
                    Intent intent = new Intent(this, CertificationInformationModifyActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole record is passed as a Serializable under the key "data", which is
                    // the key the edit screen has to read.
                    bundle.putSerializable("data", authInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 111);
                }

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initParams() {
        backLayout = this.findViewById(R.id.rl_back);
        // The back row is forced visible whatever the layout declares.
        backLayout.setVisibility(View.VISIBLE);
        submitButton = this.findViewById(R.id.tvSubmit);
        stateText = this.findViewById(R.id.tv_state);
        errorLayout = this.findViewById(R.id.cl_error);
        errorText = this.findViewById(R.id.tv_error);
        businessLicenseImage = this.findViewById(R.id.iv_businesslicense);

        baseInfoLayout = this.findViewById(R.id.cl_base);
        legalInfoLayout = this.findViewById(R.id.cl_legal);
        contactTitle = this.findViewById(R.id.tv_title_contract);
        contactPhoneLabel = this.findViewById(R.id.tv_cp);
        legalIdText = this.findViewById(R.id.tv_legal_id_p);
        tipText = this.findViewById(R.id.tv111);
        dividerLine = this.findViewById(R.id.vLine02);

    }

    @Override
    public void initViews() {

        // The result lands in showUserAuth, which uses the views looked up in initParams, so those
        // lookups must already be done.
        presenter.loadUserAuth();
    }

    @Override
    public void initListeners() {
        // This uses the views set in initParams, so it fails with a null pointer if it runs before
        // them.
        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    @Override
    public void initData() {

        ((TextView) findViewById(R.id.tv_title)).setText("认证信息");
    }
}
