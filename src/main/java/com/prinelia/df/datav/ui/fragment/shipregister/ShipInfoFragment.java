/*
 * Collects and validates the basic ship registration form: ship name, MMSI, ship type, optional
 * tonnage, contact name, phone, optional email, and a list of ownership certificate image paths.
 * In initData the presenter is asked for ship types, and its showShipTypes callback builds a
 * two-level picker; choosing an entry stores the type code in transportCode. The hosting
 * ShipRegisterInfoActivity picks and previews images. setImageData accepts image lists, and
 * fillShipDetail loads an existing record into the fields. buildPostBean turns the form into a
 * PostShipInfoBean, or shows a toast and returns null. shipState holds the state posted with the
 * form, and it decides whether an audit prompt appears when the page becomes visible.
 */
package com.prinelia.df.datav.ui.fragment.shipregister;

import android.graphics.Color;
import android.icu.math.BigDecimal;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.ShipTypeView;
import com.prinelia.df.datav.model.entity.PostShipInfoBean;
import com.prinelia.df.datav.model.entity.ShipDetailInfoBean;
import com.prinelia.df.datav.model.entity.ShipTypeBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.presenter.ShipTypePresenter;
import com.prinelia.df.datav.ui.activity.ShipRegisterInfoActivity;
import com.prinelia.df.datav.ui.common.BaseFragment;
import com.prinelia.df.datav.ui.common.ValidationMessages;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.UploadImgView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class ShipInfoFragment extends BaseShipRegisterFragment<ShipTypePresenter> implements ShipTypeView, View.OnClickListener {

    /**
     * Stays null until ship types arrive through showShipTypes, so onClick checks it before
     * showing.
     */
    private OptionsPickerView shipTypePicker;

    private EditText shipNameInput;
    private EditText mmsiInput;
    private EditText loadingTonsInput;
    private EditText contactNameInput;
    private EditText contactPhoneInput;
    private EditText contactEmailInput;
    private UploadImgView imageUploadView;
    private TextView shipTypeView;
    /**
     * Set only by a picker choice or by fillShipDetail; buildPostBean rejects the form while it is
     * empty.
     */
    private String transportCode = null;

    /**
     * Posted as the bean's state; fillShipDetail and setShipState overwrite it, and the audit
     * dialog's confirm resets it to TYPE_REGISTER.
     */
    private int shipState = ShipRegisterType.TYPE_REGISTER;
    /**
     * setImageData and setImagePaths replace this reference with the caller's list, so later
     * changes made through either side are shared.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Also registers this fragment as the click listener of the ship type field, so the picker can
     * be opened from it.
     */
    private void setupLoadingTonsWatcher() {
        shipTypeView.setOnClickListener(this);
        loadingTonsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (loadingTonsInput.getInputType() == 1){
                    // plain text input type: no tonnage limits
                    return;
                }
                if (editable.length() > 0) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5"; editing the
                    // Editable makes afterTextChanged run again on the new text.
                    if (editable.toString().startsWith(".")) {
                        String temp = editable.toString();
                        editable.clear();
                        editable.append("0" + temp);
                    }
                    if (editable.toString().contains(".")) {
                        if (!editable.toString().startsWith(".") && !editable.toString().endsWith(".")) {
                            // An integer part above 999999 replaces the whole text with the cap,
                            // so "1234567.5" becomes "999999.999".
                            int integralValue = Integer.parseInt(editable.toString().split("\\.")[0]);
                            if (integralValue > 999999) {
                                editable.clear();
                                editable.append("999999.999");
                            }
                            // Each deletion runs the watcher again, so a longer fraction is
                            // trimmed one character per pass until three digits remain; for
                            // example, "12.3456" becomes "12.345".
                            if (editable.toString().split("\\.")[1].length() > 3) {
                                editable.delete(editable.length() - 1, editable.length());
                            }

                        } else if (editable.toString().startsWith(".")) {
                            int i = Integer.parseInt(editable.toString().split("\\.")[0]);
                            if (i > 999) {
                                editable.delete(editable.length() - 1, editable.length());
                            }
                        } else if (editable.toString().endsWith(".")) {
                            // Text such as "1234567." is capped the same way as a full number.
                            int i = Integer.parseInt(editable.toString().split("\\.")[0]);
                            if (i > 999999) {
                                editable.clear();
                                editable.append("999999.999");
                            }
                        }

                    } else {
                        //填写整数部分
                        if (Integer.parseInt(editable.toString()) > 999999) {
                            // A whole number over 999999, such as "1000000", becomes "999999.999".
                            editable.clear();
                            editable.append("999999.999");
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * shipTypeLists fills the first wheel and shipTypes.get(option1) fills the second, so a
     * selection reads the code and label from the second-level item.
     */
    private void showShipTypePicker(List<ShipTypeBean.DatasBean> shipTypeLists, List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> shipTypes) {
        OptionsPickerBuilder aVar = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // v is the view that onClick passed to show, so only selections opened from the
                // ship type field are applied.
                if (v.getId() == R.id.tv_ship_type_action) {
                    transportCode = shipTypes.get(option1).get(option2).getNo();
                    shipTypeView.setText(shipTypes.get(option1).get(option2).getPickerViewText());
                    setEnabledStyle(shipTypeView, true);
                }
            }
        });

        aVar.setSubmitText("确定");
        aVar.setCancelText("取消");
        aVar.setSubCalSize(16);
        aVar.setTitleSize(18);
        aVar.setTitleColor(Color.BLACK);
        aVar.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.bg_titlebar));
        aVar.setCancelColor(Color.BLACK);
        aVar.setTitleBgColor(Color.WHITE);
        aVar.setBgColor(Color.WHITE);
        aVar.setContentTextSize(18);
        aVar.setCyclic(false, false, false);
        aVar.setOutSideCancelable(true);
        aVar.isDialog(false);

        // Rebuilt on every showShipTypes call, and the newest picker replaces the previous one.
        shipTypePicker = aVar.build();
        shipTypePicker.setPicker(shipTypeLists, shipTypes);
    }

    /**
     * Accepts 2 to 6 UTF-16 chars, each of which must pass isCjkChar; a one-character name fails
     * the length check, and a name with a Latin letter fails on that letter.
     */
    private boolean isValidContactName(String name) {
        char[] chars = name.toCharArray();
        if (chars.length < 2 || chars.length > 6) {
            return false;
        }
        for (char aChar : chars) {
            boolean isCharReal = isCjkChar(aChar);
            if (!isCharReal) {
                return false;
            }
        }
        return true;
    }


    public static ShipInfoFragment newInstance() {
        return new ShipInfoFragment();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Runs the base setup first, then attaches the tonnage watcher and the type click listener,
     * then requests ship types.
     */
    @Override
    public void initData() {
        super.initData();
        setupLoadingTonsWatcher();
        initComponents();
    }

    /**
     * The result comes back asynchronously through showShipTypes, which builds the picker.
     */
    private void initComponents() {
        ShipTypePresenter shipTypePresenter = presenter;
        shipTypePresenter.loadShipTypes();
    }

    /**
     * The checks below run in order; the first failure shows a red toast and leaves the result
     * null, so callers must treat null as a failed validation.
     */
    public PostShipInfoBean buildPostBean() {
        PostShipInfoBean postShipInfoBean = null;

        if (StringUtils.isEmpty(shipNameInput.getText().toString().trim())) {
            CustomToast.showToast(getActivity(), "请输入中文船名", Toast.LENGTH_LONG, "red");
        } else if (StringUtils.isEmpty(mmsiInput.getText().toString().trim())) {
            CustomToast.showToast(getActivity(), "请输入船舶MMSI号", Toast.LENGTH_LONG, "red");
        } else if (StringUtils.isEmpty(transportCode)) {
            CustomToast.showToast(getActivity(), "请选择载具类型", Toast.LENGTH_LONG, "red");
        } else if (StringUtils.isEmpty(contactNameInput.getText().toString().trim())) {
            CustomToast.showToast(getActivity(), "请输入船舶联系人", Toast.LENGTH_LONG, "red");
        } else if (!isValidContactName(contactNameInput.getText().toString().trim())) {
            CustomToast.showToast(getActivity(), "联系人为2-6位汉字", Toast.LENGTH_LONG, "red");
        } else if (StringUtils.isEmpty(contactPhoneInput.getText().toString().trim())) {
            CustomToast.showToast(getActivity(), "请输入船舶联系电话", Toast.LENGTH_LONG, "red");
        } else if (!StringUtils.isPhoneNumber(contactPhoneInput.getText().toString().trim())) {
            CustomToast.showToast(getActivity(), ValidationMessages.invalidPhoneHint, Toast.LENGTH_LONG, "red");
        } else if (imagePaths == null || imagePaths.size() == 0) {
            CustomToast.showToast(getActivity(), "请上传船舶所有权证", Toast.LENGTH_LONG, "red");
        } else {
            postShipInfoBean = new PostShipInfoBean();
            // The ship name is stored as typed, while the other text fields are trimmed.
            postShipInfoBean.setTransportNumber(shipNameInput.getText().toString());
            postShipInfoBean.setTransportCode(transportCode);
            postShipInfoBean.setMmsi(mmsiInput.getText().toString().trim());
            postShipInfoBean.setContact(contactNameInput.getText().toString().trim());
            postShipInfoBean.setContactPhone(contactPhoneInput.getText().toString().trim());
            postShipInfoBean.setState(shipState);
            // Tonnage is optional and stays unset when blank.
            if (!StringUtils.isEmpty(loadingTonsInput.getText().toString().trim())) {
                postShipInfoBean.setLoadingTons(loadingTonsInput.getText().toString().trim());
            }
            // Email is optional, but a non-blank value that fails isEmail discards the bean that
            // was already built and returns null.
            if (!StringUtils.isEmpty(contactEmailInput.getText().toString().trim())) {
                if (!StringUtils.isEmail(contactEmailInput.getText().toString().trim())) {
                    CustomToast.showToast(getActivity(), "请输入正确的邮箱", Toast.LENGTH_LONG, "red");
                    return null;
                }
                postShipInfoBean.setContactEmail(contactEmailInput.getText().toString().trim());
            }

        }

        return postShipInfoBean;
    }

    /**
     * Returns the live list itself, which is the same object the image handlers read.
     */
    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public void resetFields() {
        updateImageViews(imagePaths);
    }

    /**
     * With 0 paths the uploaded group is hidden; with 1 path the single image shows without an
     * overlay; with more, an overlay and a count badge appear and the add button is hidden.
     */
    private void updateImageViews(List<String> imagePaths) {
        if (imagePaths == null){
            return;
        }
        if (imagePaths.size() == 0) {
            imageUploadView.uploadedGroup.setVisibility(View.GONE);
        } else if (imagePaths.size() == 1) {
            imageUploadView.uploadedGroup.setVisibility(View.VISIBLE);
            imageUploadView.mengView.setVisibility(View.GONE);
            imageUploadView.iconText.setVisibility(View.GONE);
            imageUploadView.uploadedImage.setVisibility(View.VISIBLE);
        } else {
            imageUploadView.uploadedGroup.setVisibility(View.VISIBLE);
            imageUploadView.mengView.setVisibility(View.VISIBLE);
            imageUploadView.iconText.setVisibility(View.VISIBLE);
            imageUploadView.uploadedImage.setVisibility(View.VISIBLE);
            imageUploadView.photoImage.setVisibility(View.GONE);

            // The alpha is on the Drawable's 0–255 scale, so 65 leaves the overlay mostly
            // transparent over the image.
            imageUploadView.mengView.getBackground().setAlpha(65);//设置透明
            // The badge shows the path count, for example "3" for three images.
            imageUploadView.iconText.setText("" + imagePaths.size());
        }
        imageUploadView.updateImageMargins();
    }

    /**
     * Hides the keyboard before the picker opens; nothing happens if the ship types have not
     * arrived yet.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ship_type_action) {
            BaseFragment.hideKeyboard(v);

            if (shipTypePicker != null) {
                shipTypePicker.show(v);
            }
        }
    }

    @Override
    protected ShipTypePresenter createPresenter() {
        return new ShipTypePresenter();
    }

    @Override
    public void showShipTypes(List<ShipTypeBean.DatasBean> shipTypeLists, List<ArrayList<ShipTypeBean.DatasBean.TypeBean>> shipTypes) {
        showShipTypePicker(shipTypeLists, shipTypes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ship_info;
    }

    @Override
    public void initFields() {
        shipNameInput = (EditText) findView(R.id.et_ship_name);
        mmsiInput = (EditText) findView(R.id.et_ship_mmsi);
        loadingTonsInput = (EditText) findView(R.id.et_ship_ton);
        contactNameInput = (EditText) findView(R.id.et_ship_linkman);
        contactPhoneInput = (EditText) findView(R.id.et_ship_linkman_phone);
        contactEmailInput = (EditText) findView(R.id.et_ship_linkman_email);
        shipTypeView = (TextView) findView(R.id.tv_ship_type_action);
        imageUploadView = (UploadImgView) findView(R.id.uiv_upload_img);

        imageUploadView.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ShipRegisterInfoActivity) {
                    ((ShipRegisterInfoActivity) getActivity()).requestPickerPermission(ShipRegisterPhotoType.TYPE_SHIP_INFO_AUTHENTICATION, 2, imagePaths);
                }
            }
        });
        // The preview opens at index 0 and requires at least one path; otherwise a toast reports
        // that there is no material yet.
        imageUploadView.uploadedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ShipRegisterInfoActivity) {
                    if (imagePaths != null && imagePaths.size() != 0) {
                        ((ShipRegisterInfoActivity) getActivity()).showImages(ShipRegisterPhotoType.TYPE_SHIP_INFO_AUTHENTICATION, 0, imagePaths);
                    } else {
                        CustomToast.showToast(getActivity(), "暂无认证资料", Toast.LENGTH_LONG, "red");
                    }
                }
            }
        });

        // Replays a no-photo state that showNoPhotoState deferred because the views did not exist
        // yet.
        if (photoPending) {
            showNoPhotoState();
        }
    }

    /**
     * Adopts data as imagePaths without copying it, then sets visibility and loads a thumbnail
     * according to dataCount rather than data.size().
     */
    public void setImageData(ArrayList<String> data, int dataCount) {
        this.imagePaths = data;
        Log.d("yr----", "setImageData: " + data.size());
        if (dataCount == 0){
            imageUploadView.uploadedGroup.setVisibility(View.GONE);
            // The add button is shown only in the register state; in the branch for two or more
            // images it is hidden whatever the state.
            if (getState() == ShipRegisterType.TYPE_REGISTER) {
                imageUploadView.photoImage.setVisibility(View.VISIBLE);
            }
            imageUploadView.updateImageMargins();

        } else if (dataCount == 1) {
            imageUploadView.uploadedGroup.setVisibility(View.VISIBLE);
            imageUploadView.mengView.setVisibility(View.GONE);
            imageUploadView.iconText.setVisibility(View.GONE);
            imageUploadView.uploadedImage.setVisibility(View.VISIBLE);
            if (getState() == ShipRegisterType.TYPE_REGISTER) {
                imageUploadView.photoImage.setVisibility(View.VISIBLE);
            }
            imageUploadView.updateImageMargins();

            // Loads the first image with 8dp rounded corners.
            Glide.with(getActivity())
                    .load(data.get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8.0F))))
                    .into(imageUploadView.uploadedImage);
        } else {
            imageUploadView.uploadedGroup.setVisibility(View.VISIBLE);
            imageUploadView.mengView.setVisibility(View.VISIBLE);
            imageUploadView.iconText.setVisibility(View.VISIBLE);
            imageUploadView.uploadedImage.setVisibility(View.VISIBLE);
            imageUploadView.photoImage.setVisibility(View.GONE);

            imageUploadView.mengView.getBackground().setAlpha(65);//设置透明
            imageUploadView.iconText.setText(dataCount + "");
            imageUploadView.updateImageMargins();

            // Shows the last image; with dataCount 3 it loads index 2.
            Glide.with(getActivity())
                    .load(data.get(dataCount - 1))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8.0F))))
                    .into(imageUploadView.uploadedImage);

        }
    }

    /**
     * Set when showNoPhotoState runs before the views are bound; initFields checks it and replays
     * the call.
     */
    private boolean photoPending = false;

    /**
     * If the views are not inflated yet, this only sets photoPending, and initFields replays it.
     */
    private void showNoPhotoState() {
        if (imageUploadView == null || imageUploadView.uploadedGroup == null) {
            photoPending = true; // postpone until view is ready
            return;
        }

        photoPending = false;
        imageUploadView.uploadedGroup.setVisibility(View.VISIBLE);
        imageUploadView.mengView.setVisibility(View.GONE);
        imageUploadView.iconText.setVisibility(View.GONE);
        imageUploadView.uploadedImage.setVisibility(View.VISIBLE);
        imageUploadView.photoImage.setVisibility(View.GONE);

        imageUploadView.updateImageMargins();

        Glide.with(getActivity())
                .load(R.mipmap.img_ship_nophoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8.0F))))
                .into(imageUploadView.uploadedImage);
        // Clears the phone field, shows a fixed ship type text and styles the type field as
        // disabled, before fillEmptyFields runs.
        contactPhoneInput.setText("");
        shipTypeView.setText("无");
        setDisabledStyle(shipTypeView);
        fillEmptyFields();
    }

    /**
     * Only error type 3014 switches the form to the no-photo state; this override ignores all
     * other types.
     */
    @Override
    public void onRequestError(Throwable e, int errorType) {
        if (errorType == 3014) {
            showNoPhotoState();
        }
    }

    /**
     * android.icu.math.BigDecimal exists only from API 24, hence the API level requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void fillShipDetail(ShipDetailInfoBean.DatasBean datas) {

        // The certificate URLs are copied into the existing imagePaths list in place, so any
        // holder of that list sees them.
        if (datas.getShipOwnershipRegistrationCertificate() != null && datas.getShipOwnershipRegistrationCertificate().size() > 0) {
            imagePaths.clear();
            for (int j = 0; j < datas.getShipOwnershipRegistrationCertificate().size(); j++) {
                imagePaths.add(datas.getShipOwnershipRegistrationCertificate().get(j).getUrl());
            }
            setImageData(imagePaths, imagePaths.size());
        }else {
            // With no certificates, the placeholder image is shown and the add button is hidden.
            imageUploadView.uploadedGroup.setVisibility(View.VISIBLE);
            imageUploadView.mengView.setVisibility(View.GONE);
            imageUploadView.iconText.setVisibility(View.GONE);
            imageUploadView.uploadedImage.setVisibility(View.VISIBLE);
            imageUploadView.photoImage.setVisibility(View.GONE);

            imageUploadView.updateImageMargins();

            Glide.with(getActivity())
                    .load(R.mipmap.img_ship_nophoto)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8.0F))))
                    .into(imageUploadView.uploadedImage);
        }

        // A record state of 1 maps to TYPE_UNDER_REVIEW, and any other value maps to
        // TYPE_REGISTER.
        shipState = datas.getState() == 1 ? ShipRegisterType.TYPE_UNDER_REVIEW : ShipRegisterType.TYPE_REGISTER;
        shipNameInput.setText(StringUtils.isEmpty(datas.getTransportNumber()) ? "" : datas.getTransportNumber());
        mmsiInput.setText(StringUtils.isEmpty(datas.getMmsi()) ? "" : datas.getMmsi());
        shipTypeView.setText(StringUtils.isEmpty(datas.getTransportTypeName()) ? "" : datas.getTransportTypeName());
        // The code is copied as is and may be empty, in which case restoreEditFields leaves the
        // type field unstyled as enabled.
        transportCode = datas.getTransportCode();
        if (!StringUtils.isEmpty(datas.getLoadingTons())) {
            // Mode 4 is ROUND_HALF_UP at three decimals, so "12.34567" shows as "12.346" and "5"
            // shows as "5.000".
            BigDecimal bigDecimal = new BigDecimal(datas.getLoadingTons());
            loadingTonsInput.setText(bigDecimal.setScale(3, 4).toString());
        }
        contactNameInput.setText(StringUtils.isEmpty(datas.getContact()) ? "" : datas.getContact());
        contactPhoneInput.setText(StringUtils.isEmpty(datas.getContactPhone()) ? "" : datas.getContactPhone());
        contactEmailInput.setText(StringUtils.isEmpty(datas.getContactEmail()) ? "" : datas.getContactEmail());

        fillEmptyFields();
    }

    /**
     * Replaces the reference only; the image views are not refreshed until resetFields or
     * setImageData runs.
     */
    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    protected void disableFields() {
        super.disableFields();
        setDisabledStyle(shipTypeView);
    }

    @Override
    public List<View> getExtraViews() {
        return new ArrayList<View>() {{
            add(imageUploadView.photoImage);
        }};
    }

    /**
     * Remembers the last visibility from dispatchVisibility, so restoreEditFields can re-run the
     * audit prompt with it.
     */
    private boolean audited = false;

    @Override
    protected void restoreEditFields() {
        super.restoreEditFields();
        showShipTypeAuditDialog(audited);

        setEnabledStyle(shipTypeView, !StringUtils.isEmpty(transportCode));
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        audited = visible;
        showShipTypeAuditDialog(visible);
    }

    private void showShipTypeAuditDialog(boolean visible) {
        // This local value shadows the field and stays -1 when the host is not
        // ShipRegisterInfoActivity, and -1 satisfies the "!= 1" test below.
        int shipState = -1;
        if (getActivity() instanceof ShipRegisterInfoActivity) {
            shipState = ((ShipRegisterInfoActivity) getActivity()).getCompleteState();
        }
        // The prompt appears only when the page is visible, the fragment's state is TYPE_REGISTER,
        // this.shipState equals 1, and the activity's complete state is not 1.
        if (visible && getState() == ShipRegisterType.TYPE_REGISTER && this.shipState == 1 && shipState != 1){
            CommonDialog.Builder builder = new CommonDialog.Builder();
            builder.setTitle("提示");
            builder.setContent("当前船舶信息已审核通过，是否进行修改");
            builder.setConfirmText("确定");
            builder.setCancelText("取消");
            builder.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onConfirm(String inputStr) {
                    // Resetting the field stops the prompt from reappearing until the state
                    // becomes 1 again.
                    ShipInfoFragment.this.shipState = ShipRegisterType.TYPE_REGISTER;
                }

                @Override
                public void onCancel() {
                    // Declining the edit moves the host activity to its second page.
                    if (getActivity() instanceof ShipRegisterInfoActivity) {
                        ((ShipRegisterInfoActivity) getActivity()).switchToSecondPage();
                    }
                }
            });
            builder.build().show(getActivity().getSupportFragmentManager(), null);
        }
    }

    /**
     * Sets the state posted by buildPostBean and tested by the audit prompt.
     */
    public void setShipState(int shipState) {
        this.shipState = shipState;
    }
}
