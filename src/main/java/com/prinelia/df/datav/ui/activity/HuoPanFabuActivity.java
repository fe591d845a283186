/*
 * Collects a cargo listing (goods type, name, tonnage, start and end areas and ports, required
 * ship types, loading deadline, remarks and optional contract photos), checks it and hands it to
 * PublishPresenter. onCreate builds the date and goods-type pickers first, then asks the presenter
 * for area options and goods types. The presenter's OptionsCallback methods fill the area and type
 * lists. Each picker writes its choice into a field (selectedTypeIndex, startAreaCode,
 * endAreaCode, endDateTimestamp), and the publish button reads those fields. With no photos
 * selected it publishes at once; otherwise it uploads them with request code 5010 and publishes
 * from onItemChanged using the returned image IDs. Photos come from Matisse behind a camera and
 * storage permission check, and they return through onActivityResult.
 */
package com.prinelia.df.datav.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.DataBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.ShipTypeListBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DataTreeLoader;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.UriPathUtils;
import com.prinelia.df.datav.mvp.view.OptionsCallback;
import com.prinelia.df.datav.presenter.PublishPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * Permission requests go through HuoPanFabuPermissions from onClick and
 * onRequestPermissionsResult. The PermissionsDispatcher annotations below mark which method runs
 * when permission is granted, when a rationale is needed, when it is denied, and when the user
 * chose never to be asked again.
 */
@RuntimePermissions
public class HuoPanFabuActivity extends BaseActivity implements OptionsCallback, View.OnClickListener {
    private LinearLayout typeLayout, startAreaLayout, endAreaLayout, dateStartLayout, dateEndLayout;
    private TextView typeText, startAreaText, endAreaText, dateEndText, publishButton;
    private EditText nameEdit, weightEdit, startPortEdit, endPortEdit, remarksEdit;
    private ImageView ivContractPhoto;
    private TextView singleShipText, tugboatFleetText, pusherFleetText, imageCountText;
    private ImageView singleShipIcon, tugboatFleetIcon, pusherFleetIcon, ivUpContractPhoto;
    /**
     * All three ship types start out selected. onClick flips each flag and its styling, and at
     * publish time at least one must still be true before the flags are turned into shipTypes.
     */
    private boolean singleShipChecked = true,
            tugboatFleetChecked = true,
            pusherFleetChecked = true;
    /**
     * Reference to this activity, used as the context for Glide, for resources and for starting
     * the image viewer.
     */
    private Activity activity = this;
    private FrameLayout contractPhotoLayout;
    /**
     * Local file paths of the chosen contract photos, in the order they were added. The last one
     * is shown as the thumbnail, the total is capped at 10, and whether the list is empty decides
     * between uploading first and publishing directly.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Semi-transparent overlay on the thumbnail. It is shown together with the count badge only
     * when more than one photo is selected.
     */
    private View mengView;
    private TextView titleView;
    private RelativeLayout backLayout;

    private PublishPresenter cargoPublishPresenter;
    //    货品类型，list接收和pickerview加载显示
    private List<GoodsTypeBean.DatasBean> goodsTypes = new ArrayList<>();
    /**
     * Parallel to goodsTypes: picker row i shows goodsTypeNames.get(i) and maps back to
     * goodsTypes.get(i). onGoodsTypeLoaded rebuilds both lists together so that their lengths and
     * order match.
     */
    private List<String> goodsTypeNames = new ArrayList<>();
    //    出、到地区选择
    private OptionsPickerView areaPicker;
    //    当前选择货品类型索引
    private int selectedTypeIndex = -1;
    //    装货截止日期时间选择器
    private TimePickerView timePicker;
    /**
     * Built once in initPickers with no data. Its single column is refilled from goodsTypeNames
     * every time the type row is tapped.
     */
    private OptionsPickerView goodsTypePicker;

