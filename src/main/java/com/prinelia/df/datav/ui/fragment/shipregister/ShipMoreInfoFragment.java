/*
 * Shows and collects the supplementary part of a ship registration: former name, registry port,
 * identify code, owner type and name, call sign, IMO, builders, build and rebuild dates,
 * dimensions and tonnages, plus five image slots. fillShipDetail copies a loaded record into the
 * views. buildPostBean reads the views back into a post bean. showUploadImages redraws a slot when
 * the hosting ShipRegisterInfoActivity hands back picked images. The mode field switches between
 * optional and required input, which changes the hints and decides which empty fields make
 * buildPostBean stop with a toast. initFields must run before any method that touches views, since
 * initViews binds them.
 */
package com.prinelia.df.datav.ui.fragment.shipregister;

import android.content.Intent;
import android.icu.math.BigDecimal;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.BaseView;
import com.prinelia.df.datav.presenter.ShipRegisterPresenter;
import com.prinelia.df.datav.model.entity.PostShipInfoBean;
import com.prinelia.df.datav.model.entity.ShipDetailInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.activity.ShipRegisterInfoActivity;
import com.prinelia.df.datav.ui.activity.ShipRegisterPortActivity;
import com.prinelia.df.datav.ui.common.BaseFragment;
import com.prinelia.df.datav.ui.customview.UploadImgView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Besides its fragment role, the class is the click listener for the port and date fields and the
 * text watcher for the five numeric fields. onClick and afterTextChanged therefore act on
 * whichever registered view raised the event.
 */
