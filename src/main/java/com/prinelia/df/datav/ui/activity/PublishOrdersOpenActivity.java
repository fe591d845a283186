/*
 * Implements a screen for publishing a cargo order: the user fills contact, goods, loading,
 * unloading, price and ship-type fields, then taps publish. The publish handler checks every field
 * in a fixed order, stops at the first bad one with a red toast, and otherwise fills a
 * PublishOrderOpenBean and passes it to the presenter's checkOrder. The presenter answers through
 * showSecondInfo (success closes the screen), showSecondMessage (an info dialog) or
 * onRequestError. Chip toggles, the agreement checkbox and the province/city picker store their
 * choices in fields that the publish handler reads later. The two chooser singletons are attached
 * in initViews and detached in onDestroy.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CityJsonCodeBean;
import com.prinelia.df.datav.model.entity.PublishOrderOpenBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.util.CityCodeDataLoader;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.choose.CityWithoutCountryChooseUtils;
import com.prinelia.df.datav.model.util.choose.GoodsTypeChooseUtils;
import com.prinelia.df.datav.view.SecondTextResultView;
import com.prinelia.df.datav.presenter.PublishOrderOpenPresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.ColoredClickSpan;
import com.prinelia.df.datav.ui.customview.CommonDialog;
import com.prinelia.df.datav.ui.customview.EditInfoSelectView;
import com.prinelia.df.datav.ui.customview.EditInfoView;
import com.prinelia.df.datav.ui.customview.LimitSizeEditText;
import com.prinelia.df.datav.ui.customview.SelectDatePOView;
import com.prinelia.df.datav.ui.customview.SelectInfoView;
import com.prinelia.df.datav.ui.customview.SpanClickMovement;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * MVP screen whose presenter comes from createPresenter; it implements SecondTextResultView so the
 * presenter can report the publish result back through showSecondInfo, showSecondMessage and
 * onRequestError.
 */
public class PublishOrdersOpenActivity extends BaseMVPActivity<PublishOrderOpenPresenter> implements SecondTextResultView
{

