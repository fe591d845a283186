/*
 * Lets a user edit certification data submitted earlier. It fills a form from a serialized bean
 * passed in the launching intent, uploads new ID-card and business-licence photos, checks every
 * field on submit and hands the updated bean to BankAuthPresenter. The request codes 1007, 1008
 * and 1009 carry each photo through the upload path: a click stores the code in pendingUploadType,
 * the permission-gated picker uses it as its request code, onActivityResult passes it to
 * uploadImages, and showBankWarning switches on it to store the returned URL. Bean type 1 shows
 * the legal-person fields and the licence photo, and other types hide them. showBankEmpty finishes
 * the page with RESULT_OK.
 */
package com.prinelia.df.datav.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.BankAuthPresenter;
import com.prinelia.df.datav.model.entity.BankTypeBean;
import com.prinelia.df.datav.model.entity.UserAuthBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.UriPathUtils;
import com.prinelia.df.datav.model.util.choose.SingleColumnChooseUtils;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.common.ChineseInputUtils;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.view.BankTypeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import com.zhihu.matisse.engine.impl.GlideEngine;

/***
 *
 * 修改认证资料
 *
 * */
@RuntimePermissions
public class CertificationInformationModifyActivity extends BaseMVPActivity<BankAuthPresenter> implements BankTypeView, View.OnClickListener {

    /**
     * Request code of the photo slot the user tapped last. onClick sets it to 1007, 1008 or 1009
     * before asking for permissions, and openImagePickerWithPermissionCheck reads it later, so it
     * must be set before the permission request starts.
     */
    private int  pendingUploadType=1007;  //上传类型

    private RelativeLayout backLayout;
    private TextView companyNameView,companyCodeView,phoneView,bankTypeView,contactNameView,contactLegalIdView,contractTitleView,legalIdHintView,userAgreementView,privacyPolicyView,submitView;
    private EditText corporationEdit,legalIdEdit;
    /**
     * These three URLs start from the bean in initData, and showBankWarning replaces one of them
     * after each upload. Submit checks these stored URLs, not the previews, so a photo that was
     * already on file passes unchanged.
     */
    private String identityCardFrontUrl;//身份证正面Url
    private String identityCardBackUrl;//身份证反面Url
    private String businessLicenseUrl;//营业执照Url
    private ImageView identityFrontImage,identityBackImage,businessLicenseImage,agreeCheckBox;
    /**
     * The bean being edited, read from the intent's "data" extra in initViews. If that read fails
     * it stays null. Submit changes this object in place and passes the same instance to
     * submitAuth.
     */
    private UserAuthBean.DatasBean.ListBean authInfo=null;
    /**
     * Bank categories delivered through showBankTypes. The picker builds its names in this list's
     * order and maps the chosen position back into it, so both must stay the same list.
     */
    private List<BankTypeBean> bankTypes=new ArrayList<>();

    private boolean  agreedToTerms=false;  //是否同意协议，默认不同意
    /**
     * Bound to the same view id as bankTypeView, so both fields point at one TextView. The picker
     * writes through bankTypeView, and the submit check reads through this field.
     */
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;

    /**
     * The ButterKnife-bound fields must be bound before initParams runs, because initParams sets
     * input filters on etInvoice and etReceivePeople.
     */
    @BindView(R.id.et_invoice)
    EditText etInvoice;
    @BindView(R.id.et_taxpayer_number)
    EditText etTaxpayerNumber;
    @BindView(R.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_open_account)
    EditText etOpenAccount;
    @BindView(R.id.et_receive_people)
    EditText etReceivePeople;
    @BindView(R.id.et_receive_phone)
    EditText etReceivePhone;
    @BindView(R.id.et_receive_address)
    EditText etReceiveAddress;

    @BindView(R.id.tv_credentials)
    TextView tvCredentials;
    //字数统计
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;

    /**
     * Numeric bank category sent with the bean. initData seeds it from authInfo.getBankType(), and
     * it is replaced by getNum() of the BankTypeBean picked in the bank picker.
     */
    private int bankType;


