/*
 * Shows one take-order that is awaiting review. The order id arrives as an intent extra,
 * initParams stores it in takeOrderId, and initObserver asks ReviewPresenter to load it. The
 * presenter answers through showWaitForReview, which fills the header text, rebuilds the ship
 * cards and decides whether the call and approve buttons appear. Approving goes back through the
 * presenter with submitReview, and its reply lands in showReviewInfo, which returns RESULT_OK and
 * closes the screen. Failures from the presenter arrive in onRequestError as a red toast.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;
import com.prinelia.df.datav.model.entity.WaitForReviewBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.view.WaitForReviewView;
import com.prinelia.df.datav.presenter.ReviewPresenter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 货盘
 */
public class OrderDetailActivity extends BaseMVPActivity<ReviewPresenter> implements WaitForReviewView, View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    private TextView nameView;
    private TextView dateView;
    private TextView remarksView;
    private LinearLayout contentLayout;
    private LinearLayout bottomLayout;
    private TextView submitView;
    private TextView callView;

    /**
     * Id of the take-order shown here. It is set from the intent in initParams and reused by both
     * the load request and the approval request, so both act on the same order.
     */
    private String takeOrderId = "";

    /**
     * Launch helper. The extra key "takeOrderId" must match the key read back in initParams, or
     * the screen closes itself at once.
     */
    public static void start(Context context, String takeOrderId) {
        Intent i = new Intent(context, OrderDetailActivity.class);
        i.putExtra("takeOrderId", takeOrderId);
        context.startActivity(i);
    }

    @Override
    protected ReviewPresenter createPresenter() {
        return new ReviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_receiving_detail;
    }

    @Override
    public void initObserver() {
        // Sends whatever takeOrderId holds at the moment of the call, so it depends on initParams
        // having already copied the extra into the field.
        presenter.loadReview(takeOrderId);
    }

    @Override
    public void initParams() {
        takeOrderId = getIntent().getStringExtra("takeOrderId");
        // A missing or empty id closes the screen. finish() does not stop this method; it only
        // asks for the activity to close.
        if (StringUtils.isEmpty(takeOrderId)) {
            finish();
        }
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        nameView = findViewById(R.id.tv_name_detail);
        dateView = findViewById(R.id.tv_select_date);
        remarksView = findViewById(R.id.tv_remarks);
        contentLayout = findViewById(R.id.ll_content);

        bottomLayout = findViewById(R.id.ll_bottom);
        submitView = findViewById(R.id.tvSubmit);

        callView = findViewById(R.id.tvCall);

    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The title is fixed to 待审核 whatever order status is loaded later.
        titleView.setText("待审核");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.cl_toolbar));
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);

        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;

            default:
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestError(Throwable e, int what) {
        // The throwable's message is the only feedback shown; the screen stays open with whatever
        // it last displayed.
        CustomToast.showToastWithDuration(this, e.getMessage(), 1, "red");

    }


    @Override
    public void showWaitForReview(WaitForReviewBean waitForReview) {

        // Everything that reads datas sits inside this check. With a null bean or null datas, the
        // header and cards keep their previous content, and only the bottom-bar decision below
        // runs.
        if (waitForReview != null && waitForReview.getDatas() != null) {

            nameView.setText(waitForReview.getDatas().getShipownerName());

            if (waitForReview.getDatas().getEta() != null) {
                // Eta comes as a string and must hold a whole number for Long.parseLong. When it
                // is null, the date view keeps its previous text.
                dateView.setText(DateUtils.formatDate(Long.parseLong(waitForReview.getDatas().getEta())));
            }

            // An empty remark is shown as 无 rather than left blank.
            remarksView.setText(StringUtils.isEmpty(waitForReview.getDatas().getRemark()) ? "无" : waitForReview.getDatas().getRemark());
            // Cards are rebuilt from scratch on every call, so a repeated load replaces the cards
            // instead of stacking duplicates. A single ship and a fleet can both be present,
            // giving up to two cards.
            contentLayout.removeAllViews();
            if (waitForReview.getDatas().getShipInfoJson().getSingle() != null) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_jiedan_ship_detail, null);
                LinearLayout llayout = itemView.findViewById(R.id.ll_content);
                TextView nview = itemView.findViewById(R.id.tv_name);
                TextView tview = itemView.findViewById(R.id.tv_tuo);
                TextView ciview = itemView.findViewById(R.id.tv_camera);
                TextView giview = itemView.findViewById(R.id.tv_gps);
                TextView totalView = itemView.findViewById(R.id.tvTotal);
                // On the single-ship card the tug label is hidden; only the fleet card shows it.
                tview.setVisibility(View.GONE);
                nview.setText(waitForReview.getDatas().getShipInfoJson().getSingle().getTransportNumber());
                // Tonnage is shown with 吨 appended, e.g. 500 becomes 500吨.
                totalView.setText(waitForReview.getDatas().getShipInfoJson().getSingle().getTunnage() + "吨");
                // The camera badge shows only for a camera status of exactly 1; null or any other
                // value hides it.
                if (waitForReview.getDatas().getShipInfoJson().getSingle().getCameraStatus() != null && 1 == waitForReview.getDatas().getShipInfoJson().getSingle().getCameraStatus()) {
                    ciview.setVisibility(View.VISIBLE);
                } else {
                    ciview.setVisibility(View.GONE);
                }
                // The GPS badge shows for vehicle status 1, 2, 3 or 4 and is hidden for null or
                // any other value, such as 0 or 5.
                if (waitForReview.getDatas().getShipInfoJson().getSingle().getVehicleStatus() == null) {
                    giview.setVisibility(View.GONE);
                } else {
                    if (1 == waitForReview.getDatas().getShipInfoJson().getSingle().getVehicleStatus() || 2 == waitForReview.getDatas().getShipInfoJson().getSingle().getVehicleStatus() || 3 == waitForReview.getDatas().getShipInfoJson().getSingle().getVehicleStatus() || 4 == waitForReview.getDatas().getShipInfoJson().getSingle().getVehicleStatus()) {
                        giview.setVisibility(View.VISIBLE);
                    } else {
                        giview.setVisibility(View.GONE);
                    }
                }
                llayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap routes by order status. Status 5 opens Status5InfoActivity with
                        // the 已完成 label, the start, end and total times, and the ship bean. Status
                        // 2, 3 or 4 opens MyShipDetailActivity with going set to "2". Any other
                        // status opens the same screen without a going extra.
                        if (5 == waitForReview.getDatas().getOrderStatus()) {
                            Status5InfoActivity.start(OrderDetailActivity.this, "已完成", waitForReview.getDatas().getStartTime(), waitForReview.getDatas().getEndTime(), waitForReview.getDatas().getTotalTime(), waitForReview.getDatas().getTakeOrderId(), waitForReview.getDatas().getShipInfoJson().getSingle());
                        } else if (2 == waitForReview.getDatas().getOrderStatus() || 3 == waitForReview.getDatas().getOrderStatus() || 4 == waitForReview.getDatas().getOrderStatus()) {
                            Intent i = new Intent(OrderDetailActivity.this, MyShipDetailActivity.class);
                            i.putExtra("id", waitForReview.getDatas().getShipInfoJson().getSingle().getId() + "");
                            i.putExtra("type", 1);
                            i.putExtra("going", "2");
                            startActivity(i);
                        } else {
                            Intent i = new Intent(OrderDetailActivity.this, MyShipDetailActivity.class);
                            i.putExtra("id", waitForReview.getDatas().getShipInfoJson().getSingle().getId() + "");
                            i.putExtra("type", 1);
                            startActivity(i);
                        }
                    }
                });
                contentLayout.addView(itemView);
            }

            if (waitForReview.getDatas().getShipInfoJson().getFleet() != null) {

                View itemView = LayoutInflater.from(this).inflate(R.layout.item_jiedan_ship_detail, null);

                LinearLayout llayout = itemView.findViewById(R.id.ll_content);
                TextView nview = itemView.findViewById(R.id.tv_name);
                TextView tview = itemView.findViewById(R.id.tv_tuo);
                TextView ciview = itemView.findViewById(R.id.tv_camera);
                TextView giview = itemView.findViewById(R.id.tv_gps);
                TextView totalView = itemView.findViewById(R.id.tvTotal);
                // On the fleet card the tug label is shown and the name is the fleet name. The
                // camera and GPS badges follow the tug's own statuses, using the same rules as the
                // single-ship card.
                tview.setVisibility(View.VISIBLE);

                nview.setText(waitForReview.getDatas().getShipInfoJson().getFleet().getFleetName());
                totalView.setText(waitForReview.getDatas().getShipInfoJson().getFleet().getTunnage() + "吨");


                if (waitForReview.getDatas().getShipInfoJson().getFleet().getTugCameraStatus() != null && 1 == waitForReview.getDatas().getShipInfoJson().getFleet().getTugCameraStatus()) {
                    ciview.setVisibility(View.VISIBLE);
                } else {
                    ciview.setVisibility(View.GONE);
                }
                if (waitForReview.getDatas().getShipInfoJson().getFleet().getTugVehicleStatus() == null) {
                    giview.setVisibility(View.GONE);
                } else {
                    if (1 == waitForReview.getDatas().getShipInfoJson().getFleet().getTugVehicleStatus() || 2 == waitForReview.getDatas().getShipInfoJson().getFleet().getTugVehicleStatus() || 3 == waitForReview.getDatas().getShipInfoJson().getFleet().getTugVehicleStatus() || 4 == waitForReview.getDatas().getShipInfoJson().getFleet().getTugVehicleStatus()) {
                        giview.setVisibility(View.VISIBLE);
                    } else {
                        giview.setVisibility(View.GONE);
                    }
                }
                llayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap flattens the fleet into a list of SingleBean for
                        // MyFleetActivity. The tug goes first, built from the fleet's tug fields
                        // and marked with tugHead 1. It is followed by one copy of each barge, in
                        // bargeArrayJson order.
                        List<HuoPanDetailBean.SingleBean> list = new ArrayList();
                        HuoPanDetailBean.SingleBean ttt = new HuoPanDetailBean.SingleBean();
                        ttt.setId(waitForReview.getDatas().getShipInfoJson().getFleet().getTugId());
                        ttt.setCameraStatus(waitForReview.getDatas().getShipInfoJson().getFleet().getTugCameraStatus());
                        ttt.setOnlineStatus(waitForReview.getDatas().getShipInfoJson().getFleet().getTugOnlineStatus());
                        ttt.setTerminalStatus(waitForReview.getDatas().getShipInfoJson().getFleet().getTugTerminalStatus());
                        ttt.setTransportNumber(waitForReview.getDatas().getShipInfoJson().getFleet().getTugName());
                        ttt.setVehicleStatus(waitForReview.getDatas().getShipInfoJson().getFleet().getTugVehicleStatus());
                        ttt.setMmsi(waitForReview.getDatas().getShipInfoJson().getFleet().getMmsi());
                        ttt.setGpsId(waitForReview.getDatas().getShipInfoJson().getFleet().getGpsId());
                        ttt.setSerialNumber(waitForReview.getDatas().getShipInfoJson().getFleet().getSerialNumber());
                        ttt.setTugHead(1);
                        list.add(ttt);
                        for (HuoPanDetailBean.SingleBean bar : waitForReview.getDatas().getShipInfoJson().getFleet().getBargeArrayJson()) {
                            HuoPanDetailBean.SingleBean b = new HuoPanDetailBean.SingleBean();
                            // The barge id is round-tripped through Integer.parseInt, so a value
                            // like "007" becomes "7". A non-numeric id throws
                            // NumberFormatException inside the click.
                            b.setId(Integer.parseInt(bar.getId()) + "");
                            b.setCameraStatus(bar.getCameraStatus());
                            b.setOnlineStatus(bar.getOnlineStatus());
                            b.setTerminalStatus(bar.getTerminalStatus());
                            b.setTransportNumber(bar.getTransportNumber());
                            b.setVehicleStatus(bar.getVehicleStatus());
                            b.setMmsi(bar.getMmsi());
                            b.setGpsId(bar.getGpsId());
                            b.setSerialNumber(bar.getSerialNumber());
                            list.add(b);
                        }
                        // Status 5 passes the order's time range, status 2 opens the in-transit
                        // view, and every other status, including 3 and 4, uses the plain list.
                        // The single-ship card instead treats 2, 3 and 4 alike.
                        if (5 == waitForReview.getDatas().getOrderStatus()) {
                            MyFleetActivity.startWithTimeRange(OrderDetailActivity.this, list, waitForReview.getDatas().getStartTime(), waitForReview.getDatas().getEndTime(), waitForReview.getDatas().getTotalTime());

                        } else if (2 == waitForReview.getDatas().getOrderStatus()) {
                            MyFleetActivity.startInTransit(OrderDetailActivity.this, list);
                        } else {
                            MyFleetActivity.startWithDatas(OrderDetailActivity.this, list);
                        }
                    }
                });
                contentLayout.addView(itemView);
            }
        }
        // The approve and call buttons appear only when datas.state equals 1. Any other state, or
        // no data at all, hides the whole bottom bar.
        if (waitForReview != null && waitForReview.getDatas() != null && 1 == waitForReview.getDatas().getState()) {
            bottomLayout.setVisibility(View.VISIBLE);
            callView.setVisibility(View.VISIBLE);
            callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which ClickThrottle.isFastClick() returns true are ignored.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still places the call. With a null phone the tap does nothing.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    if (waitForReview.getDatas().getShipownerPhone() != null) {
                        Uri data = Uri.parse("tel:" + waitForReview.getDatas().getShipownerPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }

                }
            });
            submitView.setVisibility(View.VISIBLE);
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which ClickThrottle.isFastClick() returns true do not open another
                    // confirmation dialog.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    IosCommentDialog dialog = new IosCommentDialog(OrderDetailActivity.this,
                            false, "请确认是否确认通过？", "取消", "确认", "提示");
                    dialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(IosCommentDialog dialog, View view) {
                            if (view.getId() == R.id.dialog_ios_bt_ok) {
                                // Approval needs one confirmation, plus a second one when the
                                // requested tonnage exceeds the goods' remaining tonnage. For
                                // example, takeTonnage 120 against goodsLaveTonnage 100 asks
                                // again, while 100 against 100 submits straight away. Cancel in
                                // either dialog sends nothing.
                                if (waitForReview.getDatas().getTakeTonnage() > waitForReview.getDatas().getGoodsLaveTonnage()) {
                                    IosCommentDialog dialogNew = new IosCommentDialog(OrderDetailActivity.this,
                                            false, "当前接单吨数大于剩余吨数,请确认是否继续？", "取消", "确认", "提示");
                                    dialogNew.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                                        @Override
                                        public void onButtonClick(IosCommentDialog dialog, View view) {
                                            if (view.getId() == R.id.dialog_ios_bt_ok) {
                                                // Both confirmation paths send the same takeOrderId
                                                // and the order's isAssign value; the reply comes
                                                // back in showReviewInfo or onRequestError.
                                                presenter.submitReview(takeOrderId, waitForReview.getDatas().getIsAssign());
                                            }
                                        }
                                    });
                                    dialogNew.show();

                                } else {
                                    presenter.submitReview(takeOrderId, waitForReview.getDatas().getIsAssign());
                                }

                            }

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        // Runs on every call, including when no data arrived, so the progress dialog is closed
        // whichever branch was taken.
        dismissProgressDialog();
    }

    @Override
    public void showReviewInfo(StringInfoBean stringInfoBean) {
        CustomToast.showToastWithDuration(this, "提交成功", 1, "blue");
        // An empty result intent with RESULT_OK tells a caller that started this screen for a
        // result that the submission succeeded.
        Intent i =new Intent();
        setResult(RESULT_OK,i);
        finish();
    }

}