    /**
     * Top level of the area tree, replaced in onOptionsLoaded. areaOptions2.get(i) holds the
     * children of areaOptions1.get(i), and areaOptions3.get(i).get(j) holds the children of
     * areaOptions2.get(i).get(j). The area listener indexes all three levels with the picker's
     * three positions.
     */
    private List<com.prinelia.df.datav.model.entity.DataBean> areaOptions1 = new ArrayList<>();
    private List<ArrayList<DataBean.ChildrenBeanX>> areaOptions2 = new ArrayList<>();
    private List<ArrayList<List<DataBean.ChildrenBeanX.ChildrenBean>>> areaOptions3 = new ArrayList<>();
    //    出、到地区代码
    private String startAreaCode, endAreaCode;
    //    截止日期时间戳，默认为0
    private String endDateTimestamp = "0";
    //  上传图片之后存储的图片服务器上的文件ID集合
    private ArrayList<String> uploadedImageUrls = new ArrayList<>();
    //    所有选择船只类型集合，发布生成的数组
    private ArrayList<com.prinelia.df.datav.model.entity.ShipTypeListBean> shipTypes = new ArrayList<>();

    /**
     * Stays an override of the base onCreate. The target-API annotation only limits which SDK
     * levels lint treats as valid for this method.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        // The base class has to set the content view here, because the lookups that follow use
        // views from getLayoutId's layout.
        super.onCreate(savedInstanceState);
        titleView = findViewById(com.prinelia.df.datav.R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        titleView.setText("发布货盘");
        backLayout.setVisibility(View.VISIBLE);
        // The activity is passed both as the context and as the callback that receives the
        // presenter's results.
        cargoPublishPresenter = new PublishPresenter(this, this);
        // Builds the time and goods-type pickers before any data is requested. The area picker is
        // built only later, in onOptionsLoaded, so it stays null until the area data arrives.
        initPickers();
        cargoPublishPresenter.requestOptions();
        cargoPublishPresenter.requestGoodsTypes();
        initViews();
    }

    /**
     * Binds every form view and attaches the text watchers, input filters and click listeners. The
     * publish listener holds all the validation and the choice between the two publish paths.
     */
    private void initViews() {
        typeLayout = findViewById(R.id.llType);
        startAreaLayout = findViewById(R.id.llStartArea);
        endAreaLayout = findViewById(R.id.llEndArea);
        dateStartLayout = findViewById(R.id.llDateStart);
        dateEndLayout = findViewById(R.id.llDateEnd);

        typeText = findViewById(R.id.tvType);
        startAreaText = findViewById(R.id.tvStartArea);
        endAreaText = findViewById(R.id.tvEndArea);
        TextView dateStartText = findViewById(R.id.tvDateStart);
        dateEndText = findViewById(R.id.tvDateEnd);

        nameEdit = findViewById(R.id.etName);
        weightEdit = findViewById(R.id.etWeight);
        startPortEdit = findViewById(R.id.etStartPort);
        endPortEdit = findViewById(R.id.etEndPort);

        publishButton = findViewById(R.id.tvFabu);
        remarksEdit = findViewById(R.id.etRemarks);

        singleShipText = findViewById(R.id.tv_singleship);
        tugboatFleetText = findViewById(R.id.tv_tugboatfleet);
        pusherFleetText = findViewById(R.id.tv_pusherfleet);
        imageCountText = findViewById(R.id.tv_image_up_icon);

        singleShipIcon = findViewById(R.id.iv_singleship);
        tugboatFleetIcon = findViewById(R.id.iv_tugboatfleet);
        pusherFleetIcon = findViewById(R.id.iv_pusherfleet);
        ivContractPhoto = findViewById(R.id.iv_contract_photo);
        ivUpContractPhoto = findViewById(R.id.iv_up_contract_photo);
        contractPhotoLayout = findViewById(R.id.fl_contract_photo);
        mengView = findViewById(R.id.v_meng);

        singleShipText.setOnClickListener(this);
        tugboatFleetText.setOnClickListener(this);
        pusherFleetText.setOnClickListener(this);
        contractPhotoLayout.setOnClickListener(this);
        ivUpContractPhoto.setOnClickListener(this);

        // Strips every space from the goods name as it is typed or pasted; for example "ab c"
        // becomes "abc". The text never keeps a space, so any space removed lies in the newly
        // inserted part at or after start. The cursor position start therefore stays within the
        // shorter text. The setText call fires this watcher again, but the new text has no spaces,
        // so it stops there.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] split = s.toString().split(" ");
                    String newStr = "";
                    for (int i = 0; i < split.length; i++) {
                        newStr += split[i];
                    }
                    nameEdit.setText(newStr);
                    nameEdit.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Normalizes the weight after every edit. A leading "." gets a "0" in front (".5"
            // becomes "0.5"). An integer part above 999999 replaces the whole text with
            // "999999.999". A fraction of more than three digits loses its last typed digit
            // ("12.0005" becomes "12.000"). Each change to s runs this watcher again, and
            // "999999.999" passes every check unchanged, so the rewrites settle.
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone, so clearing the field never triggers a parse.
                if (s.length() <= 0) {
                    return;
                } else {
                    // Puts a "0" in front of a leading decimal point before the checks below, so
                    // ".5" is handled as "0.5".
                    if (s.toString().startsWith(".")) {
                        String s1 = s.toString();
                        s.clear();
                        s.append("0" + s1);
                    }
                    if (s.toString().contains(".")) {
                        if (s.toString().startsWith(".") || s.toString().endsWith(".")) {
                            if (s.toString().startsWith(".")) {
                                int yinShu = Integer.parseInt(s.toString().split("\\.")[0]);
                                if (yinShu > 999) {
                                    s.delete(s.length() - 1, s.length());
                                }
                            } else {
                                // Text that ends in a point, such as "1234567.", has its integer
                                // part checked. Anything above 999999 is replaced by the cap
                                // "999999.999", and a smaller value such as "12." is kept as
                                // typed.
                                if (s.toString().endsWith(".")) {
                                    double yinShu = Double.parseDouble(s.toString().split("\\.")[0]);
                                    if (yinShu > 999999) {
                                        s.clear();
                                        s.append("999999.999");
                                    }
                                }
                            }
                        } else {
                            // The integer part is parsed as a double and the fraction is checked by
                            // its length, so "12.5" gives 12 and "5".
                            double zhengShu = Double.parseDouble(s.toString().split("\\.")[0]);
                            String xiaoShu = s.toString().split("\\.")[1];
                            if (zhengShu > 999999) {
                                s.clear();
                                s.append("999999.999");
                            }
                            if (xiaoShu.length() > 3) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    } else {
                        // Whole numbers without a point are capped the same way; for example
                        // "1234567" becomes "999999.999" and "5000" stays as it is.
                        double i = Double.parseDouble(s.toString());
                        if (i > 999999) {
                            s.clear();
                            s.append("999999.999");
                        }
                    }
                }
            }
        });

//        出发地区选择事件
        startAreaLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both area rows open the same areaPicker. Passing the tapped view to show lets
                // onOptionsSelect tell from v.getId() whether it is filling the start area or the
                // end area.
                hideKeyboard(view);
                // A tap before onOptionsLoaded has built the picker does nothing.
                if (areaPicker != null)
                    areaPicker.show(view);
            }
        });
