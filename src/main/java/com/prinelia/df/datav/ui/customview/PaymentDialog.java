/*
 * Shows a bottom-sheet payment dialog with the settlement's total amount, then loads the account
 * balance and the bound phone number from the server. The pay button checks the balance before
 * asking the server to send an SMS code. When that request succeeds, it opens SmsCodeDialog with
 * the shown phone number and the settlement, registered with this dialog as its
 * PaySuccessListener. On pay success it notifies PaymentResultListener and closes. balance stays
 * null until the balance request succeeds, and payment cannot go ahead while it is null.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.SettlementBean;

import java.math.BigDecimal;

public class PaymentDialog extends BottomSheetDialog implements SmsCodeDialog.PaySuccessListener {

    @BindView(R.id.tvPaymentMoney)
    TextView tvPaymentMoney;
    @BindView(R.id.tvAccountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvHint)
    TextView tvHint;

    public Context context;
    private SettlementBean settlement;
    /**
     * Kept as the server's string and parsed only when the user pays.
     */
    private String balance;
    public PaymentResultListener listener;

    public PaymentDialog(@NonNull Context context, SettlementBean settlement) {
        super(context);
        this.context = context;
        this.settlement = settlement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_payment, null);
        setContentView(view);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // view.
        ButterKnife.bind(this, view);

        setView();
    }

    private void setView() {
        // The sheet is pinned to the bottom with no padding, spans the full display width and
        // wraps its height. Touching outside does not close it.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //顶部对齐还是底部对齐
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setData();
    }

    private void setData() {
        // Loading runs here, after the views are bound and sized, so the callbacks can write into
        // the text views.
        tvPaymentMoney.setText(settlement.getTotalAmount());
        loadBalance();
        loadPhone();
    }

    private void loadBalance(){
        // The data from loadSettings is taken as the balance and shown with a yuan sign. A failure
        // or null data leaves balance null, so the pay check later stops early.
        ApiRequester.getInstance().loadSettings(new CallbackObserver(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(int code, HttpResultBean<String> data) {
                if(data != null){
                    if(data.getDatas() != null){
                        balance = data.getDatas();
                        tvAccountBalance.setText("￥"+balance);
                    }
                }
            }

            @Override
            public void onFailure(int code, int status, Throwable e) {
                ToastUtils.showShort("账户余额获取失败");
            }
        },0));
    }

    @Override
    public void onPaySuccess() {
        // The listener is optional. The dialog closes either way.
        if(listener != null){
            listener.onPaymentSuccess();
        }
        dismiss();
    }

    @OnClick({R.id.ivClose, R.id.tvPayment})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvPayment:
                sendSmsCode();
                break;
        }
    }

    //获取绑定手机号
    public void loadPhone() {
        // The number is shown in tvPhone, and showSmsDialog later reads it back from that view. A
        // failure leaves the layout's default text.
        ApiRequester.getInstance().loadMyAccount(new CallbackObserver(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(int code, HttpResultBean<String> data) {
                tvPhone.setText(data.getDatas());
            }

            @Override
            public void onFailure(int code, int status, Throwable e) {

            }
        }, 0));
    }

    public void showSmsDialog() {
        SmsCodeDialog smsCodeDialog = new SmsCodeDialog(context, tvPhone.getText().toString(), settlement);
        smsCodeDialog.setPaySuccessListener(this);
        smsCodeDialog.show();
    }

    //点击获取验证码
    public void sendSmsCode() {
        // The null check must come before parsing, because new BigDecimal(null) throws
        // NullPointerException.
        if(balance == null){
            tvHint.setText("账户余额获取失败");
            return;
        }
        // compareTo ignores scale, so a total of "100.00" against a balance of "100" gives 0 and
        // the payment goes ahead. A total of "120.50" against "100" gives 1 and shows the
        // insufficient-balance hint.
        if(new BigDecimal(settlement.getTotalAmount()).compareTo(new BigDecimal(balance)) > 0){
            tvHint.setText("账户余额不足，请立即充值！");
            return;
        }
        // The code request goes through loadCompanyList. Its response data is not read, only
        // whether it succeeded.
        ApiRequester.getInstance().loadCompanyList(new CallbackObserver(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

            }

            //成功回调
            @Override
            public void onSuccess(int code, HttpResultBean<String> data) {
                // The SMS dialog opens only on success. On failure a message is shown and this
                // dialog stays as it is.
                ToastUtils.showShort("短信验证码已发送");
                showSmsDialog();
            }

            //失败回调
            @Override
            public void onFailure(int code, int status, Throwable e) {
                ToastUtils.showShort("短信验证码发送失败");
            }
        }, 0));
    }

    public interface PaymentResultListener {
        void onPaymentSuccess();
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    public void setPaymentListener(PaymentResultListener paymentListener) {
        this.listener = paymentListener;
    }

}