public class ShipMoreInfoFragment extends BaseShipRegisterFragment<ShipRegisterPresenter> implements BaseView, View.OnClickListener,
        TextWatcher {


    /**
     * Input fields that fillShipDetail fills and buildPostBean reads back. The last five hold
     * decimal numbers and are watched by afterTextChanged.
     */
    private EditText shipNameEdit;
    private EditText shipIdEdit;
    private EditText shipOwnerEdit;
    private EditText callSignEdit;
    private EditText imoEdit;
    private EditText manufacturerEdit;
    private EditText rebuildManufacturerEdit;
    private EditText lengthEdit;
    private EditText widthEdit;
    private EditText depthEdit;
    private EditText totalTonsEdit;
    private EditText netTonsEdit;
    /**
     * Tap targets for the registry port and the two dates. Their text is a value, the placeholder
     * "无" or a hint, so the real values are kept in registryPortCode, createTime and rebuildTime.
     */
    private TextView registryPortText;
    private TextView createTimeText;
    private TextView rebuildTimeText;
    /**
     * While editable, owner type is chosen with the radio group. disableFields swaps the group for
     * ownerTypeText, which fillShipDetail fills.
     */
    private TextView ownerTypeText;
    private RadioGroup ownerTypeGroup;
    private RadioButton companyRadio;
    private RadioButton personRadio;
    /**
     * Five image slots, matched to the type codes 2022 to 2026 in showUploadImages and to the five
     * URL lists below.
     */
    private UploadImgView tradingCardUpload;
    private UploadImgView agreementUpload;
    private UploadImgView ownerIdPortraitUpload;
    private UploadImgView ownerIdEmblemUpload;
    private UploadImgView otherDocsUpload;
    /**
     * A single date picker shared by both date fields. It stays null until initTimePicker runs.
     */
    private TimePickerView timePicker;
    // 0 选填模式，1 必填模式
    private int mode;


    /**
     * Code of the chosen registry port, set from the port picker result or from a loaded record.
     * buildPostBean sends it only when it is non-empty.
     */
    private String registryPortCode;
    /**
     * Chosen dates in milliseconds, the unit Date.getTime gives. Null means not chosen;
     * buildPostBean then omits the date, or in required mode rejects a missing build date.
     */
    private Long createTime;
    private Long rebuildTime;

    /**
     * URL lists behind the five slots. showUploadImages and the setters replace these references
     * with the caller's list, so each getter returns whichever list was assigned last.
     */
    private ArrayList<String> certificateUrls = new ArrayList<>();
    private ArrayList<String> agreementUrls = new ArrayList<>();
    private ArrayList<String> ownerIdPortraitUrls = new ArrayList<>();
    private ArrayList<String> ownerIdEmblemUrls = new ArrayList<>();
    private ArrayList<String> otherDocsUrls = new ArrayList<>();

    // 船主类型 1 企业 0 个人
    private int shipOwnerType = 1;


    /**
     * Set when a reset is requested before the views are bound. initViews checks it at its end.
     */
    private boolean pendingReset = false;

    private void showRegistryPortName(String portName) {
        registryPortText.setText(portName);
    }

    /**
     * Registers this fragment as the click handler of the three picker fields and as the watcher
     * of the five numeric fields. It must follow initViews, because it uses the bound views.
     */
    private void bindInputListeners() {
        registryPortText.setOnClickListener(this);
        createTimeText.setOnClickListener(this);
        rebuildTimeText.setOnClickListener(this);
        totalTonsEdit.addTextChangedListener(this);
        widthEdit.addTextChangedListener(this);
        lengthEdit.addTextChangedListener(this);
        depthEdit.addTextChangedListener(this);
        netTonsEdit.addTextChangedListener(this);
        // Only the two known radio ids change shipOwnerType. buildPostBean sends the resulting 1
        // or 0 unchanged.
        ownerTypeGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_company:
                    shipOwnerType = 1;
                    break;
                case R.id.rb_person:
                    shipOwnerType = 0;
                    break;
            }
        });
    }

    private void initTimePicker() {
        // The listener receives the view that onClick passed to timePicker.show, so that view's id
        // decides which date field the picked date belongs to.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (v.getId()) {
                    case R.id.tv_ship_creater_time_action:
                        // The picked date is stored first, then shown through DateUtils, and the
                        // field switches to the enabled style.
                        createTime = date.getTime();
                        createTimeText.setText(DateUtils.formatDate(date.getTime()));
                        setEnabledStyle(createTimeText, true);
                        break;
                    case R.id.tv_ship_recreater_time_action:
                        rebuildTime = date.getTime();
                        rebuildTimeText.setText(DateUtils.formatDate(date.getTime()));
                        setEnabledStyle(rebuildTimeText, true);
                        break;
                }
            }
        });

        // The flag array shows the year, month and day wheels and hides hour, minute and second,
        // even though labels are supplied for all six.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(-16777216)
                .setSubmitColor(-15167233)
                .setCancelColor(-16777216)
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);

        timePicker = timePickerBuilder.build();
    }

    /**
     * Accepts 2 to 20 characters, each of which must pass isCjkChar. The length test runs first,
     * so a 1- or 21-character name fails without entering the loop. The caller passes trimmed
     * text.
     */
    private boolean isValidOwnerName(String name) {
        char[] chars = name.toCharArray();
        if (chars.length < 2 || chars.length > 20) {
            return false;
        }

        for (char c : chars) {
            if (!isCjkChar(c)) {
                return false;
            }
        }

        return true;

    }

    /**
     * Any mode other than 1 counts as optional, including the default 0 of an unset field.
     */
    private boolean isStrictMode() {
        return mode == 1;
    }


    public static ShipMoreInfoFragment newInstance() {
        return new ShipMoreInfoFragment();
    }

    /**
     * Only these three edit fields change their hint with the mode. Each pair holds the optional
     * text for mode 0 and the required text for mode 1.
     */
    private void initEditHints() {
        setEditHint(shipIdEdit, "请输入船舶识别号(选填)", "请输入船舶识别号");
        setEditHint(shipOwnerEdit, "请输入船舶所有人名称(选填)", "请输入船舶所有人名称");
        setEditHint(manufacturerEdit, "请输入船舶建造厂家(选填)", "请输入船舶建造厂家");
    }

    /**
     * A mode other than 0 or 1 leaves the current hint unchanged.
     */
    private void setEditHint(EditText editText, String infoHint, String realHint) {
        if (mode == 0) {
            editText.setHint(infoHint);
        } else if (mode == 1) {
            editText.setHint(realHint);
        }
    }

    /**
     * The style follows whether a value is held, not what the view currently shows. These are
     * TextViews, so the hint is written in as the text itself.
     */
    private void initTextViewHints() {
        setTextViewHint(registryPortText, "请选择船籍港(选填)", "请选择船籍港", !StringUtils.isEmpty(registryPortCode));
        setTextViewHint(createTimeText, "请选择船舶建成日期(选填)", "请选择船舶建成日期", createTime != null);
        // Both hint strings are the same optional text, which agrees with buildPostBean never
        // requiring a rebuild date.
        setTextViewHint(rebuildTimeText, "请选择船舶改建日期(选填)", "请选择船舶改建日期(选填)", rebuildTime != null);
    }

    private void setTextViewHint(TextView textView, String infoHint, String realHint, boolean enable) {
        setEnabledStyle(textView, enable);
        // Only the placeholder "无" is replaced with a hint, so a port name or formatted date
        // already shown stays in place.
        if (textView.getText().toString().equals("无")) {
            setHint(textView, infoHint, realHint);
        }
    }

    /**
     * Writes the hint as the view's text; any other mode leaves the text as it was.
     */
    private void setHint(TextView textView, String infoHint, String realHint) {
        if (mode == 0) {
            textView.setText(infoHint);
        } else if (mode == 1) {
            textView.setText(realHint);
        }
    }

    /**
     * Sets slot visibility from the list size. type 1 is passed for the ID-card slots, which also
     * pass 1 to requestPickerPermission. A null list leaves the slot untouched, and refresh is skipped too.
     */
    private void updateUploadView(UploadImgView uploadView, List<String> items, int type) {
        if (items != null) {
            // An empty list hides the uploaded group and shows only the add button.
            if (items.size() == 0) {
                uploadView.uploadedGroup.setVisibility(View.GONE);
                uploadView.photoImage.setVisibility(View.VISIBLE);
            } else if (items.size() == 1 && type == 1) {
                uploadView.uploadedGroup.setVisibility(View.VISIBLE);
                uploadView.mengView.setVisibility(View.VISIBLE);
                uploadView.iconText.setVisibility(View.VISIBLE);
                uploadView.uploadedImage.setVisibility(View.VISIBLE);
                uploadView.photoImage.setVisibility(View.GONE);
                uploadView.mengView.getBackground().setAlpha(65);
                uploadView.iconText.setText("" + items.size());
            } else if (items.size() == 1) {
                uploadView.uploadedGroup.setVisibility(View.VISIBLE);
                uploadView.mengView.setVisibility(View.GONE);
                uploadView.iconText.setVisibility(View.GONE);
                uploadView.uploadedImage.setVisibility(View.VISIBLE);
                uploadView.photoImage.setVisibility(View.VISIBLE);
            } else {
                uploadView.uploadedGroup.setVisibility(View.VISIBLE);
                uploadView.mengView.setVisibility(View.VISIBLE);
                uploadView.iconText.setVisibility(View.VISIBLE);
                uploadView.uploadedImage.setVisibility(View.VISIBLE);
                uploadView.photoImage.setVisibility(View.GONE);
                uploadView.mengView.getBackground().setAlpha(65);
                uploadView.iconText.setText("" + items.size());
            }

            uploadView.updateImageMargins();
        }
    }

    /**
     * Gives every slot and picker field its no-data look, then calls fillEmptyFields. Only views
     * change: the URL lists, registryPortCode and both dates keep their values.
     */
    private void resetAllViews() {
        resetAgreementUpload();
        resetTradingCardUpload();
        resetOtherDocsUpload();
        resetEmblemUpload();
        resetPortraitUpload();
        showRegistryPortName("无");
        createTimeText.setText("无");
        setDisabledStyle(createTimeText);
        rebuildTimeText.setText("无");
        setDisabledStyle(rebuildTimeText);
        fillEmptyFields();
    }

    /**
     * Shows the no-photo image in the uploaded view and hides the add button and the count
     * overlay. Corners are rounded by 8 dp converted to pixels. The four other reset methods do
     * the same for their own slots.
     */
    private void resetAgreementUpload() {
        agreementUpload.uploadedGroup.setVisibility(View.VISIBLE);
        agreementUpload.mengView.setVisibility(View.GONE);
        agreementUpload.iconText.setVisibility(View.GONE);
        agreementUpload.uploadedImage.setVisibility(View.VISIBLE);
        agreementUpload.photoImage.setVisibility(View.GONE);
        agreementUpload.updateImageMargins();
        Glide.with(getActivity())
                .load(R.mipmap.img_ship_nophoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                .into(agreementUpload.uploadedImage);
    }

    private void resetOtherDocsUpload() {
        otherDocsUpload.uploadedGroup.setVisibility(View.VISIBLE);
        otherDocsUpload.mengView.setVisibility(View.GONE);
        otherDocsUpload.iconText.setVisibility(View.GONE);
        otherDocsUpload.uploadedImage.setVisibility(View.VISIBLE);
        otherDocsUpload.photoImage.setVisibility(View.GONE);
        otherDocsUpload.updateImageMargins();
        Glide.with(getActivity())
                .load(R.mipmap.img_ship_nophoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                .into(otherDocsUpload.uploadedImage);
    }

    /**
     * Emblem-side slot, code 2025. fillShipDetail feeds it from getIdentityCardPhotoFront.
     */
    private void resetEmblemUpload() {
        ownerIdEmblemUpload.uploadedGroup.setVisibility(View.VISIBLE);
        ownerIdEmblemUpload.mengView.setVisibility(View.GONE);
        ownerIdEmblemUpload.iconText.setVisibility(View.GONE);
        ownerIdEmblemUpload.uploadedImage.setVisibility(View.VISIBLE);
        ownerIdEmblemUpload.photoImage.setVisibility(View.GONE);
        ownerIdEmblemUpload.updateImageMargins();
        Glide.with(getActivity())
                .load(R.mipmap.img_ship_nophoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                .into(ownerIdEmblemUpload.uploadedImage);
    }

    /**
     * Portrait-side slot, code 2024. fillShipDetail feeds it from getIdentityCardPhotoBack.
     */
    private void resetPortraitUpload() {
        ownerIdPortraitUpload.uploadedGroup.setVisibility(View.VISIBLE);
        ownerIdPortraitUpload.mengView.setVisibility(View.GONE);
        ownerIdPortraitUpload.iconText.setVisibility(View.GONE);
        ownerIdPortraitUpload.uploadedImage.setVisibility(View.VISIBLE);
        ownerIdPortraitUpload.photoImage.setVisibility(View.GONE);
        ownerIdPortraitUpload.updateImageMargins();
        Glide.with(getActivity())
                .load(R.mipmap.img_ship_nophoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                .into(ownerIdPortraitUpload.uploadedImage);
    }

    private void resetTradingCardUpload() {
        tradingCardUpload.uploadedGroup.setVisibility(View.VISIBLE);
        tradingCardUpload.mengView.setVisibility(View.GONE);
        tradingCardUpload.iconText.setVisibility(View.GONE);
        tradingCardUpload.uploadedImage.setVisibility(View.VISIBLE);
        tradingCardUpload.photoImage.setVisibility(View.GONE);
        tradingCardUpload.updateImageMargins();
        Glide.with(getActivity())
                .load(R.mipmap.img_ship_nophoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                .into(tradingCardUpload.uploadedImage);
    }

    /**
     * Replaces the list reference only. The slot is not redrawn until showUploadImages or
     * resetFields runs.
     */
    public void setAgreementUrls(ArrayList<String> agreementUrls) {
        this.agreementUrls = agreementUrls;
    }

    /**
     * The annotation is needed because android.icu.math.BigDecimal requires API 24. For each image
     * list in the record, the matching URL list is refilled and its slot redrawn; a null or empty
     * list resets the slot to the placeholder instead. Missing text values become "", missing
     * picker values show "无", and missing numbers leave their fields untouched.
     */
    @RequiresApi(api = 24)
    public void fillShipDetail(ShipDetailInfoBean.DatasBean datasBean) {
        if (datasBean.getSupplementaryInfo() != null) {
            ShipDetailInfoBean.DatasBean.SupplementaryInfoBean supplementary = datasBean.getSupplementaryInfo();
            if (supplementary.getShipOperationCertificate() == null || (supplementary.getShipOperationCertificate() != null && supplementary.getShipOperationCertificate().size() <= 0)) {
                // When the record has no certificate images, the slot shows the placeholder but
                // certificateUrls keeps its earlier contents. The other four slots follow the same
                // rule.
                resetTradingCardUpload();
            } else {
                // The list is cleared and refilled in place, keeping only each entry's getUrl. It
                // is then passed to showUploadImages, which assigns it back to this same field.
                certificateUrls.clear();
                for (int i = 0; i < supplementary.getShipOperationCertificate().size(); i++) {
                    certificateUrls.add(supplementary.getShipOperationCertificate().get(i).getUrl());
                }
                // Type codes match the slots: 2022 certificate, 2023 agreement, 2024 portrait
                // side, 2025 emblem side, 2026 other. The same codes go to requestPickerPermission and
                // showImages.
                showUploadImages(certificateUrls, certificateUrls.size(), 2022);
            }
            if (supplementary.getSignedUrl() == null || (supplementary.getSignedUrl() != null && supplementary.getSignedUrl().size() <= 0)) {
                resetAgreementUpload();
            } else {
                agreementUrls.clear();
                for (int i = 0; i < supplementary.getSignedUrl().size(); i++) {
                    agreementUrls.add(supplementary.getSignedUrl().get(i).getUrl());
                }
                showUploadImages(agreementUrls, agreementUrls.size(), 2023);
            }
            if (supplementary.getIdentityCardPhotoBack() == null || (supplementary.getIdentityCardPhotoBack() != null && supplementary.getIdentityCardPhotoBack().size() <= 0)) {
                resetPortraitUpload();
            } else {
                ownerIdPortraitUrls.clear();
                for (int i = 0; i < supplementary.getIdentityCardPhotoBack().size(); i++) {
                    ownerIdPortraitUrls.add(supplementary.getIdentityCardPhotoBack().get(i).getUrl());
                }
                showUploadImages(ownerIdPortraitUrls, ownerIdPortraitUrls.size(), 2024);
            }
            if (supplementary.getIdentityCardPhotoFront() == null || (supplementary.getIdentityCardPhotoFront() != null && supplementary.getIdentityCardPhotoFront().size() <= 0)) {
                resetEmblemUpload();
            } else {
                ownerIdEmblemUrls.clear();
                for (int i = 0; i < supplementary.getIdentityCardPhotoFront().size(); i++) {
                    ownerIdEmblemUrls.add(supplementary.getIdentityCardPhotoFront().get(i).getUrl());
                }
                showUploadImages(ownerIdEmblemUrls, ownerIdEmblemUrls.size(), 2025);
            }
            if (supplementary.getOtherUrl() == null || (supplementary.getOtherUrl() != null && supplementary.getOtherUrl().size() <= 0)) {
                resetOtherDocsUpload();
            } else {
                otherDocsUrls.clear();
                for (int i = 0; i < supplementary.getOtherUrl().size(); i++) {
                    otherDocsUrls.add(supplementary.getOtherUrl().get(i).getUrl());
                }
                showUploadImages(otherDocsUrls, otherDocsUrls.size(), 2026);
            }
            shipNameEdit.setText(StringUtils.isEmpty(supplementary.getFormerName()) ? "" : supplementary.getFormerName());
            // An empty port code in the record keeps the code already held. The displayed name
            // falls back to "无" on its own, independently of the code.
            if (!StringUtils.isEmpty(supplementary.getRegistryPort())) {
                registryPortCode = supplementary.getRegistryPort();
            }
            if (!StringUtils.isEmpty(supplementary.getRegistryPortName())) {
                showRegistryPortName(supplementary.getRegistryPortName());
            } else {
                showRegistryPortName("无");
            }
            shipIdEdit.setText(StringUtils.isEmpty(supplementary.getTransportIdentifyCode()) ? "" : supplementary.getTransportIdentifyCode());
            // Only "0" selects person; any other value, or no value, selects company. Once
            // bindInputListeners has run, checking a radio notifies the group listener, which sets
            // shipOwnerType to match.
            if (!StringUtils.isEmpty(supplementary.getShipOwnerType())) {
                if ("0".equals(supplementary.getShipOwnerType())) {
                    personRadio.setChecked(true);
                    ownerTypeText.setText("个人");
                } else {
                    companyRadio.setChecked(true);
                    ownerTypeText.setText("企业");
                }
            } else {
                companyRadio.setChecked(true);
                ownerTypeText.setText("企业");
            }
            shipOwnerEdit.setText(StringUtils.isEmpty(supplementary.getShipOwnerName()) ? "" : supplementary.getShipOwnerName());
            callSignEdit.setText(StringUtils.isEmpty(supplementary.getShipCallSign()) ? "" : supplementary.getShipCallSign());
            imoEdit.setText(StringUtils.isEmpty(supplementary.getImo()) ? "" : supplementary.getImo());
            manufacturerEdit.setText(StringUtils.isEmpty(supplementary.getManufacturer()) ? "" : supplementary.getManufacturer());

            if (!StringUtils.isEmpty(supplementary.getCompletionDate())) {
                // The record carries the date as a numeric string in milliseconds, the same unit
                // the picker stores. The field gets the disabled style here even when it holds a
                // value.
                createTime = Long.parseLong(supplementary.getCompletionDate());
                createTimeText.setText(DateUtils.formatDate(createTime));
                setDisabledStyle(createTimeText);
            } else {
                createTimeText.setText("无");
                setDisabledStyle(createTimeText);
            }

            rebuildManufacturerEdit.setText(StringUtils.isEmpty(supplementary.getRebuildManufacturer()) ? "" : supplementary.getRebuildManufacturer());
            if (!StringUtils.isEmpty(supplementary.getRebuildDate())) {
                rebuildTime = Long.parseLong(supplementary.getRebuildDate());
                rebuildTimeText.setText(DateUtils.formatDate(rebuildTime));
                setDisabledStyle(rebuildTimeText);
            } else {
                rebuildTimeText.setText("无");
                setDisabledStyle(rebuildTimeText);
            }
            if (!StringUtils.isEmpty(supplementary.getLength())) {
                // Rounded half-up to three decimals, which fits the three-place limit in
                // afterTextChanged: "12.3456" becomes "12.346" and "5" becomes "5.000". setText
                // runs afterTextChanged, and both results pass its checks unchanged.
                BigDecimal big = new BigDecimal(supplementary.getLength());
                lengthEdit.setText(big.setScale(3, BigDecimal.ROUND_HALF_UP).toString());
            }
            if (!StringUtils.isEmpty(supplementary.getWidth())) {
                BigDecimal big = new BigDecimal(supplementary.getWidth());
                widthEdit.setText(big.setScale(3, BigDecimal.ROUND_HALF_UP).toString());
            }
            if (!StringUtils.isEmpty(supplementary.getDepth())) {
                BigDecimal big = new BigDecimal(supplementary.getDepth());
                depthEdit.setText(big.setScale(3, BigDecimal.ROUND_HALF_UP).toString());
            }
            if (!StringUtils.isEmpty(supplementary.getTotalTons())) {
                BigDecimal big = new BigDecimal(supplementary.getTotalTons());
                totalTonsEdit.setText(big.setScale(3, BigDecimal.ROUND_HALF_UP).toString());
            }
            if (!StringUtils.isEmpty(supplementary.getNetTons())) {
                BigDecimal big = new BigDecimal(supplementary.getNetTons());
                netTonsEdit.setText(big.setScale(3, BigDecimal.ROUND_HALF_UP).toString());
            }
        } else {
            // No supplementary block: every slot and picker field shows its placeholder. The edit
            // fields keep their current text.
            resetAgreementUpload();
            resetTradingCardUpload();
            resetOtherDocsUpload();
            resetEmblemUpload();
            resetPortraitUpload();
            showRegistryPortName("无");
            createTimeText.setText("无");
            setDisabledStyle(createTimeText);
            rebuildTimeText.setText("无");
            setDisabledStyle(rebuildTimeText);
        }
        // Runs on both branches, after the fields above have been set.
        fillEmptyFields();
    }

    /**
     * Like setAgreementUrls, these setters replace the list reference without redrawing the slot.
     */
    public void setOtherDocsUrls(ArrayList<String> otherDocsUrls) {
        this.otherDocsUrls = otherDocsUrls;
    }

    public void setEmblemUrls(ArrayList<String> emblemUrls) {
        this.ownerIdEmblemUrls = emblemUrls;
    }

    public void setPortraitUrls(ArrayList<String> portraitUrls) {
        this.ownerIdPortraitUrls = portraitUrls;
    }

    public void setCertificateUrls(ArrayList<String> certificateUrls) {
        this.certificateUrls = certificateUrls;
    }

    /**
     * Switches to the editable look. After the base class work, the mode hints return to the
     * picker fields and the owner type becomes a radio choice again. disableFields does the
     * reverse.
     */
    @Override
    protected void restoreEditFields() {
        super.restoreEditFields();
        initTextViewHints();
        ownerTypeGroup.setVisibility(View.VISIBLE);
        ownerTypeText.setVisibility(View.GONE);
    }

    @Override
    public void onRequestError(Throwable throwable, int code) {
        // Only this code triggers a reset. Whether the views are bound is judged through
        // tradingCardUpload and its uploadedGroup; if they are not, pendingReset defers the reset
        // to the end of initViews.
        if (code == 3014) {
            if (tradingCardUpload != null && tradingCardUpload.uploadedGroup != null) {
                pendingReset = false;
                resetAllViews();
            } else {
                pendingReset = true;
            }
        }
    }

    @Override
    public List<View> getExtraViews() {
        // The five add buttons, in slot order. A new list is built on every call, and it needs
        // initViews to have run.
        return new ArrayList<View>() {{
            add(tradingCardUpload.photoImage);
            add(agreementUpload.photoImage);
            add(ownerIdPortraitUpload.photoImage);
            add(ownerIdEmblemUpload.photoImage);
            add(otherDocsUpload.photoImage);
        }};
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The placeholder text is left alone. Any edit made to s below runs this method again, so
        // each rewrite must itself pass these checks. The clamp value "9999999.999" does, with a
        // 7-digit integer part and 3 decimals.
        if (s.toString().equals("无")) {
            return;
        }
        if (s.length() > 0) {
            // A leading dot gets a zero in front, so typing "." gives "0.". From here on, the
            // checked text starts with a digit.
            if (s.toString().startsWith(".")) {
                String inputText = s.toString();
                s.clear();
                s.append("0" + inputText);
            }
            if (s.toString().contains(".")) {
                if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                    if (s.toString().startsWith(".")) {
                        String[] arrList = s.toString().split("\\.");
                        int num = Integer.parseInt(arrList[0]);
                        //超过3位数的话就删除最后输入的字符
                        if (num > 999) {
                            s.delete(s.length() - 1, s.length());
                        }
                    } else if (s.toString().endsWith(".")) {
                        // A trailing dot, as in "12345678.", checks only the integer part. Past
                        // 9999999 the whole text becomes "9999999.999".
                        String[] arrList = s.toString().split("\\.");
                        int num = Integer.parseInt(arrList[0]);
                        //整数部分超过7位时显示9999999.999
                        if (num > 9999999) {
                            s.clear();
                            s.append("9999999.999");
                        }
                    }
                } else {
                    // Dot in the middle: "12.3456" splits into "12" and "3456", which is four
                    // decimals, so the last typed character is removed, giving "12.345".
                    String[] arrList = s.toString().split("\\.");
                    int num = Integer.parseInt(arrList[0]);
                    // The fraction is checked by its digit count. A fourth typed digit, leading
                    // zeros included, is removed.
                    //整数部分超过7位时显示9999999.999
                    if (num > 9999999) {
                        s.clear();
                        s.append("9999999.999");

                    }
                    //小数部分最多3位，超出时删除最后输入的字符
                    if (arrList[1].length() > 3) {
                        s.delete(s.length() - 1, s.length());

                    }

                }
            } else {
                // No dot: "12345678" is over 9999999 and is replaced by "9999999.999", while
                // "9999999" stays as typed.
                int total = Integer.parseInt(s.toString());
                if (total > 9999999) {
                    s.clear();
                    s.append("9999999.999");
                }
            }
        }
    }

    @Override
    public void initViews() {

        // Binds every view from the layout. initFields calls this first, because the other setup
        // steps use these fields.
        shipNameEdit = (EditText) findView(R.id.et_ship_name);
        shipIdEdit = (EditText) findView(R.id.et_ship_id_number);
        shipOwnerEdit = (EditText) findView(R.id.et_ship_owner);
        callSignEdit = (EditText) findView(R.id.et_ship_call_number);
        imoEdit = (EditText) findView(R.id.et_ship_imo_number);
        manufacturerEdit = (EditText) findView(R.id.et_ship_creater);
        rebuildManufacturerEdit = (EditText) findView(R.id.et_ship_recreater);
        lengthEdit = (EditText) findView(R.id.et_ship_height);
        widthEdit = (EditText) findView(R.id.et_ship_width);
        depthEdit = (EditText) findView(R.id.et_ship_deep);
        totalTonsEdit = (EditText) findView(R.id.et_ship_ton);
        netTonsEdit = (EditText) findView(R.id.et_ship_net_ton);
        registryPortText = (TextView) findView(R.id.tv_ship_registry_action);
        createTimeText = (TextView) findView(R.id.tv_ship_creater_time_action);
        rebuildTimeText = (TextView) findView(R.id.tv_ship_recreater_time_action);
        ownerTypeText = (TextView) findView(R.id.tv_show_ship_owner_type);
        ownerTypeGroup = (RadioGroup) findView(R.id.rg_layout);
        companyRadio = (RadioButton) findView(R.id.rb_company);
        personRadio = (RadioButton) findView(R.id.rb_person);
        tradingCardUpload = (UploadImgView) findView(R.id.uiv_trading_card);
        agreementUpload = (UploadImgView) findView(R.id.uiv_ship_agreement);
        ownerIdPortraitUpload = (UploadImgView) findView(R.id.uiv_ship_owner_idcard_on);
        ownerIdEmblemUpload = (UploadImgView) findView(R.id.uiv_ship_owner_idcard_off);
        otherDocsUpload = (UploadImgView) findView(R.id.uiv_ship_other);

        // Certificate, agreement and other docs pass 2 to requestPickerPermission. The two ID-card sides
        // pass 1.
        tradingCardUpload.photoImage.setOnClickListener(v -> {
            // Clicks act only when the host is ShipRegisterInfoActivity; under any other host they
            // do nothing.
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                ((ShipRegisterInfoActivity) getActivity()).requestPickerPermission(2022, 2, certificateUrls);
            }
        });
        // Tapping the shown image opens the list at index 0, or shows a red toast when no URL is
        // held. The other four slots repeat this pair with their own code, list and message.
        tradingCardUpload.uploadedImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                if (certificateUrls != null && certificateUrls.size() != 0) {
                    ((ShipRegisterInfoActivity) getActivity()).showImages(2022, 0, certificateUrls);
                } else {
                    CustomToast.show(getActivity(), "暂无船舶运营证", 1, "red");
                }
            }
        });
        agreementUpload.photoImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                ((ShipRegisterInfoActivity) getActivity()).requestPickerPermission(2023, 2, agreementUrls);
            }
        });
        agreementUpload.uploadedImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                if (agreementUrls != null && agreementUrls.size() != 0) {
                    ((ShipRegisterInfoActivity) getActivity()).showImages(2023, 0, agreementUrls);
                } else {
                    CustomToast.show(getActivity(), "暂无挂靠协议", 1, "red");
                }
            }
        });

        ownerIdPortraitUpload.photoImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                ((ShipRegisterInfoActivity) getActivity()).requestPickerPermission(2024, 1, ownerIdPortraitUrls);
            }
        });
        ownerIdPortraitUpload.uploadedImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                if (ownerIdPortraitUrls != null && ownerIdPortraitUrls.size() != 0) {
                    ((ShipRegisterInfoActivity) getActivity()).showImages(2024, 0, ownerIdPortraitUrls);
                } else {
                    CustomToast.show(getActivity(), "暂无船舶所有人身份证人像面", 1, "red");
                }
            }
        });
        ownerIdEmblemUpload.photoImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                ((ShipRegisterInfoActivity) getActivity()).requestPickerPermission(2025, 1, ownerIdEmblemUrls);
            }
        });
        ownerIdEmblemUpload.uploadedImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                if (ownerIdEmblemUrls != null && ownerIdEmblemUrls.size() != 0) {
                    ((ShipRegisterInfoActivity) getActivity()).showImages(2025, 0, ownerIdEmblemUrls);
                } else {
                    CustomToast.show(getActivity(), "暂无船舶所有人身份证国徽面", 1, "red");
                }
            }
        });

        otherDocsUpload.photoImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                ((ShipRegisterInfoActivity) getActivity()).requestPickerPermission(2026, 2, otherDocsUrls);
            }
        });

        otherDocsUpload.uploadedImage.setOnClickListener(v -> {
            if (getActivity() instanceof ShipRegisterInfoActivity) {
                if (otherDocsUrls != null && otherDocsUrls.size() != 0) {
                    ((ShipRegisterInfoActivity) getActivity()).showImages(2026, 0, otherDocsUrls);
                } else {
                    CustomToast.show(getActivity(), "暂无其他证件", 1, "red");
                }
            }

        });
        // 请求出错时视图尚未初始化的，留到此处再重置
        if (pendingReset) {
            resetAllViews();
        }
    }

    /**
     * Reads the views into a new post bean, or shows a red toast and returns null at the first
     * failed check. Checks run in field order. In optional mode, the only check that returns null
     * is a non-empty owner name failing isValidOwnerName.
     */
    public PostShipInfoBean.SupplementaryInfoBean buildPostBean() {
        PostShipInfoBean.SupplementaryInfoBean supplementary = new PostShipInfoBean.SupplementaryInfoBean();
        supplementary.setCompleteState(0);
        if (!StringUtils.isEmpty(shipNameEdit.getText().toString().trim())) {
            supplementary.setFormerName(shipNameEdit.getText().toString().trim());
        }
        if (StringUtils.isEmpty(registryPortCode)) {
            if (isStrictMode()) {
                CustomToast.show(getActivity(), "请选择船籍港", 1, "red");
                return null;
            }
        } else {
            supplementary.setRegistryPort(registryPortCode);
            // The port name is taken from the visible text, so it is whatever showRegistryPortName
            // last wrote.
            supplementary.setRegistryPortName(registryPortText.getText().toString());
        }
        if (StringUtils.isEmpty(shipIdEdit.getText().toString().trim())) {
            if (isStrictMode()) {
                CustomToast.show(getActivity(), "请输入船舶识别号", 1, "red");
                return null;
            }
        } else {
            supplementary.setTransportIdentifyCode(shipIdEdit.getText().toString().trim());
        }
        // Owner type is sent in every mode; it is 1 unless the person radio was checked.
        supplementary.setShipOwnerType(shipOwnerType);
        if (StringUtils.isEmpty(shipOwnerEdit.getText().toString().trim())) {
            if (isStrictMode()) {
                CustomToast.show(getActivity(), "请输入船舶所有人", 1, "red");
                return null;
            }
        } else {
            // The name format check applies in both modes as soon as a name is typed.
            if (!isValidOwnerName(shipOwnerEdit.getText().toString().trim())) {
                CustomToast.show(getActivity(), "船舶所有人为2-20位汉字", 1, "red");
                return null;
            }
            supplementary.setShipOwnerName(shipOwnerEdit.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(callSignEdit.getText().toString().trim())) {
            supplementary.setShipCallSign(callSignEdit.getText().toString().trim());
        }
        if (!StringUtils.isEmpty(imoEdit.getText().toString().trim())) {
            supplementary.setImo(imoEdit.getText().toString().trim());
        }
        if (StringUtils.isEmpty(manufacturerEdit.getText().toString().trim())) {
            if (isStrictMode()) {
                CustomToast.show(getActivity(), "请输入建造厂家", 1, "red");
                return null;
            }
        } else {
            supplementary.setManufacturer(manufacturerEdit.getText().toString().trim());
        }
        if (createTime == null) {
            if (isStrictMode()) {
                CustomToast.show(getActivity(), "请选择建成日期", 1, "red");
                return null;
            }
        } else {
            supplementary.setCompletionDate(createTime);
        }
        if (!StringUtils.isEmpty(rebuildManufacturerEdit.getText().toString().trim())) {
            supplementary.setRebuildManufacturer(rebuildManufacturerEdit.getText().toString().trim());
        }
        if (rebuildTime != null) {
            supplementary.setRebuildDate(rebuildTime);
        }
        // Numeric fields are sent only when non-empty. afterTextChanged limits them to three
        // decimals, and a text such as "0." parses to 0.0.
        if (!StringUtils.isEmpty(lengthEdit.getText().toString().trim())) {
            supplementary.setLength(Double.parseDouble(lengthEdit.getText().toString().trim()));
        }
        if (!StringUtils.isEmpty(widthEdit.getText().toString().trim())) {
            supplementary.setWidth(Double.parseDouble(widthEdit.getText().toString().trim()));
        }
        if (!StringUtils.isEmpty(depthEdit.getText().toString().trim())) {
            supplementary.setDepth(Double.parseDouble(depthEdit.getText().toString().trim()));
        }
        if (!StringUtils.isEmpty(totalTonsEdit.getText().toString().trim())) {
            supplementary.setTotalTons(Double.parseDouble(totalTonsEdit.getText().toString().trim()));
        }
        if (!StringUtils.isEmpty(netTonsEdit.getText().toString().trim())) {
            supplementary.setNetTons(Double.parseDouble(netTonsEdit.getText().toString().trim()));
        }
        // In required mode, the certificate and both ID-card sides must each hold at least one
        // URL. The agreement and other-documents lists are never required.
        if (isStrictMode()) {
            if (certificateUrls == null || certificateUrls.size() == 0) {
                CustomToast.show(getActivity(), "请上传船舶营运证", 1, "red");
                return null;
            }
            if (ownerIdPortraitUrls == null || ownerIdPortraitUrls.size() == 0) {
                CustomToast.show(getActivity(), "请上传船舶所有人身份证人像面", 1, "red");
                return null;
            }
            if (ownerIdEmblemUrls == null || ownerIdEmblemUrls.size() == 0) {
                CustomToast.show(getActivity(), "请上传船舶所有人身份证国徽面", 1, "red");
                return null;
            }
        }
        // Reached only when every check has passed.
        return supplementary;
    }

    /**
     * The getters return the held list itself, the same object the slot clicks pass to the host
     * activity.
     */
    public ArrayList<String> getAgreementUrls() {
        return agreementUrls;
    }

    public ArrayList<String> getOtherDocsUrls() {
        return otherDocsUrls;
    }

    /**
     * Read-only look: the picker fields get the disabled style, owner type is shown as text, and
     * the three slot captions show the mode 1 text whatever the mode.
     */
    @Override
    protected void disableFields() {
        super.disableFields();
        setDisabledStyle(registryPortText);
        setDisabledStyle(createTimeText);
        setDisabledStyle(rebuildTimeText);
        ownerTypeGroup.setVisibility(View.GONE);
        ownerTypeText.setVisibility(View.VISIBLE);
        tradingCardUpload.descText.setText("船舶营运证（含年审合格证）");
        ownerIdPortraitUpload.descText.setText("船舶所有人身份证人像面");
        ownerIdEmblemUpload.descText.setText("船舶所有人身份证国徽面");

    }

    public ArrayList<String> getEmblemUrls() {
        return ownerIdEmblemUrls;
    }

    /**
     * Redraws only the visibility of each slot from its list, with type 1 for the two ID-card
     * sides and 2 for the others. No image is reloaded.
     */
    @Override
    public void resetFields() {
        updateUploadView(tradingCardUpload, certificateUrls, 2);
        updateUploadView(agreementUpload, agreementUrls, 2);
        updateUploadView(ownerIdPortraitUpload, ownerIdPortraitUrls, 1);
        updateUploadView(ownerIdEmblemUpload, ownerIdEmblemUrls, 1);
        updateUploadView(otherDocsUpload, otherDocsUrls, 2);
    }

    public ArrayList<String> getPortraitUrls() {
        return ownerIdPortraitUrls;
    }

    public ArrayList<String> getCertificateUrls() {
        return certificateUrls;
    }

    @Override
    protected ShipRegisterPresenter createPresenter() {
        return new ShipRegisterPresenter();
    }

    /**
     * Views are bound before the listener and picker steps that use them.
     */
    @Override
    public void initFields() {
        initViews();
        bindInputListeners();
        onPostInit();
        initTimePicker();

    }

    /**
     * Stores the mode and rewrites the three edit hints and three slot captions. It touches bound
     * views, so it must come after initViews. The picker field hints are set later, by
     * initTextViewHints through restoreEditFields.
     */
    public void setMode(int mode) {
        this.mode = mode;
        initEditHints();
        if (mode == 0) {
            tradingCardUpload.descText.setText("船舶营运证（含年审合格证）(选传)");
            ownerIdPortraitUpload.descText.setText("船舶所有人身份证人像面(选传)");
            ownerIdEmblemUpload.descText.setText("船舶所有人身份证国徽面(选传)");
        } else if (mode == 1) {
            tradingCardUpload.descText.setText("船舶营运证（含年审合格证）");
            ownerIdPortraitUpload.descText.setText("船舶所有人身份证人像面");
            ownerIdEmblemUpload.descText.setText("船舶所有人身份证国徽面");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ship_more_info;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only request code 100, started from onClick for the port
        // picker, is handled.
        if (resultCode == -1 && data != null) {
            switch (requestCode) {
                case 100:
                    // Name and code are applied separately. An empty name keeps the shown text and
                    // style; an empty code keeps the earlier code.
                    String port_no = data.getStringExtra("PORT_NO");
                    String port_name = data.getStringExtra("PORT_NAME");
                    if (!TextUtils.isEmpty(port_name)) {
                        showRegistryPortName(port_name);
                        setEnabledStyle(registryPortText, true);
                    }
                    if (!TextUtils.isEmpty(port_no)) {
                        registryPortCode = port_no;
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ship_registry_action:
                BaseFragment.hideKeyboard(v);
                // Request code 100 links this launch to onActivityResult.
                startActivityForResult(new Intent(getContext(), ShipRegisterPortActivity.class), 100);
                break;
            case R.id.tv_ship_creater_time_action:
            case R.id.tv_ship_recreater_time_action:
                BaseFragment.hideKeyboard(v);
                // The picker is created last in initFields, so a click before that does nothing.
                if (timePicker != null) {
                    timePicker.show(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores imgList as the slot's list and redraws that slot. imgNum is the count shown; when
     * there are several images it also picks the one loaded, the last, imgList.get(imgNum - 1).
     * For 2022, 2023 and 2026, the add button appears at zero or one image only when getState()
     * returns 0, and is hidden from two images on. Unknown codes change nothing.
     */
    public void showUploadImages(ArrayList<String> imgList, int imgNum, int type) {
        switch (type) {
            case 2022:
                certificateUrls = imgList;
                // With zero images the uploaded group is hidden, so at most the add button is
                // shown.
                if (imgNum == 0) {
                    tradingCardUpload.uploadedGroup.setVisibility(View.GONE);
                    if (getState() == 0) {
                        tradingCardUpload.photoImage.setVisibility(View.VISIBLE);
                    }
                    tradingCardUpload.updateImageMargins();
                } else if (imgNum == 1) {
                    tradingCardUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    tradingCardUpload.mengView.setVisibility(View.GONE);
                    tradingCardUpload.iconText.setVisibility(View.GONE);
                    tradingCardUpload.uploadedImage.setVisibility(View.VISIBLE);
                    if (getState() == 0) {
                        tradingCardUpload.photoImage.setVisibility(View.VISIBLE);
                    }
                    tradingCardUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(tradingCardUpload.uploadedImage);
                } else {
                    tradingCardUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    tradingCardUpload.mengView.setVisibility(View.VISIBLE);
                    tradingCardUpload.iconText.setVisibility(View.VISIBLE);
                    tradingCardUpload.uploadedImage.setVisibility(View.VISIBLE);
                    tradingCardUpload.photoImage.setVisibility(View.GONE);
                    tradingCardUpload.mengView.getBackground().setAlpha(65);
                    tradingCardUpload.iconText.setText("" + imgNum);
                    tradingCardUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(imgNum - 1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(tradingCardUpload.uploadedImage);
                }
                break;

            case 2023:
                agreementUrls = imgList;
                if (imgNum == 0) {
                    agreementUpload.uploadedGroup.setVisibility(View.GONE);
                    if (getState() == 0) {
                        agreementUpload.photoImage.setVisibility(View.VISIBLE);
                    }
                    agreementUpload.updateImageMargins();
                } else if (imgNum == 1) {
                    agreementUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    agreementUpload.mengView.setVisibility(View.GONE);
                    agreementUpload.iconText.setVisibility(View.GONE);
                    agreementUpload.uploadedImage.setVisibility(View.VISIBLE);
                    if (getState() == 0) {
                        agreementUpload.photoImage.setVisibility(View.VISIBLE);
                    }
                    agreementUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(agreementUpload.uploadedImage);
                } else {
                    agreementUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    agreementUpload.mengView.setVisibility(View.VISIBLE);
                    agreementUpload.iconText.setVisibility(View.VISIBLE);
                    agreementUpload.uploadedImage.setVisibility(View.VISIBLE);
                    agreementUpload.photoImage.setVisibility(View.GONE);
                    agreementUpload.mengView.getBackground().setAlpha(65);
                    agreementUpload.iconText.setText("" + imgNum);
                    agreementUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(imgNum - 1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(agreementUpload.uploadedImage);
                }
                break;

            // The ID-card sides have no count overlay. Any non-empty list shows imgList.get(0) and
            // removes the add button, and getState() is not consulted.
            case 2024:
                ownerIdPortraitUrls = imgList;
                if (imgNum == 0) {
                    ownerIdPortraitUpload.uploadedGroup.setVisibility(View.GONE);
                    ownerIdPortraitUpload.photoImage.setVisibility(View.VISIBLE);
                    ownerIdPortraitUpload.updateImageMargins();
                } else {
                    ownerIdPortraitUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    ownerIdPortraitUpload.mengView.setVisibility(View.GONE);
                    ownerIdPortraitUpload.iconText.setVisibility(View.GONE);
                    ownerIdPortraitUpload.uploadedImage.setVisibility(View.VISIBLE);
                    ownerIdPortraitUpload.photoImage.setVisibility(View.GONE);
                    ownerIdPortraitUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(ownerIdPortraitUpload.uploadedImage);
                }

                break;

            case 2025:
                ownerIdEmblemUrls = imgList;
                if (imgNum == 0) {
                    ownerIdEmblemUpload.uploadedGroup.setVisibility(View.GONE);
                    ownerIdEmblemUpload.photoImage.setVisibility(View.VISIBLE);
                    ownerIdEmblemUpload.updateImageMargins();
                } else {
                    ownerIdEmblemUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    ownerIdEmblemUpload.mengView.setVisibility(View.GONE);
                    ownerIdEmblemUpload.iconText.setVisibility(View.GONE);
                    ownerIdEmblemUpload.uploadedImage.setVisibility(View.VISIBLE);
                    ownerIdEmblemUpload.photoImage.setVisibility(View.GONE);
                    ownerIdEmblemUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(ownerIdEmblemUpload.uploadedImage);
                }
                break;

            case 2026:
                // The same rules as code 2022, applied to the other-documents slot.
                otherDocsUrls = imgList;
                if (imgNum == 0) {
                    otherDocsUpload.uploadedGroup.setVisibility(View.GONE);
                    if (getState() == 0) {
                        otherDocsUpload.photoImage.setVisibility(View.VISIBLE);
                    }
                    otherDocsUpload.updateImageMargins();
                } else if (imgNum == 1) {
                    otherDocsUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    otherDocsUpload.mengView.setVisibility(View.GONE);
                    otherDocsUpload.iconText.setVisibility(View.GONE);
                    otherDocsUpload.uploadedImage.setVisibility(View.VISIBLE);

                    if (getState() == 0) {
                        otherDocsUpload.photoImage.setVisibility(View.VISIBLE);
                    }
                    otherDocsUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(otherDocsUpload.uploadedImage);
                } else {
                    otherDocsUpload.uploadedGroup.setVisibility(View.VISIBLE);
                    otherDocsUpload.mengView.setVisibility(View.VISIBLE);
                    otherDocsUpload.iconText.setVisibility(View.VISIBLE);
                    otherDocsUpload.uploadedImage.setVisibility(View.VISIBLE);
                    otherDocsUpload.photoImage.setVisibility(View.GONE);
                    otherDocsUpload.mengView.getBackground().setAlpha(65);
                    otherDocsUpload.iconText.setText("" + imgNum);
                    otherDocsUpload.updateImageMargins();
                    Glide.with(getActivity())
                            .load(imgList.get(imgNum - 1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dp2px(getActivity(), 8f))))
                            .into(otherDocsUpload.uploadedImage);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Empty hook, called by initFields between binding the listeners and building the picker.
     */
    private void onPostInit() {

    }
}