    /**
     * The views below are injected by ButterKnife.bind in initParams and are null until that call
     * has run, so every listener and data step that touches them depends on it having happened
     * first.
     */
    @BindView(R.id.ivCheckBox)
    ImageView     ivCheckBox;
    @BindView(R.id.tvAgree)
    TextView      tvAgree;
    @BindView(R.id.iv_info_complete)
    ImageView     ivInfoComplete;
    @BindView(R.id.tv_info_complete)
    TextView      tvInfoComplete;
    @BindView(R.id.tv_all_ship)
    TextView      tvAllShip;
    @BindView(R.id.iv_all_ship)
    ImageView     ivAllShip;
    @BindView(R.id.iv_tugboatfleet)
    ImageView     ivTugboatFleet;
    @BindView(R.id.tv_tugboatfleet)
    TextView      tvTugboatFleet;
    @BindView(R.id.iv_pusherfleet)
    ImageView     ivPusherFleet;
    @BindView(R.id.tv_pusherfleet)
    TextView      tvPusherFleet;
    @BindView(R.id.iv_singleship)
    ImageView     ivSingleShip;
    @BindView(R.id.tv_singleship)
    TextView      tvSingleShip;
    @BindView(R.id.eiv_receive_order_name)
    EditInfoView  eivReceiveOrderName;
    @BindView(R.id.eiv_goods_name)
    EditInfoView  eivGoodsName;
    @BindView(R.id.eiv_goods_ton)
    EditInfoView  eivGoodsTon;
    @BindView(R.id.eiv_from_port)
    EditInfoSelectView eisvFromPort;
    @BindView(R.id.eiv_loading_order_name)
    EditInfoView  eivLoadingOrderName;
    @BindView(R.id.eiv_loading_order_phone)
    EditInfoView  eivLoadingOrderPhone;
    @BindView(R.id.eiv_unload_order_name)
    EditInfoView  eivUnloadOrderName;
    @BindView(R.id.eiv_unload_order_phone)
    EditInfoView  eivUnloadOrderPhone;
    @BindView(R.id.eiv_tran_price)
    EditInfoView  eivTranPrice;
    @BindView(R.id.eiv_order_price)
    EditInfoView  eivOrderPrice;
    @BindView(R.id.eiv_ullage_scale)
    EditInfoView  eivUllageScale;
    @BindView(R.id.eiv_uo_from_port)
    EditInfoView  eivUoFromPort;
    @BindView(R.id.eiv_tran_all_price)
    EditInfoView  eivTranAllPrice;
    @BindView(R.id.siv_select_type)
    SelectInfoView sivOrderType;
    @BindView(R.id.siv_uo_from_place)
    SelectInfoView sivToPlace;
    @BindView(R.id.siv_from_place)
    SelectInfoView sivFromPlace;
    @BindView(R.id.siv_lo_start_time)
    SelectDatePOView sivLoStartTime;
    @BindView(R.id.siv_lo_end_time)
    SelectDatePOView sivLoEndTime;
    @BindView(R.id.lset_remark)
    LimitSizeEditText lsetRemark;
    @BindView(R.id.tv_publish)
    TextView      tvPublish;
    @BindView(R.id.eiv_name)
    EditInfoView  eivName;
    @BindView(R.id.eiv_phone)
    EditInfoView  eivPhone;
    @BindView(R.id.eiv_name_for_urgency)
    EditInfoView  eivNameForUrgency;
    @BindView(R.id.eiv_phone_for_urgency)
    EditInfoView  eivPhoneForUrgency;
    @BindView(R.id.eiv_address_for_urgency)
    EditInfoView  eivAddressForUrgency;
    /**
     * Built in initCityPicker, which initData calls last; until then it is null, and the click
     * handler on the loading-port selector checks for null so an early tap does nothing.
     */
    private OptionsPickerView cityPicker;
    /**
     * Province list for the picker's first wheel; the empty list here is replaced by loader data
     * in initCityPicker, and options1 in the select callback indexes into it.
     */
    private List<CityJsonCodeBean> cityList = new ArrayList<>();
    /**
     * Parallel to cityList: entry i holds the cities of province i, so
     * cityChildrenList.get(options1).get(options2) is the chosen city.
     */
    private List<ArrayList<CityJsonCodeBean.ChildrenBeanX>> cityChildrenList = new ArrayList<>();
    /**
     * Toggled only by ivCheckBox; publishing is refused while it is false.
     */
    private boolean agreementChecked = false;
    /**
     * The three ship-type flags start true, so all three types are selected by default; each chip
     * click flips its own flag, and publish needs at least one of them true.
     */
    private boolean singleShip = true;
    private boolean tugboatFleet = true;
    private boolean pusherFleet = true;
    /**
     * Set by the mutually exclusive "all ships" / "info complete" chips and sent as isComplete 1
     * or 0; it starts false.
     */
    private boolean completeChecked = false;
    /**
     * "province,city" from the port picker; null until a pick is made, and publish rejects an
     * empty value.
     */
    private String fromHat;