//        到达地区选择事件
        endAreaLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                if (areaPicker != null)
                    areaPicker.show(view);

            }
        });
//        装货截止时间选择事件
        dateStartLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both date rows open the same timePicker, but onTimeSelect only acts when the
                // view is llDateEnd. A date picked from the start row is therefore not stored
                // anywhere.
                hideKeyboard(view);
                timePicker.show(view);
            }
        });
        dateEndLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                timePicker.show(view);
            }
        });
//        货物类型选择事件
        typeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideKeyboard(view);
//        加载的必须为list型数据（单列）
                goodsTypePicker.setNPicker(goodsTypeNames, null, null);
                // Because the list is reloaded on each open, goods types that arrive after the
                // picker was built still show up. If nothing has loaded yet, the column is empty
                // and no type can be chosen.
                goodsTypePicker.show();
            }
        });

        // Input passes the emoji filter first and then the 100-character length limit. A chunk
        // containing an emoji is dropped whole before its length is counted.
        remarksEdit.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(100)});
//        发布货盘事件
        publishButton.setOnClickListener(new View.OnClickListener() {

            // Checks the fields in a fixed order and stops at the first one that fails, showing a
            // red toast for it. selectedTypeIndex stays at -1 until a goods type has been picked.
            @Override
            public void onClick(View view) {
                if (selectedTypeIndex < 0) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请选择货物类型", Toast.LENGTH_LONG, "red");
                    return;
                }
                if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请输入货物名称", Toast.LENGTH_LONG, "red");
                    return;
                }
                if (StringUtils.isEmpty(weightEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请输入装货吨数", Toast.LENGTH_LONG, "red");
                    return;
                }
                // The weight watcher caps the text at 999999.999, so this check only rejects
                // values that somehow get past that cap.
                if (1E06 < Double.parseDouble(weightEdit.getText().toString())) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "装货吨数过大", Toast.LENGTH_LONG, "red");
                    return;
                }
                // Choosing "全国" sets the area code to "", so that choice is rejected here just
                // like having no area at all.
                if (StringUtils.isEmpty(startAreaCode)) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请选择出发地区", Toast.LENGTH_LONG, "red");
                    return;
                }
                if (StringUtils.isEmpty(startPortEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请输入出发港口", Toast.LENGTH_LONG, "red");
                    return;
                }

                if (StringUtils.isEmpty(endAreaCode)) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请选择到达地区", Toast.LENGTH_LONG, "red");
                    return;
                }
                if (StringUtils.isEmpty(endPortEdit.getText().toString().trim())) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请输入到达港口", Toast.LENGTH_LONG, "red");
                    return;
                }
                // shipTypes is cleared and rebuilt on each press, so repeated presses never add
                // duplicates. Its entries always follow the order single ship, tugboat fleet,
                // pusher fleet, skipping any type that is unselected.
                if (!singleShipChecked && !pusherFleetChecked && !tugboatFleetChecked) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请选择船型要求", Toast.LENGTH_LONG, "red");
                    return;
                } else {
                    shipTypes.clear();
                    if (singleShipChecked) {
                        com.prinelia.df.datav.model.entity.ShipTypeListBean shipTypeListBean = new com.prinelia.df.datav.model.entity.ShipTypeListBean();
                        shipTypeListBean.setGroupNo("3");
                        shipTypeListBean.setName("单机船");
                        shipTypes.add(shipTypeListBean);
                    }
                    if (tugboatFleetChecked) {
                        com.prinelia.df.datav.model.entity.ShipTypeListBean shipTypeListBean = new com.prinelia.df.datav.model.entity.ShipTypeListBean();
                        shipTypeListBean.setGroupNo("1");
                        shipTypeListBean.setName("拖船船队");
                        shipTypes.add(shipTypeListBean);
                    }
                    if (pusherFleetChecked) {
                        com.prinelia.df.datav.model.entity.ShipTypeListBean shipTypeListBean = new com.prinelia.df.datav.model.entity.ShipTypeListBean();
                        shipTypeListBean.setGroupNo("4");
                        shipTypeListBean.setName("顶推船队");
                        shipTypes.add(shipTypeListBean);
                    }
                }
                // endDateTimestamp stays at "0" until a date is picked from the end-date row.
                if ("0".equals(endDateTimestamp)) {
                    CustomToast.showToastWithDuration(HuoPanFabuActivity.this, "请选择受载截止日期", Toast.LENGTH_LONG, "red");
                    return;
                }