    /**
     * Shown only for bean type 1 and set to GONE for other types in initData.
     */
    private ConstraintLayout legalLayout,baseLayout;

    /**
     * Opens the Matisse picker for images only, with a camera entry. It allows up to max counted
     * selections and delivers the result to onActivityResult under the given request code. Every
     * caller in this class passes max 1.
     */
    private void openMatisse(int max, int requestCodeChooseForCom) {
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择mime的类型
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,"com.prinelia.df.datav.PhotoPicker"))
                .countable(true)
                .maxSelectable(max)
                .restrictOrientation(1)
                .thumbnailScale(0.8F)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .forResult(requestCodeChooseForCom); // 设置作为标记的请求码
    }

    /**
     * The presenter built here receives the uploads, the bank-type load and the final submit.
     */
    @Override
    protected BankAuthPresenter createPresenter() {
        return new BankAuthPresenter();
    }

    /**
     * Runs once the camera and storage permissions are granted. It opens the picker with
     * pendingUploadType as its own request code, so the result returns under the same code. A
     * value outside 1007 to 1009 opens nothing.
     */
    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openImagePickerWithPermissionCheck() {

        switch (pendingUploadType){
            case 1007:
                openMatisse(1,1007);
                break;
            case 1008:
                openMatisse(1,1008);
                break;
            case 1009:
                openMatisse(1,1009);
                break;
        }

    }


    /**
     * Shows a dialog before the system permission prompt. The next button calls proceed to
     * continue the pending request, and cancel abandons it.
     */
    @OnShowRationale({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStoragePermissionRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要写内部存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                }).show();
    }
    /**
     * Failure path from the presenter: closes the progress dialog that an upload or submit opened
     * and shows the throwable's message in a red toast.
     */
    @Override
    public void onRequestError(Throwable throwable, int requestCode) { //请求异常
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this,throwable.getMessage(),1,"red");
    }

    /**
     * Closes the progress dialog and shows the error text that came with the request.
     */
    @Override
    public void showBankError(int requestCode, String desc) {
        dismissProgressDialog();
        showMessage(desc);
    }

    /**
     * Replaces the list wholesale. The bank picker reads it at click time, so before this arrives
     * the picker offers no entries.
     */
    @Override
    public void showBankTypes(List<BankTypeBean> caiPaiLotteryType) {
        this.bankTypes=caiPaiLotteryType;
    }

    /**
     * Upload result: desc holds the image URL, stored in the field that matches requestCode; any
     * other code only closes the dialog. The preview was already drawn in onActivityResult, so
     * until this call arrives the preview can show a new picture while the field still holds the
     * earlier URL.
     */
    @Override
    public void showBankWarning(int requestCode, String desc) {
        dismissProgressDialog();
        switch (requestCode){
            case 1007:  //身份证人像面
                identityCardFrontUrl=desc;
                break;
            case 1008://身份证国徽面
                identityCardBackUrl=desc;
                break;
            case 1009://营业执照
                businessLicenseUrl=desc;
                break;
        }

    }

    /**
     * Pads the toolbar for the status bar and makes the status bar transparent. The immersionBar
     * instance comes from the base class.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this,findViewById(R.id.cl_toolbar));
        immersionBar.transparentStatusBar().init();
    }

    /**
     * Called when any of the three permissions is denied; the user only sees a message, and no
     * picker opens.
     */
    @Override
    @OnPermissionDenied({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionDenied() {
        showMessage("拒绝权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under code 55 return here, before the result and data checks below.
        if (requestCode==55){
            return;
        }
        // A cancelled picker, or one that returns no data, changes nothing: the preview and the
        // stored URL stay as they were.
        if (resultCode==RESULT_OK&&data!=null){
            switch (requestCode){
                case 1007:  //身份证人像面
                    // The three cases differ only in the target ImageView and in the code passed
                    // on to the upload. Each Uri is converted to a local file path.
                    List<Uri> result = Matisse.obtainResult(data);
                    List<String> pathList = new ArrayList<>();
                    if (result!=null&&result.size()>0){
                        for (int i = 0; i < result.size(); i++) {
                            String filePath=UriPathUtils.getPicturePath(this,result.get(i));
                            pathList.add(filePath);
                        }
                    }else{
                        // Fallback when Matisse returns no Uris: a string list stored under
                        // "imageResult". Bundle returns null when that key is missing, which the
                        // size check below covers.
                        pathList=data.getExtras().getStringArrayList("imageResult");
                    }
                    if (pathList!=null&&pathList.size()>0){
                        // Shows the first local file at once with 4 dp rounded corners. The whole
                        // list is uploaded under 1007, so showBankWarning later stores the reply
                        // as the portrait-side URL.
                        Glide.with(this).load(pathList.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(this,4)))).into(identityFrontImage);
                        presenter.uploadImages(pathList,1007);
                        // A progress dialog that cannot be cancelled stays up until
                        // showBankWarning, showBankError or onRequestError dismisses it.
                        showProgressDialog("正在上传图片",false);
                    }
                    break;
                case 1008://身份证国徽面
                    List<Uri> result2 = Matisse.obtainResult(data);
                    List<String> pathList2 = new ArrayList<>();
                    if (result2!=null&&result2.size()>0){
                        for (int i = 0; i < result2.size(); i++) {
                            String filePath=UriPathUtils.getPicturePath(this,result2.get(i));
                            pathList2.add(filePath);
                        }
                    }else{
                        pathList2=data.getExtras().getStringArrayList("imageResult");
                    }
                    if (pathList2!=null&&pathList2.size()>0){
                        // Same flow as 1007, for the emblem side.
                        Glide.with(this).load(pathList2.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(this,4)))).into(identityBackImage);
                        presenter.uploadImages(pathList2,1008);
                        showProgressDialog("正在上传图片",false);
                    }
                    break;
                case 1009://营业执照
                    List<Uri> result3 = Matisse.obtainResult(data);
                    List<String> pathList3 = new ArrayList<>();
                    if (result3!=null&&result3.size()>0){
                        for (int i = 0; i < result3.size(); i++) {
                            String filePath=UriPathUtils.getPicturePath(this,result3.get(i));
                            pathList3.add(filePath);
                        }
                    }else{
                        pathList3=data.getExtras().getStringArrayList("imageResult");
                    }
                    if (pathList3!=null&&pathList3.size()>0){
                        // Same flow, for the licence image, which is visible only for type 1.
                        Glide.with(this).load(pathList3.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(this,4)))).into(businessLicenseImage);
                        presenter.uploadImages(pathList3,1009);
                        showProgressDialog("正在上传图片",false);
                    }
                    break;
            }

        }
    }

    /**
     * Overrides back without calling super. A dialog warns that entered data will be lost; only
     * confirm closes the page through closeActivity, and cancel keeps it open.
     */
    @Override
    public void onBackPressed() {
        CommonDialog.Builder builder= new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所填信息将会丢失，确认退出?");
        builder.setConfirmText("确认");
        builder.setCancelText("取消");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String txt) {
                closeActivity();
            }

            @Override
            public void onCancel() {

            }
        });
        builder.build().show(getSupportFragmentManager(),null);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        // Each photo slot writes its code into pendingUploadType and then starts the permission
        // request through CertificationPermissionHelper, so the picker opened after the grant
        // knows which slot to fill.
        switch (v.getId()){
            case R.id.rl_back:onBackPressed();break;
            //身份证人像面上传
            case R.id.iv_papers:pendingUploadType=1007;CertificationPermissionHelper.requestCameraAndStorage(this);break;
            //身份证国徽面上传
            case R.id.iv_national_emblem:pendingUploadType=1008;CertificationPermissionHelper.requestCameraAndStorage(this);break;
            //营业执照上传
            case R.id.iv_businesslicense:pendingUploadType=1009;CertificationPermissionHelper.requestCameraAndStorage(this);break;
            //银行
            case R.id.tv_bank_type:
                // The names are built in bankTypes order so that the chosen position indexes the
                // same entry. For example, picking the third name sets bankType to
                // bankTypes.get(2).getNum().
                List<String> bankType2=new ArrayList<>();
                for (int i=0;i<bankTypes.size();i++){
                    bankType2.add(bankTypes.get(i).getBankType());
                }
                // On selection, the name goes into the shared bank TextView, which is also what
                // the submit check reads.
                SingleColumnChooseUtils.show3(this, bankType2, new SingleColumnChooseUtils.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String name, int position) {
                        bankTypeView.setText(name);
                        bankType=bankTypes.get(position).getNum();
                    }
                }).show();
                break;
            //勾选协议
            case R.id.ivCheckBox:
                hideKeyboard(v);
                // Toggles agreedToTerms and swaps the check-box image to match. Submit reads only
                // the flag.
                if (agreedToTerms){//已同意协议，再次点击取消同意
                    agreedToTerms=false;
                    agreeCheckBox.setBackgroundResource(R.mipmap.weixuanzhong_btn);
                }else{//未同意协议，点击后同意
                    agreedToTerms=true;
                    agreeCheckBox.setBackgroundResource(R.mipmap.xuanzhong_btn);
                }
                break;
            //用户协议
            case R.id.tvyhxy:hideKeyboard(v);openActivity(UserAgreementActivity.class);break;
            //隐私政策
            case R.id.tvyszc:hideKeyboard(v);openActivity(PrivacyActivity.class);break;
            //提交
            case R.id.tvSubmit:
                hideKeyboard(v);

                // Only type 1 checks the legal-person name and ID number; other types go straight
                // to the invoice fields.
                if (1==authInfo.getType()){

                    //实名认证 验证法定代表人姓名和身份证号码
                    if (StringUtils.isEmpty(corporationEdit.getText().toString().trim())){
                        CustomToast.showToastWithDuration(this,"请输入法定代表人姓名",1,"red");
                        return;
                    }
                    // The trimmed name must pass isChinese and have 2 to 6 characters. A
                    // two-character Chinese name passes, while a seven-character name or one
                    // containing a letter fails.
                    boolean isLegalPersonNameChinese = StringUtils.isChinese(corporationEdit.getText().toString().trim());
                    boolean isLegalPersonlength =  corporationEdit.getText().toString().trim().length()<2 || corporationEdit.getText().toString().trim().length()>6;
                    if(!isLegalPersonNameChinese || isLegalPersonlength){
                        CustomToast.showToastWithDuration(this,"姓名应为2-6位汉字",1,"red");
                        return;
                    }



                    if (StringUtils.isEmpty(legalIdEdit.getText().toString().trim())){
                        CustomToast.showToastWithDuration(this,"请输入法定代表人身份证号",1,"red");
                        return;
                    }

                    // Rejects only IDs shorter than 18 characters: a 17-character entry fails
                    // here, and 18 or more passes this check.
                    if(legalIdEdit.getText().toString().trim().length() < 18){
                        CustomToast.showToastWithDuration(this,"身份证格式错误",1,"red");
                        return;
                    }

                }


                //发票抬头
                String invoice = etInvoice.getText().toString().trim();
                //纳税人识别号
                String taxpayerNumber = etTaxpayerNumber.getText().toString().trim();
                //注册地址
                String registerAddress = etRegisterAddress.getText().toString().trim();
                //注册电话
                String registerPhone = etRegisterPhone.getText().toString().trim();
                //银行类别
                String bankTypee = tvBankType.getText().toString().trim();
                //开户行
                String openBank = etOpenBank.getText().toString().trim();
                //银行账号
                String bankAccount = etOpenAccount.getText().toString().trim();
                //发票收件人
                String invoiceRecipient = etReceivePeople.getText().toString().trim();
                //发票收件人电话
                String receiptPhone = etReceivePhone.getText().toString().trim();
                //发票收件地址
                String receiptAddress = etReceiveAddress.getText().toString().trim();


                //发票抬头
                if (StringUtils.isEmpty(invoice)){
                    CustomToast.showToastWithDuration(this,"请输入发票抬头",1,"red");
                    return;
                }

                // Invoice title must be Chinese with 2 to 20 characters, matching the 20-character
                // filter from initParams. A 21st character cannot be typed, and a one-character
                // title fails here.
                boolean isInvoiceChinese = StringUtils.isChinese(invoice);
                boolean isInvoicelength = invoice.length() < 2 || invoice.length() > 20;
                if (!isInvoiceChinese || isInvoicelength){
                    CustomToast.showToastWithDuration(this,"发票抬头应2-20位中文",1,"red");
                    return;
                }

                //纳税人识别号
                if (StringUtils.isEmpty(taxpayerNumber)){
                    CustomToast.showToastWithDuration(this,"请输入纳税人识别号",1,"red");
                    return;
                }
                // Taxpayer number must satisfy isLetterOrDigit; no length rule applies.
                boolean isTaxpayerNumber = StringUtils.isLetterOrDigit(taxpayerNumber);
                if (!isTaxpayerNumber){
                    CustomToast.showToastWithDuration(this,"纳税人识别号应为英文或数字",1,"red");
                    return;
                }
                // Registered address and registered phone are only checked for being non-empty;
                // the phone gets no format check.
                if (StringUtils.isEmpty(registerAddress)){
                    CustomToast.showToastWithDuration(this,"请输入注册地址",1,"red");
                    return;

                }
                //注册电话
                if (StringUtils.isEmpty(registerPhone)){
                    CustomToast.showToastWithDuration(this,"请输入注册电话",1,"red");
                    return;
                }
                //银行类别
                if (StringUtils.isEmpty(bankTypee)){
                    // Checks the label text, not bankType, so a label loaded from the bean counts
                    // as a chosen bank.
                    CustomToast.showToastWithDuration(this,"请选择开户行别",1,"red");
                    return;
                }
                //开户行
                if (StringUtils.isEmpty(openBank)){
                    CustomToast.showToastWithDuration(this,"请输入开户行",1,"red");
                    return;
                }

                // Bank branch name must be Chinese with 2 to 50 characters. A one-character name
                // fails, and so does a 51-character one.
                boolean isBank = StringUtils.isChinese(openBank);
                boolean isBanklength = openBank.length() < 2 || openBank.length() > 50;
                if (!isBank || isBanklength){
                    CustomToast.showToastWithDuration(this,"开户行应为2-50位汉字",1,"red");
                    return;
                }
                //银行账号
                if (StringUtils.isEmpty(bankAccount)){
                    CustomToast.showToastWithDuration(this,"请输入银行账号",1,"red");
                    return;
                }
                //收件人
                if (StringUtils.isEmpty(invoiceRecipient)){
                    CustomToast.showToastWithDuration(this,"请输入发票收件人",1,"red");
                    return;
                }

                // Recipient must be Chinese with 2 to 6 characters, matching the 6-character
                // filter set in initParams.
                boolean isInvoiceRecipient = StringUtils.isChinese(invoiceRecipient);
                boolean isInvoiceRecipientlength = invoiceRecipient.length() < 2 || invoiceRecipient.length() > 6;
                if (!isInvoiceRecipient || isInvoiceRecipientlength){
                    CustomToast.showToastWithDuration(this,"发票收件人应为2-6汉字",1,"red");
                    return;
                }

                //收件人电话
                if (StringUtils.isEmpty(receiptPhone)){
                    CustomToast.showToastWithDuration(this,"请输入收件人电话",1,"red");
                    return;
                }
                // Unlike the registered phone, the recipient phone must pass isMobileNumber.
                boolean isMobileNO = StringUtils.isMobileNumber(receiptPhone);
                if (!isMobileNO){
                    CustomToast.showToastWithDuration(this,"请输入正确的手机号",1,"red");
                    return;
                }

                //发票收件地址
                if (StringUtils.isEmpty(receiptAddress)){
                    CustomToast.showToastWithDuration(this,"请输入发票收件地址",1,"red");
                    return;
                }

                //身份证上传
                if (StringUtils.isEmpty(identityCardFrontUrl)){
                    // Both ID sides are required for every type, judged by the stored URLs. A URL
                    // seeded from the bean in initData satisfies these checks without a new
                    // upload.
                    CustomToast.showToastWithDuration(this,"请上传身份证人像面",1,"red");
                    return;
                }
                if (StringUtils.isEmpty(identityCardBackUrl)){
                    CustomToast.showToastWithDuration(this,"请上传身份证国徽面",1,"red");
                    return;
                }
                //企业认证需上传营业执照
                if (1==authInfo.getType()){
                    // The licence photo is required only for type 1.
                    if (StringUtils.isEmpty(businessLicenseUrl)){
                        CustomToast.showToastWithDuration(this,"请上传营业执照",1,"red");
                        return;
                    }
                }

                //验证协议
                if (!agreedToTerms){
                    // Agreement is checked last, so all form errors appear before this one.
                    CustomToast.showToastWithDuration(this,"请确认已阅读并同意用户协议和隐私政策后继续",1,"red");
                    return;
                }

                // From here on the request goes out; every earlier return leaves the bean
                // untouched.
                showProgressDialog("提交中...",false);


                //法定代表人
                if (1 == authInfo.getType()){
                    // Only type 1 overwrites legal person and ID number, using the EditText text
                    // as typed.
                    authInfo.setLegalPerson(corporationEdit.getText().toString());
                    authInfo.setIdentityCardNum(legalIdEdit.getText().toString());
                }
                authInfo.setInvoiceTitle(invoice);
                authInfo.setTaxpayerIdentificationNum(taxpayerNumber);
                authInfo.setRegistAddress(registerAddress);
                authInfo.setRegistPhone(registerPhone);
                authInfo.setBankType(bankType);
                authInfo.setBankDeposit(openBank);
                authInfo.setBankAccount(bankAccount);
                authInfo.setInvoiceRecipient(invoiceRecipient);
                authInfo.setRecipientPhone(receiptPhone);
                authInfo.setRecipientAddress(receiptAddress);
                // Creates empty photo holders when they are missing so the setUrl calls below have
                // a target. The licence slot uses the front-photo bean class.
                if (authInfo.getIdentityCardPhotoBack()==null){
                    authInfo.setIdentityCardPhotoBack(new UserAuthBean.DatasBean.ListBean.IdentityCardPhotoBackBean());
                }
                if (authInfo.getIdentityCardPhotoFront()==null){
                    authInfo.setIdentityCardPhotoFront(new UserAuthBean.DatasBean.ListBean.IdentityCardPhotoFrontBean());
                }
                if (authInfo.getBusinessLicensePhoto()==null){
                    authInfo.setBusinessLicensePhoto(new UserAuthBean.DatasBean.ListBean.IdentityCardPhotoFrontBean());
                }
                // Same pairing as initData: the portrait-side field goes into the photo-back
                // holder and the emblem-side field into the photo-front holder, so an unchanged
                // image returns to the slot it was read from. For other types the licence URL is
                // written back as loaded.
                authInfo.getIdentityCardPhotoBack().setUrl(identityCardFrontUrl);
                authInfo.getIdentityCardPhotoFront().setUrl(identityCardBackUrl);
                authInfo.getBusinessLicensePhoto().setUrl(businessLicenseUrl);
                showProgressDialog("加载中",false);
                // Sends the changed bean. The progress dialog is dismissed by showBankEmpty,
                // showBankError or onRequestError.
                presenter.submitAuth(authInfo);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls super first, then passes the request code and grant results to
     * CertificationPermissionHelper together with this activity.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CertificationPermissionHelper.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    /**
     * Submit success: shows a "修改成功" (changed successfully) toast, sets the global user's datas
     * state to 0 when both levels are non-null, and returns RESULT_OK with an empty Intent before
     * finishing.
     */
    @Override
    public void showBankEmpty() {
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this,"修改成功",1,"blue");
        if (MyApplication.userInfo!=null){
            if (MyApplication.userInfo.getDatas()!=null){
                MyApplication.userInfo.getDatas().setState(0);
            }
        }
        setResult(RESULT_OK,new Intent());
        finish();
    }

    /**
     * Called when the user has denied the permissions and chosen not to be asked again; only a
     * message is shown.
     */
    @Override
    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionNeverAskAgain() {
        showMessage("拒绝权限，并且设置不再询问！");
    }

    /**
     * Finds the views that are not bound by annotation and sets input rules. It uses the
     * ButterKnife fields, so binding must be complete by then.
     */
    @Override
    public void initParams() {

        backLayout= (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setVisibility(View.VISIBLE);
        companyNameView=findViewById(R.id.tv_company_name);
        companyCodeView=findViewById(R.id.tv_company_code);

        contactNameView=findViewById(R.id.tv_contact_name);
        phoneView=findViewById(R.id.tv_phone);
        corporationEdit=findViewById(R.id.et_corporation);
        legalIdEdit=findViewById(R.id.et_legal_id);
        contractTitleView=findViewById(R.id.tv_title_contract);
        identityFrontImage=findViewById(R.id.iv_papers);
        identityBackImage=findViewById(R.id.iv_national_emblem);
        businessLicenseImage=findViewById(R.id.iv_businesslicense);
        userAgreementView=findViewById(R.id.tvyhxy);
        privacyPolicyView=findViewById(R.id.tvyszc);
        submitView=findViewById(R.id.tvSubmit);
        agreeCheckBox=findViewById(R.id.ivCheckBox);
        bankTypeView=findViewById(R.id.tv_bank_type);
        legalIdHintView=findViewById(R.id.tv111);
        contactLegalIdView=findViewById(R.id.tv_contact_legal_id);

        legalLayout=findViewById(R.id.cl_legal);
        baseLayout=findViewById(R.id.cl_base);

        //过滤发票抬头
        etInvoice.setFilters(new InputFilter[]{new ChineseInputUtils.ChineseOnlyFilter(), new InputFilter.LengthFilter(20)});
        //过滤发票收件人
        etReceivePeople.setFilters(new InputFilter[]{new ChineseInputUtils.ChineseOnlyFilter(), new InputFilter.LengthFilter(6)});

        // Live counter for the receipt address. For example, 37 characters shows "37/100". No
        // length filter is set on this field here.
        etReceiveAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String context=s.toString();
                tvWordCount.setText(context.length()+"/100");
            }
        });

    }

    /**
     * Reads the bean and starts loading bank types. Any exception is swallowed and leaves authInfo
     * null, and then loadBankTypes is skipped as well.
     */
    @Override
    public void initViews() {
        try {
            authInfo= (UserAuthBean.DatasBean.ListBean) getIntent().getSerializableExtra("data");
            presenter.loadBankTypes();
        } catch (Exception e) {
        }
    }

    /**
     * Registers this activity as click listener for all nine interactive views; onClick switches
     * on their ids.
     */
    @Override
    public void initListeners() {
        backLayout.setOnClickListener(this);
        identityFrontImage.setOnClickListener(this);
        identityBackImage.setOnClickListener(this);
        businessLicenseImage.setOnClickListener(this);
        bankTypeView.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    /**
     * Needs authInfo from initViews and the views from initParams. With a null bean only the title
     * is set.
     */
    @Override
    public void initData() {
        ((TextView)findViewById(R.id.tv_title)).setText("认证信息");
        if (authInfo!=null){
            phoneView.setText(authInfo.getApplicantUserPhone());
            // URLs default to the empty string when a holder is missing, so submit asks for an
            // upload. The portrait-side field reads the photo-back holder and the emblem-side
            // field reads the photo-front holder, the same pairing submit writes back.
            identityCardFrontUrl=authInfo.getIdentityCardPhotoBack()==null?"":authInfo.getIdentityCardPhotoBack().getUrl();
            identityCardBackUrl=authInfo.getIdentityCardPhotoFront()==null?"":authInfo.getIdentityCardPhotoFront().getUrl();
            businessLicenseUrl=authInfo.getBusinessLicensePhoto()==null?"":authInfo.getBusinessLicensePhoto().getUrl();
            Glide.with(this).load(identityCardFrontUrl).placeholder(R.mipmap.img_sfzzm).into(identityFrontImage);
            Glide.with(this).load(identityCardBackUrl).placeholder(R.mipmap.img_sfzfm).into(identityBackImage);
            // Type 1 calls toString on the applicant name, credit number and legal person, so
            // those must be non-null in this branch.
            if (1 == authInfo.getType()){
                contractTitleView.setText("联系人信息（企业联系人可与法定代表人为同一人）");
                contactNameView.setText(authInfo.getApplicantUserName().toString());
                companyNameView.setText(authInfo.getMemberName());
                companyCodeView.setText(authInfo.getUnifiedSocietyCreditNumber().toString());
                tvCredentials.setText("法定代表人证件上传");
                corporationEdit.setText(authInfo.getLegalPerson().toString());
                legalIdEdit.setText(authInfo.getIdentityCardNum());
                legalIdHintView.setVisibility(View.GONE);
                contactLegalIdView.setVisibility(View.GONE);
                businessLicenseImage.setVisibility(View.VISIBLE);
                baseLayout.setVisibility(View.VISIBLE);
                legalLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(businessLicenseUrl).placeholder(R.mipmap.businesslicense).into(businessLicenseImage);
            }else{
                contractTitleView.setText("联系人信息");
                contactNameView.setText(authInfo.getMemberName());
                contactLegalIdView.setText(authInfo.getIdentityCardNum());
                legalIdHintView.setVisibility(View.VISIBLE);
                tvCredentials.setText("证件上传");
                contactLegalIdView.setVisibility(View.VISIBLE);
                baseLayout.setVisibility(View.GONE);
                legalLayout.setVisibility(View.GONE);
            }

            //发票抬头
            etInvoice.setText(TextUtils.isEmpty(authInfo.getInvoiceTitle())?"":authInfo.getInvoiceTitle());

            //纳税人识别号
            etTaxpayerNumber.setText(TextUtils.isEmpty(authInfo.getTaxpayerIdentificationNum())?"":authInfo.getTaxpayerIdentificationNum());

            //注册地址
            etRegisterAddress.setText(TextUtils.isEmpty(authInfo.getRegistAddress())?"":authInfo.getRegistAddress());

            //注册电话
            etRegisterPhone.setText(TextUtils.isEmpty(authInfo.getRegistPhone())?"":authInfo.getRegistPhone());

            //开户行别
            tvBankType.setText(TextUtils.isEmpty(authInfo.getBankTypeName())?"":authInfo.getBankTypeName());

            // Keeps the stored category, so submitting without opening the picker sends the
            // original bankType.
            bankType = authInfo.getBankType();

            //开户行
            etOpenBank.setText(TextUtils.isEmpty(authInfo.getBankDeposit())?"":authInfo.getBankDeposit());

            //银行账号
            etOpenAccount.setText(TextUtils.isEmpty(authInfo.getBankAccount())?"":authInfo.getBankAccount());

            //发票收件人
            etReceivePeople.setText(TextUtils.isEmpty(authInfo.getInvoiceRecipient())?"":authInfo.getInvoiceRecipient());

            //收件人电话
            etReceivePhone.setText(TextUtils.isEmpty(authInfo.getRecipientPhone())?"":authInfo.getRecipientPhone());

            //发票收件地址
            etReceiveAddress.setText(TextUtils.isEmpty(authInfo.getRecipientAddress())?"":authInfo.getRecipientAddress());
        }
    }

    /**
     * Layout inflated by the base class for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_information_modify;
    }

    /**
     * Nothing is observed on this screen.
     */
    @Override
    public void initObserver() {

    }
}