    /**
     * 构建合同协议文本
     */
    private SpannableString buildAgreementText()
    {
        // The clickable span runs from agreement1.length() to the end, so only the bracketed
        // contract title reacts to taps; with 9 characters before it and 14 in the title, the span
        // covers [9, 23) of the 23-character text.
        String agreement1 = "我已阅读并确认签署";
        String agreement2 = "《航运货物安全监控合作合同》";
        String protocolText = agreement1 + agreement2;
        SpannableString spannableString = new SpannableString(protocolText);
        // Tapping the span opens SimpleWebActivity with the title "合同模板" on the contract page; the
        // clicks only arrive because initData sets SpanClickMovement on tvAgree, and
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
        spannableString.setSpan(new ColoredClickSpan(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String url = "https://dev.app.example/df/datav-videoH5/contractH5/index_ship.html";
                SimpleWebActivity.start(PublishOrdersOpenActivity.this, "合同模板", url);
            }
        }), agreement1.length(), protocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the two-level province/city wheel for the loading-port field, then loads its data;
     * the listener reads cityList and cityChildrenList at select time, so the indexes it receives
     * must match the lists passed to setPicker.
     */
    private void initCityPicker()
    {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener()
            {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v)
                {
                    // Only a pick made for the view with id tv_select is applied; a pick for any
                    // other view is ignored.
                    if(v.getId() == R.id.tv_select)
                    {
                        // The selector text changes colour to show a real choice has replaced the
                        // hint, and shows "province city" separated by a space; for options1 = 2,
                        // options2 = 0 it shows the third province and its first city.
                        eisvFromPort.getTvSelect().setTextColor(Color.parseColor("#de000000"));
                        eisvFromPort.getTvSelect().setText(cityList.get(options1).getName() + " " + cityChildrenList.get
                            (options1).get(options2)
                                                 .getName());
                        // The same pair is stored with a comma instead of a space, e.g. "P,C", and
                        // sent as fromHat at publish time.
                        fromHat = cityList.get(options1).getName() + "," + cityChildrenList.get(options1).get(options2)
                                                                                           .getName();
                    }
                }
            });
        builder.setSubmitText("确定");//确定按钮文字
        builder.setCancelText("取消");//取消按钮文字
        builder.setSubCalSize(16);
        builder.setTitleSize(18);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.bg_titlebar));
        builder.setCancelColor(Color.BLACK);
        builder.setTitleBgColor(Color.WHITE);
        builder.setBgColor(Color.WHITE);
        builder.setContentTextSize(18);
        // No wheel wraps around from its last item to its first; a tap outside the picker
        // dismisses it, and it is shown inline instead of as a dialog.
        builder.setCyclic(false, false, false);
        builder.setOutSideCancelable(true);
        builder.isDialog(false);
        cityPicker = builder.build();
        // The data is fetched after build() but before setPicker, so the fields the select
        // callback indexes are the same lists the wheels display.
        cityList = CityCodeDataLoader.getInstance(this).getProvinces();
        cityChildrenList = CityCodeDataLoader.getInstance(this).getCities();
        cityPicker.setPicker(cityList, cityChildrenList);
    }

    /**
     * Launches this screen from any Context; no extras are passed, so the form always starts
     * empty.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, PublishOrdersOpenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PublishOrderOpenPresenter createPresenter()
    {
        return new PublishOrderOpenPresenter();
    }


    @Override
    public void onRequestError(Throwable throwable, int typeCode)
    {
        // Codes 1 and 5001 share one body through the fall-through: both close the progress dialog
        // and show the error message in a red toast. Any other code falls to default and changes
        // nothing on screen.
        switch(typeCode)
        {
            case 1:

            case 5001:

                dismissProgressDialog();
                CustomToast.showToastWithDuration(this, throwable.getMessage(), 1, "red");

                break;
            default:

                break;
        }

    }

    @Override
    public void showSecondInfo(StringInfoBean shipBaseInfoBean)
    {
        // Success path: closes the progress dialog, shows a blue toast and leaves the screen
        // through closeActivity, so the entered data is not kept.
        dismissProgressDialog();
        CustomToast.showToastWithDuration(this, "提交成功", 1, "blue");
        closeActivity();
    }

    @Override
    public void showSecondMessage(String message)
    {
        // The server's message is shown in a one-button dialog whose callbacks are both empty, so
        // after confirming the user stays on the form with all entries intact and can edit and
        // publish again.
        dismissProgressDialog();
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setConfirmText("确认");
        builder.setListener(new CommonDialog.CommonDialogListener()
               {
                   @Override
                   public void onConfirm(String clickMethod)
                   {

                   }

                   @Override
                   public void onCancel()
                   {
                   }
               });
        builder.build().show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back behaviour with a confirm dialog; only confirm calls
        // closeActivity, and cancel keeps the form. The toolbar back icon is routed here too, so
        // both paths ask first.
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("退出后所填信息将会丢失，确认退出?");
        builder.setConfirmText("确认");
        builder.setCancelText("取消");
        builder.setListener(new CommonDialog.CommonDialogListener()
               {
                   @Override
                   public void onConfirm(String clickMethod)
                   {
                       closeActivity();
                   }

                   @Override
                   public void onCancel()
                   {
                   }
               });
        builder.build().show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onDestroy()
    {
        // Detaches the chooser singletons that initViews attached, pairing each attach with a
        // detach for this activity's lifetime.
        super.onDestroy();
        GoodsTypeChooseUtils.getInstance().detach();
        CityWithoutCountryChooseUtils.getInstance().detach();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_publish_orders_open;
    }

    @Override
    public void initObserver()
    {
    }


    @Override
    public void initParams()
    {
        // Must run before initListeners and initData, which dereference the injected view fields.
        ButterKnife.bind(this);
    }


    @Override
    public void initViews()
    {
        // Both choosers are shared singletons; attaching hands them this activity, and onDestroy
        // detaches them again.
        GoodsTypeChooseUtils.getInstance().attach(this);
        CityWithoutCountryChooseUtils.getInstance().attach(this);
    }

    @Override
    public void initListeners()
    {
        // Routes the toolbar back icon through onBackPressed so it gets the same exit confirmation
        // as the system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        sivOrderType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The clicked view is passed to show2 and returned in the select callback, which
                // uses its id to decide which field receives the result.
                GoodsTypeChooseUtils.getInstance().show2(v);
            }
        });
        sivFromPlace.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The loading area and unloading area share one chooser singleton and one result
                // listener, so the view passed here is the only thing telling onResult which of
                // the two fields to fill.
                CityWithoutCountryChooseUtils.getInstance().show2(v);
            }
        });
        sivToPlace.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CityWithoutCountryChooseUtils.getInstance().show2(v);
            }
        });
        eisvFromPort.getTvSelect().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Shows the province/city wheel anchored to the selector text view; the null check
                // covers taps made before initData has built the picker.
                if(cityPicker != null)
                    cityPicker.show(v);
            }
        });
        // Registered on the singleton; only results for siv_select_type are applied, showing the
        // chosen name and storing the id that publish later sends as goodsTypeId.
        GoodsTypeChooseUtils.getInstance().setOnGoodsTypeSelectListener(new GoodsTypeChooseUtils.OnGoodsTypeSelectListener()
        {
            @Override
            public void onSelected(String mSelectNameString, String selectIdString, View view)
            {
                if(view.getId() == R.id.siv_select_type)
                {
                    sivOrderType.setSelectText(mSelectNameString);
                    sivOrderType.setPublishCode(selectIdString);
                }
            }
        });
        CityWithoutCountryChooseUtils.getInstance().setOnResultListener(new CityWithoutCountryChooseUtils.OnCityResultListener()
        {
            @Override
            public void onResult(Map<Integer, Map<String, String>> map, View view)
            {
                // The map is keyed by level 0, 1, 2; mapSize becomes the deepest level present,
                // and only that level's code is sent. If levels 0 and 1 are present, the code
                // comes from level 1.
                int mapSize = 0;
                String mResultCode = "";
                if(map.containsKey(2))
                {
                    mapSize = 2;
                }
                else if(map.containsKey(1))
                {
                    mapSize = 1;
                }
                else if(map.containsKey(0))
                {
                    mapSize = 0;
                }
                // Names are joined from level 0 downward, each followed by a space except level 2;
                // levels 0 and 1 give "A B " with a trailing space, which publish removes with
                // replaceAll(" ", "").
                String mSelect = "";
                if(map.containsKey(0))
                {
                    mSelect = map.get(0).get("selectCity");
                    mSelect = mSelect + ' ';
                }
                if(map.containsKey(1))
                {
                    mSelect = mSelect + map.get(1).get("selectCity");
                    mSelect = mSelect + ' ';
                }
                if(map.containsKey(2))
                {
                    mSelect = mSelect + map.get(2).get("selectCity");
                }
                mResultCode = map.get(mapSize).get("selectCityCode");
                // The view id tells the loading-area field apart from the unloading-area field; a
                // result for any other view is dropped.
                switch(view.getId())
                {
                    case R.id.siv_from_place:
                        sivFromPlace.setSelectText(mSelect);
                        sivFromPlace.setPublishCode(mResultCode);
                        break;
                    case R.id.siv_uo_from_place:
                        sivToPlace.setSelectText(mSelect);
                        sivToPlace.setPublishCode(mResultCode);
                        break;
                }
            }
        });
        // Whenever tonnage changes, the read-only total becomes unit price × tonnage, rounded to
        // two decimals half-up: 12.5 × 100.333 = 1254.1625 gives "1254.16". If the price is empty
        // the total is left as it is.
        eivGoodsTon.getEtText().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if(TextUtils.isEmpty(eivTranPrice.getContent()))
                    return;
                try
                {
                    BigDecimal BigPrice = new BigDecimal(eivTranPrice.getContent());
                    // Input that BigDecimal cannot parse, such as a cleared field, throws; the
                    // catch only logs it, so the total keeps its previous value.
                    BigDecimal BigWeight = new BigDecimal(editable.toString());
                    eivTranAllPrice.setEtValue(BigPrice.multiply(BigWeight).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Mirror of the tonnage watcher for changes to the unit price; multiplication is
        // commutative, so both watchers produce the same total for the same pair of inputs.
        eivTranPrice.getEtText().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if(TextUtils.isEmpty(eivGoodsTon.getContent()))
                    return;
                try
                {
                    // BigDecimal does not accept an empty string or a lone ".", so partly typed
                    // numbers land in the catch below and leave the total unchanged.
                    BigDecimal BigPrice = new BigDecimal(eivGoodsTon.getContent());
                    BigDecimal BigWeight = new BigDecimal(editable.toString());
                    eivTranAllPrice.setEtValue(BigPrice.multiply(BigWeight).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Each ship-type chip flips its own flag and swaps between the plain and checked drawable,
        // black and blue text, and hidden and visible tick; the three chips are independent, so
        // any combination can be selected.
        tvSingleShip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(singleShip)
                {
                    singleShip = false;
                    tvSingleShip.setBackground(getResources().getDrawable(R.drawable.shape_huowu));
                    tvSingleShip.setTextColor(Color.parseColor("#000000"));
                    ivSingleShip.setVisibility(View.GONE);
                }
                else
                {
                    singleShip = true;
                    tvSingleShip.setBackground(getResources().getDrawable(R.drawable.shape_huowu_checked));
                    tvSingleShip.setTextColor(Color.parseColor("#1677FF"));
                    ivSingleShip.setVisibility(View.VISIBLE);
                }
            }
        });
        tvTugboatFleet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(tugboatFleet)
                {
                    tugboatFleet = false;
                    tvTugboatFleet.setBackground(getResources().getDrawable(R.drawable.shape_huowu));
                    tvTugboatFleet.setTextColor(Color.parseColor("#000000"));
                    ivTugboatFleet.setVisibility(View.GONE);
                }
                else
                {
                    tugboatFleet = true;
                    tvTugboatFleet.setBackground(getResources().getDrawable(R.drawable.shape_huowu_checked));
                    tvTugboatFleet.setTextColor(Color.parseColor("#1677FF"));
                    ivTugboatFleet.setVisibility(View.VISIBLE);
                }
            }
        });
        tvPusherFleet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(pusherFleet)
                {
                    pusherFleet = false;
                    tvPusherFleet.setBackground(getResources().getDrawable(R.drawable.shape_huowu));
                    tvPusherFleet.setTextColor(Color.parseColor("#000000"));
                    ivPusherFleet.setVisibility(View.GONE);
                }
                else
                {
                    pusherFleet = true;
                    tvPusherFleet.setBackground(getResources().getDrawable(R.drawable.shape_huowu_checked));
                    tvPusherFleet.setTextColor(Color.parseColor("#1677FF"));
                    ivPusherFleet.setVisibility(View.VISIBLE);
                }
            }
        });
        tvAllShip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Together with tvInfoComplete this forms a two-way radio choice: selecting "all
                // ships" clears completeChecked and unstyles the other chip, so at most one of the
                // two is highlighted after any click.
                completeChecked = false;
                tvInfoComplete.setBackground(getResources().getDrawable(R.drawable.shape_huowu));
                tvInfoComplete.setTextColor(Color.parseColor("#000000"));
                ivInfoComplete.setVisibility(View.GONE);

                tvAllShip.setBackground(getResources().getDrawable(R.drawable.shape_huowu_checked));
                tvAllShip.setTextColor(Color.parseColor("#1677FF"));
                ivAllShip.setVisibility(View.VISIBLE);
            }
        });
        tvInfoComplete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The opposite half of the radio pair: sets completeChecked so publish sends
                // isComplete = 1.
                completeChecked = true;
                tvAllShip.setBackground(getResources().getDrawable(R.drawable.shape_huowu));
                tvAllShip.setTextColor(Color.parseColor("#000000"));
                ivAllShip.setVisibility(View.GONE);

                tvInfoComplete.setBackground(getResources().getDrawable(R.drawable.shape_huowu_checked));
                tvInfoComplete.setTextColor(Color.parseColor("#1677FF"));
                ivInfoComplete.setVisibility(View.VISIBLE);
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Drops taps that ClickThrottle reports as too close together, so a double tap
                // cannot send two publish requests.
                if(ClickThrottle.isFastClick())
                    return;
                // The bean is filled field by field; the first check that fails shows its message
                // and returns, so later fields are not checked and no request is made.
                PublishOrderOpenBean bean = new PublishOrderOpenBean();
                //联系人
                if(eivName.validate())
                {
                    // A name must pass StringUtils.isChinese on the trimmed text and be at least
                    // two characters long, counted on the untrimmed text; a one-character name is
                    // rejected with the toast below.
                    if(StringUtils.isChinese(eivName.getContent().trim()) && eivName.getContent().length() >= 2)
                        bean.setContact(eivName.getContent());
                    else
                    {
                        CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "联系人姓名应为2-20位汉字", 1, "red");
                        return;
                    }
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入联系人", 1, "red");
                    return;
                }
                // validateWithErrors takes both messages and shows them itself, so the else branch
                // only returns without a toast of its own.
                if(eivPhone.validateWithErrors(PublishOrdersOpenActivity.this, "请输入联系人手机号", "请输入正确的联系人手机号"))
                {
                    bean.setContactPhone(eivPhone.getContent());
                }
                else
                {
                    return;
                }
                //紧急联系人
                if(eivNameForUrgency.validate())
                {
                    // The emergency contact name follows the same rule as the main contact:
                    // Chinese per isChinese and at least two characters.
                    if(StringUtils.isChinese(eivNameForUrgency.getContent().trim()) && eivNameForUrgency.getContent()
                                                                                                .length() >= 2)
                        bean.setEmergencyContact(eivNameForUrgency.getContent());
                    else
                    {
                        CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "紧急联系人应为2-6位汉字", 1, "red");
                        return;
                    }
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入紧急联系人姓名", 1, "red");
                    return;
                }
                if(eivPhoneForUrgency.validateWithErrors(PublishOrdersOpenActivity.this, "请输入紧急联系人电话", "请填写正确的紧急联系人电话"))
                {
                    bean.setEmergencyContactPhone(eivPhoneForUrgency.getContent());
                }
                else
                {
                    return;
                }
                //通讯地址
                if(eivAddressForUrgency.validate())
                {
                    // The mailing address only has to pass the field's own validate(); its content
                    // is not checked further here.
                    bean.setMailingAddress(eivAddressForUrgency.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入通讯地址", 1, "red");
                    return;
                }
                //货物类型
                if(!TextUtils.isEmpty(sivOrderType.getPublishCode()))
                {
                    // The goods type id is only set through the GoodsTypeChooseUtils listener, so
                    // an empty code means nothing has been picked yet.
                    bean.setGoodsTypeId(sivOrderType.getPublishCode());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请选择货物类型", 1, "red");
                    return;
                }
                //货物名称
                if(eivGoodsName.validate())
                {
                    bean.setGoodsName(eivGoodsName.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入货物名称", 1, "red");
                    return;
                }
                //货物吨位
                if(eivGoodsTon.validate())
                {
                    // Weight is sent as the raw text of the tonnage field, the same text the
                    // total-price watchers multiply.
                    bean.setWeight(eivGoodsTon.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入货物净重", 1, "red");
                    return;
                }
                //装货地点
                if(!TextUtils.isEmpty(sivFromPlace.getPublishCode()))
                {
                    // The area name is sent with all spaces removed, so the chooser's "A B "
                    // becomes "AB", while the code is that of the deepest level chosen.
                    bean.setFromArea(sivFromPlace.getTextValue().replaceAll(" ", ""));
                    bean.setFromAreaCode(sivFromPlace.getPublishCode());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请选择装货地区", 1, "red");
                    return;
                }
                //装货地点省市
                if(!TextUtils.isEmpty(fromHat))
                {
                    // fromHat is only set by the port picker callback, so this check fails until
                    // the user has confirmed a province and city on that wheel.
                    bean.setFromHat(fromHat);
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请选择装货站点省市", 1, "red");
                    return;
                }
                //装货站点
                if(eisvFromPort.validate())
                {
                    // The loading station comes from eisvFromPort's own content, separate from the
                    // province/city that fromHat stores for the same field.
                    bean.setFromStation(eisvFromPort.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入装货站点", 1, "red");
                    return;
                }
                //装货联系人
                if(eivLoadingOrderName.validate())
                {
                    // The loading contact name uses the same rule as the other names: isChinese on
                    // trimmed text and a length of at least two.
                    if(StringUtils.isChinese(eivLoadingOrderName.getContent().trim()) && eivLoadingOrderName.getContent()
                                                                                                    .length() >= 2)
                        bean.setShippingContact(eivLoadingOrderName.getContent());
                    else
                    {
                        CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "装货联系人姓名应为2-20位汉字", 1, "red");
                        return;
                    }
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入装货联系人", 1, "red");
                    return;
                }
                if(eivLoadingOrderPhone.validateWithErrors(PublishOrdersOpenActivity.this, "请输入装货联系人手机号", "请输入正确的装货联系人手机号"))
                {
                    bean.setShippingContactPhone(eivLoadingOrderPhone.getContent());
                }
                else
                {
                    return;
                }
                //装货日期
                if(TextUtils.isEmpty(sivLoStartTime.getPublishCode()))
                {
                    // Both date codes must be present before they are compared; each missing one
                    // has its own message.
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请选择装货开始日期", 1, "red");
                    return;
                }
                if(TextUtils.isEmpty(sivLoEndTime.getPublishCode()))
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请选择装货结束日期", 1, "red");
                    return;
                }
                // The codes are compared as long values: an end code below the start code is
                // rejected, and equal codes pass, so a one-day window is allowed.
                if(Long.parseLong(sivLoEndTime.getPublishCode()) < Long.parseLong(sivLoStartTime.getPublishCode
                    ()))
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "装货结束日期不能小于装货开始日期", 1, "red");
                    return;
                }
                bean.setStartDate(sivLoStartTime.getPublishCode());
                bean.setEndDate(sivLoEndTime.getPublishCode());
                //收货人姓名
                if(eivReceiveOrderName.validate())
                {
                    // The consignee name is checked by the same isChinese and
                    // at-least-two-characters rule as the other names.
                    if(StringUtils.isChinese(eivReceiveOrderName.getContent().trim()) && eivReceiveOrderName.getContent()
                                                                                                    .length() >= 2)
                        bean.setConsigneeDesignation(eivReceiveOrderName.getContent());
                    else
                    {
                        CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "收货人名称应为2-50位汉字", 1, "red");
                        return;
                    }
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入收货人名称", 1, "red");
                    return;
                }
                //卸货地点
                if(!TextUtils.isEmpty(sivToPlace.getPublishCode()))
                {
                    // The unloading area is handled like the loading area: spaces are stripped
                    // from the text and the deepest-level code is sent.
                    bean.setToArea(sivToPlace.getTextValue().replaceAll(" ", ""));
                    bean.setToAreaCode(sivToPlace.getPublishCode());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请选择卸货地区", 1, "red");
                    return;
                }
                //卸货站点
                if(eivUoFromPort.validate())
                {
                    // The unloading station is sent as typed; it only has to pass the field's
                    // validate().
                    bean.setToStation(eivUoFromPort.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入卸货站点", 1, "red");
                    return;
                }
                //卸货联系人
                if(eivUnloadOrderName.validate())
                {
                    // The unloading contact name is checked by the same isChinese and
                    // at-least-two-characters rule.
                    if(StringUtils.isChinese(eivUnloadOrderName.getContent().trim()) && eivUnloadOrderName.getContent()
                                                                                                    .length() >= 2)
                        bean.setConsigneeName(eivUnloadOrderName.getContent());
                    else
                    {
                        CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "卸货联系人姓名应为2-20位汉字", 1, "red");
                        return;
                    }
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入卸货联系人", 1, "red");
                    return;
                }
                if(eivUnloadOrderPhone.validateWithErrors(PublishOrdersOpenActivity.this, "请输入卸货联系人手机号", "请输入正确的卸货联系人手机号"))
                {
                    bean.setConsigneePhone(eivUnloadOrderPhone.getContent());
                }
                else
                {
                    return;
                }
                //运费价格
                if(eivTranPrice.validate())
                {
                    // The unit price is sent as typed; the computed total in eivTranAllPrice is
                    // not put into the bean here.
                    bean.setSinglePrice(eivTranPrice.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入运费价格", 1, "red");
                    return;
                }
                //货物全价
                if(eivOrderPrice.validate())
                {
                    // The full goods price and the loss ratio below only have to pass each field's
                    // own validate().
                    bean.setGoodsFullPrice(eivOrderPrice.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入货物全价", 1, "red");
                    return;
                }
                //免赔途耗比
                if(eivUllageScale.validate())
                {
                    bean.setLoseFreeTransit(eivUllageScale.getContent());
                }
                else
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请输入免赔途耗比", 1, "red");
                    return;
                }
                //船型要求
                if(!(singleShip || pusherFleet || tugboatFleet))
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请选择船型要求", 1, "red");
                    return;
                }
                // At least one ship-type flag must be true to get here. Each true flag adds one
                // entry with a fixed group number and name, always in the order single ship,
                // tugboat fleet, pusher fleet, so the default state sends all three.
                List<PublishOrderOpenBean.ShipTypeBean> shiplist = new ArrayList<>();
                if(singleShip)
                {
                    PublishOrderOpenBean.ShipTypeBean shipTypeBean1 = new PublishOrderOpenBean.ShipTypeBean();
                    shipTypeBean1.setGroupNo("3");
                    shipTypeBean1.setName("单机船");
                    shiplist.add(shipTypeBean1);
                }
                if(tugboatFleet)
                {
                    PublishOrderOpenBean.ShipTypeBean shipTypeBean2 = new PublishOrderOpenBean.ShipTypeBean();
                    shipTypeBean2.setGroupNo("1");
                    shipTypeBean2.setName("拖船船队");
                    shiplist.add(shipTypeBean2);
                }
                if(pusherFleet)
                {
                    PublishOrderOpenBean.ShipTypeBean shipTypeBean3 = new PublishOrderOpenBean.ShipTypeBean();
                    shipTypeBean3.setGroupNo("4");
                    shipTypeBean3.setName("顶推船队");
                    shiplist.add(shipTypeBean3);
                }
                bean.setShipType(shiplist);
                //是否信息完整
                bean.setIsComplete(completeChecked ? 1 : 0);
                // isAssign is always sent as 0 from this screen; the remark that follows is
                // optional and is sent without any check.
                bean.setIsAssign(0);
                //备注
                bean.setRemark(lsetRemark.getContent());
                // The agreement is checked only after every field has passed, so this message
                // appears only on an otherwise complete form.
                if(!agreementChecked)
                {
                    CustomToast.showToastWithDuration(PublishOrdersOpenActivity.this, "请阅读并确认签署《航运货物安全监控合作合同》", 1, "red");
                    return;
                }
                // The progress dialog is closed by showSecondInfo, by showSecondMessage, or by
                // onRequestError for codes 1 and 5001.
                showProgressDialog("发布中...", false);
                presenter.checkOrder(bean);
            }
        });
        ivCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hides the soft keyboard before toggling, then swaps the checkbox image to match
                // the new agreementChecked value.
                BaseActivity.hideKeyboard(v);
                if(agreementChecked)
                {
                    agreementChecked = false;
                    ivCheckBox.setImageResource(R.mipmap.weixuanzhong_btn);
                }
                else
                {
                    agreementChecked = true;
                    ivCheckBox.setImageResource(R.mipmap.xuanzhong_btn);
                }
            }
        });
    }

    @Override
    public void initData()
    {
        ((TextView) findViewById(R.id.tv_title)).setText("发布货源");
        // Disabling the total field means its text changes only through the two price/tonnage
        // watchers.
        eivTranAllPrice.getEtText().setEnabled(false);
        // A disclaimer dialog opens each time the screen's data is set up; the builder gets a
        // count-down value of 5, and both callbacks are empty, so confirming leaves the form
        // unchanged.
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("免责声明");
        builder.setMessage("        蓝海平台及蓝海软件仅提供居间信息服务，并不参与具体的货物运输服务交易，因此由货物运输交易本身以及您与第三方所产生的任何纠纷或者责任均与蓝海无关。如蓝海因您未能适当履行货物运输服务交易导致蓝海对外承担任何赔偿责任的，蓝海有权向您追偿，您应赔偿蓝海因此遭受的全部损失。");
        builder.setConfirmText("确定同意");
        builder.setCountDown(5);
        builder.setListener(new CommonDialog.CommonDialogListener()
               {
                   @Override
                   public void onConfirm(String clickMethod)
                   {

                   }

                   @Override
                   public void onCancel()
                   {
                   }
               });
        builder.build().show(getSupportFragmentManager(), null);
        // Without SpanClickMovement the contract span in the agreement text would not receive
        // taps; the transparent highlight stops the tapped span from getting a coloured
        // background.
        tvAgree.setText(buildAgreementText());
        tvAgree.setMovementMethod(SpanClickMovement.getInstance());
        tvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Called last, so the port selector does nothing until this point, when the picker and its
        // province/city data are ready.
        initCityPicker();
    }
}