//                点击事件未响应提示框
                showProgressDialog("发布中...", false);
//                快速点击无效
                if (ClickThrottle.isFastClick())
                    return;
                // With no photos the listing is sent straight away, together with whatever is
                // currently in uploadedImageUrls. With photos, only the upload is started here,
                // and onItemChanged sends the same listing once the request code 5010 result comes
                // back.
                if (selectedImages == null || selectedImages.size() == 0) {
                    // The area labels are sent with their spaces removed. The weight is sent
                    // exactly as typed, while the name, ports and remarks are trimmed. The user ID
                    // and phone number each appear twice in the argument list.
                    cargoPublishPresenter.requestPublish(
                            5001,
                            MyApplication.userId + "",
                            MyApplication.userInfo.getDatas().getPhone(),
                            goodsTypes.get(selectedTypeIndex).getId(),
                            nameEdit.getText().toString().trim(),
                            weightEdit.getText().toString(),
                            startAreaCode,
                            startAreaText.getText().toString().replace(" ", ""),
                            startPortEdit.getText().toString().trim(),
                            endAreaCode,
                            endAreaText.getText().toString().replace(" ", ""),
                            endPortEdit.getText().toString().trim(),
                            endDateTimestamp,
                            "",
                            MyApplication.userId + "",
                            MyApplication.userInfo.getDatas().getUsername(),
                            MyApplication.userInfo.getDatas().getPhone(),
                            shipTypes,
                            uploadedImageUrls,
                            remarksEdit.getText().toString().trim()
                    );
                } else {
                    cargoPublishPresenter.uploadImages(selectedImages, 5010);
                }
            }
        });
    }

    /**
     * Called from onOptionsLoaded once the three area lists exist. The listener fills whichever
     * row opened the picker with a concatenated label and the code of the deepest level actually
     * chosen.
     */
    private void initAreaPicker() {
        OptionsPickerBuilder optionsPickerView = new OptionsPickerBuilder(HuoPanFabuActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.llStartArea:
                        // If the top level is "全国", the label becomes "全国" and the code becomes
                        // empty. If the third level is "不限" and the second is too, the
                        // province-level label and code are used. If only the third is "不限", the
                        // first two labels are joined and the second level's code is used.
                        // Otherwise all three labels are joined and the third level's code is
                        // used.
                        if (areaOptions1.get(options1).getLabel().equals("全国")) {
                            startAreaText.setText("全国");
                            startAreaCode = "";
                        } else if (areaOptions3.get(options1).get(options2).get(options3).getLabel().equals("不限")) {
                            if (areaOptions2.get(options1).get(options2).getLabel().equals("不限")) {
                                startAreaText.setText(areaOptions1.get(options1).getLabel() + "");
                                startAreaCode = areaOptions1.get(options1).getValue();
                            } else {
                                startAreaText.setText(areaOptions1.get(options1).getLabel() + areaOptions2.get(options1).get(options2).getLabel());
                                startAreaCode = areaOptions2.get(options1).get(options2).getValue();
                            }
                        } else {
                            startAreaText.setText(areaOptions1.get(options1).getLabel() + areaOptions2.get(options1).get(options2).getLabel() + areaOptions3.get(options1).get(options2).get(options3).getLabel());
                            startAreaCode = areaOptions3.get(options1).get(options2).get(options3).getValue();
                        }
                        break;
                    case R.id.llEndArea:
                        // Same resolution rules as for the start row, writing into the end-area
                        // text and endAreaCode instead.
                        if (areaOptions1.get(options1).getLabel().equals("全国")) {
                            endAreaText.setText("全国");
                            endAreaCode = "";
                        } else if (areaOptions3.get(options1).get(options2).get(options3).getLabel().equals("不限")) {
                            if (areaOptions2.get(options1).get(options2).getLabel().equals("不限")) {
                                endAreaText.setText(areaOptions1.get(options1).getLabel() + "");
                                endAreaCode = areaOptions1.get(options1).getValue();
                            } else {
                                endAreaText.setText(areaOptions1.get(options1).getLabel() + areaOptions2.get(options1).get(options2).getLabel());
                                endAreaCode = areaOptions2.get(options1).get(options2).getValue();
                            }
                        } else {
                            endAreaText.setText(areaOptions1.get(options1).getLabel() + areaOptions2.get(options1).get(options2).getLabel() + areaOptions3.get(options1).get(options2).get(options3).getLabel());
                            endAreaCode = areaOptions3.get(options1).get(options2).get(options3).getValue();
                        }
                        break;
                }
            }
        });
        optionsPickerView.setSubmitText("确定");
        optionsPickerView.setCancelText("取消");
        optionsPickerView.setSubCalSize(16);
        optionsPickerView.setTitleSize(18);
        optionsPickerView.setTitleColor(Color.BLACK);
        optionsPickerView.setSubmitColor(ContextCompat.getColor(this, R.color.bg_titlebar));
        optionsPickerView.setCancelColor(Color.BLACK);
        optionsPickerView.setTitleBgColor(Color.WHITE);
        optionsPickerView.setBgColor(Color.WHITE);
        optionsPickerView.setContentTextSize(18);
        optionsPickerView.setCyclic(false, false, false);
        optionsPickerView.setOutSideCancelable(true);
        optionsPickerView.isDialog(false);
        // Building the picker gives it the shared styling. The three lists are attached after the
        // build, so the picker indexes whatever lists onOptionsLoaded has just assigned.
        areaPicker = optionsPickerView.build();
        Log.e("options1Items", areaOptions1.toString());
        Log.e("options2Items", areaOptions2.toString());
        Log.e("options3Items", areaOptions3.toString());
        areaPicker.setPicker(areaOptions1, areaOptions2, areaOptions3);//三级选择器
    }

    /**
     * Creates the deadline time picker and the goods-type picker. Both are built empty of live
     * data, and the goods-type data is supplied later, when the type row is tapped.
     */
    private void initPickers() {
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                int id = v.getId();
                if (id == R.id.llDateEnd) {
                    dateEndText.setText(DateUtils.formatDate(date.getTime()));
                    // The chosen day is formatted, " 23:59:59" is appended and the result is
                    // converted back through DateUtils.toMillis. The stored timestamp string
                    // therefore marks the end of that day rather than the moment of picking.
                    endDateTimestamp = DateUtils.toMillis(dateEndText.getText().toString() + " 23:59:59");
                    Log.d("时间", "onTimeSelect: " + DateUtils.formatDate(date.getTime()) + "::" + endDateTimestamp);
                }
            }

        });
        // The six flags follow pickerview's order of year, month, day, hour, minute and second, so
        // only the date wheels are shown.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(16);
        builder.setSubCalSize(16);
        builder.setTitleSize(20);
        builder.setTitleText("");
        builder.setOutSideCancelable(false);
        builder.isCyclic(false);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(-15167233);
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(false);
        timePicker = builder.build();

//        货物类型选择器
        OptionsPickerBuilder optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores any position outside goodsTypes, for example when the list was emptied
                // or reloaded shorter after the picker was filled.
                if (options1 >= goodsTypes.size())
                    return;
                // The index is kept rather than the item itself, so at publish time
                // goodsTypes.get(selectedTypeIndex) reads from whatever list is loaded at that
                // moment.
                selectedTypeIndex = options1;
                typeText.setText(goodsTypes.get(options1).getGoodsTypeName());
            }
        });
        optionsPickerView.setSubmitText("确定");
        optionsPickerView.setCancelText("取消");
        optionsPickerView.setSubCalSize(16);
        optionsPickerView.setTitleSize(18);
        optionsPickerView.setTitleColor(Color.BLACK);
        optionsPickerView.setSubmitColor(ContextCompat.getColor(this, R.color.bg_titlebar));
        optionsPickerView.setCancelColor(Color.BLACK);
        optionsPickerView.setTitleBgColor(Color.WHITE);
        optionsPickerView.setBgColor(Color.WHITE);
        optionsPickerView.setContentTextSize(18);
        optionsPickerView.setCyclic(false, false, false);
        optionsPickerView.setOutSideCancelable(true);
        optionsPickerView.isDialog(false);
        goodsTypePicker = optionsPickerView.build();
    }

    /**
     * Rejects a whole inserted chunk if any character in it matches, by returning "" to drop it;
     * returning null keeps the input unchanged. For example, pasting "ok" followed by an emoji
     * drops both. The pattern covers two surrogate-pair ranges and the U+2600 to U+27FF block.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Opens Matisse for images only, with camera capture and numbered selection. At most maxSelect
     * images can be chosen, and the result comes back to onActivityResult under requestCode.
     */
    private void openImagePicker(int requestCode, int maxSelect) {
        SelectionCreator selectedImageResult = Matisse.from(this).choose(MimeType.ofImage());
        selectedImageResult.showSingleMediaType(true);
        selectedImageResult.capture(true);
        selectedImageResult.captureStrategy(new CaptureStrategy(true, "com.prinelia.df.datav.PhotoPicker"));
        selectedImageResult.countable(true);
        selectedImageResult.maxSelectable(maxSelect);
        selectedImageResult.restrictOrientation(1);
        selectedImageResult.thumbnailScale(0.8f);
        selectedImageResult.theme(R.style.Matisse_Zhihu);
        selectedImageResult.imageEngine(new GlideEngine());
        selectedImageResult.forResult(requestCode);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void pickContractImages() {
        if (selectedImages == null && selectedImages.size() == 0) {
            openImagePicker(5008, 10);
        } else {
            // With 10 images already selected the picker is not opened at all. With 3 selected,
            // for example, the picker allows 7 more.
            if (selectedImages.size() == 10) {
                showMessage("最多只能选择10张图片");
            } else {
                openImagePicker(5008, 10 - selectedImages.size());
            }
        }
    }

    /**
     * 缩略图视图点击事件，展示已选中合同图片
     *
     * @param initPosition 起始位置，不超过 @param filePaths  数组长度
     * @param filePaths    本地文件路径
     */
    protected void showContractImages(int initPosition, ArrayList<String> filePaths) {
        // Opens ImageShowAndDeletActivity with the paths, the index to start from and deletion
        // enabled. Its result comes back under request code 5009, which replaces selectedImages.
        if (filePaths != null && filePaths.size() > 0) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(HuoPanFabuActivity.this, ImageShowAndDeletActivity.class);
            intent.putExtra("image_urls", filePaths);
            intent.putExtra("image_index", initPosition);
            intent.putExtra("is_delete", true);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 5009);
        } else {
            showMessage("暂无合同信息");
        }
    }


    @Override
    public void onOptionsLoaded(OptionsBean optionsBean) {
//        加载地区选择器数据
        String optionsJsonArray = JSON.toJSONString(optionsBean.getDatas());
        areaOptions1 = DataTreeLoader.create(HuoPanFabuActivity.this, optionsJsonArray).getDataList();
        areaOptions2 = DataTreeLoader.create(HuoPanFabuActivity.this, optionsJsonArray).getChildLists();
        areaOptions3 = DataTreeLoader.create(HuoPanFabuActivity.this, optionsJsonArray).getGrandChildLists();
        initAreaPicker();
    }

    @Override
    public void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean) {
//        加载货品类型选择器数据
        goodsTypes.clear();
        goodsTypeNames.clear();
        goodsTypes.addAll(goodsTypeBean.getDatas());
        for (int i = 0; i < goodsTypes.size(); i++) {
            goodsTypeNames.add(goodsTypes.get(i).getGoodsTypeName());
        }
    }

    @Override
    public void onInputError(String errorMsg) {

    }

    @Override
    public void onTitleError(String errorMsg) {
        CustomToast.showToastWithDuration(HuoPanFabuActivity.this, errorMsg, Toast.LENGTH_LONG, "red");
    }

    @Override
    public void onCodeError(String errorMsg) {
        CustomToast.showToastWithDuration(HuoPanFabuActivity.this, errorMsg, Toast.LENGTH_LONG, "blue");
        Intent intent = new Intent();
        intent.putExtra("status", "0");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddressError(String errorMsg) {

    }

    @Override
    public void onItemSelected(int requestCode, String videoId) {
        dismissProgressDialog();
        showMessage(videoId);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HuoPanFabuPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermissionRationale(final PermissionRequest request) {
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
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void onCameraPermissionDenied() {
        showMessage("拒绝权限");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void onCameraPermissionNeverAskAgain() {
        showMessage("拒绝权限，并且设置不再询问！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            uploadedImageUrls.clear();
            if (requestCode == 5008) {
                List<Uri> uriList = Matisse.obtainResult(data);// 图片Uri集合
                ArrayList<String> imagePaths = new ArrayList<>();
                if (uriList != null && uriList.size() > 0) {
                    for (int i = 0; i < uriList.size(); i++) {
                        imagePaths.add(UriPathUtils.getPicturePath(this, uriList.get(i)));
                    }
                } else {
                    imagePaths = data.getExtras().getStringArrayList("imageResult");
                }
                if (selectedImages == null || selectedImages.size() == 0)
                    selectedImages = new ArrayList<>();
                // New picks are added to the photos already chosen. For example, 3 existing photos
                // plus 2 new ones make 5, so the thumbnail shows the fifth photo and the badge
                // reads "5".
                selectedImages.addAll(imagePaths);
                if (selectedImages != null && selectedImages.size() > 0) {
                    contractPhotoLayout.setVisibility(View.VISIBLE);
                    ivContractPhoto.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(selectedImages.get(selectedImages.size() - 1)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dpToPx(activity, 8.0F))))
                            .into(ivContractPhoto);
//                  客户端仅显示最后一张，其他图片通过点击图片展开展示
                    if (selectedImages.size() > 1){
                        mengView.setVisibility(View.VISIBLE);
                        // Drawable alpha runs from 0 to 255, so 65 leaves the overlay mostly
                        // see-through.
                        mengView.getBackground().setAlpha(65);
                        imageCountText.setVisibility(View.VISIBLE);
                        imageCountText.setText(selectedImages.size() + "");
                    }else {
                        mengView.setVisibility(View.GONE);
                        imageCountText.setVisibility(View.GONE);
                    }
                } else {
                    contractPhotoLayout.setVisibility(View.GONE);
                }

            } else if (requestCode == 5009) {
                List<Uri> uriList = Matisse.obtainResult(data);// 图片Uri集合
                ArrayList<String> imagePaths = new ArrayList<>();
                if (uriList != null && uriList.size() > 0) {
                    for (int i = 0; i < uriList.size(); i++) {
                        imagePaths.add(UriPathUtils.getPicturePath(this, uriList.get(i)));
                    }
                } else {
                    imagePaths = data.getExtras().getStringArrayList("imageResult");
                }
                // The viewer's result replaces the whole selection, which keeps any deletions made
                // there. An empty list hides the photo area.
                selectedImages.clear();
                selectedImages.addAll(imagePaths);
                if (selectedImages != null && selectedImages.size() > 0) {
                    contractPhotoLayout.setVisibility(View.VISIBLE);
                    //                  客户端仅显示最后一张，其他图片通过点击图片展开展示
                    Glide.with(activity).load(selectedImages.get(selectedImages.size() - 1)).apply(RequestOptions.bitmapTransform(new RoundedCorners(StringUtils.dpToPx(activity, 8.0F)))).into(ivContractPhoto);
                    if (selectedImages.size() > 1){
                        mengView.setVisibility(View.VISIBLE);
                        mengView.getBackground().setAlpha(65);
                        imageCountText.setVisibility(View.VISIBLE);
                        imageCountText.setText(selectedImages.size() + "");
                    }else {
                        mengView.setVisibility(View.GONE);
                        imageCountText.setVisibility(View.GONE);
                    }
                } else {
                    contractPhotoLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemChanged(int requestCode, String imageIds) {
        dismissProgressDialog();
        if (requestCode == 5010) {
            uploadedImageUrls.clear();
            String[] imageIdArray = imageIds.split(",");
            Collections.addAll(uploadedImageUrls, imageIdArray);
            cargoPublishPresenter.requestPublish(5001,
                    MyApplication.userId + "",
                    MyApplication.userInfo.getDatas().getPhone(),
                    goodsTypes.get(selectedTypeIndex).getId(),
                    nameEdit.getText().toString().trim(),
                    weightEdit.getText().toString(),
                    startAreaCode,
                    startAreaText.getText().toString().replace(" ", ""),
                    startPortEdit.getText().toString().trim(),
                    endAreaCode,
                    endAreaText.getText().toString().replace(" ", ""),
                    endPortEdit.getText().toString().trim(),
                    endDateTimestamp,
                    "",
                    MyApplication.userId + "",
                    MyApplication.userInfo.getDatas().getUsername(),
                    MyApplication.userInfo.getDatas().getPhone(),
                    shipTypes,
                    uploadedImageUrls,
                    remarksEdit.getText().toString().trim()
            );
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_singleship:
                if (singleShipChecked) {
                    singleShipChecked = false;
                    singleShipText.setBackground(activity.getResources().getDrawable(R.drawable.shape_huowu));
                    singleShipText.setTextColor(Color.parseColor("#000000"));
                    singleShipIcon.setVisibility(View.GONE);
                } else {
                    singleShipChecked = true;
                    singleShipText.setBackground(activity.getResources().getDrawable(R.drawable.shape_huowu_checked));
                    singleShipText.setTextColor(Color.parseColor("#1677FF"));
                    singleShipIcon.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_tugboatfleet:
                if (tugboatFleetChecked) {
                    tugboatFleetChecked = false;
                    tugboatFleetText.setBackground(activity.getResources().getDrawable(R.drawable.shape_huowu));
                    tugboatFleetText.setTextColor(Color.parseColor("#000000"));
                    tugboatFleetIcon.setVisibility(View.GONE);
                } else {
                    tugboatFleetChecked = true;
                    tugboatFleetText.setBackground(activity.getResources().getDrawable(R.drawable.shape_huowu_checked));
                    tugboatFleetText.setTextColor(Color.parseColor("#1677FF"));
                    tugboatFleetIcon.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_pusherfleet:
                if (pusherFleetChecked) {
                    pusherFleetChecked = false;
                    pusherFleetText.setBackground(activity.getResources().getDrawable(R.drawable.shape_huowu));
                    pusherFleetText.setTextColor(Color.parseColor("#000000"));
                    pusherFleetIcon.setVisibility(View.GONE);
                } else {
                    pusherFleetChecked = true;
                    pusherFleetText.setBackground(activity.getResources().getDrawable(R.drawable.shape_huowu_checked));
                    pusherFleetText.setTextColor(Color.parseColor("#1677FF"));
                    pusherFleetIcon.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_up_contract_photo:
                HuoPanFabuPermissions.requestCameraAndStoragePermission(this);
                break;
            case R.id.fl_contract_photo:
                if (selectedImages != null && selectedImages.size() > 0)
                    showContractImages(0, selectedImages);
                else
                    showMessage("暂无合同图片");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huopan_fabu;
    }
}
