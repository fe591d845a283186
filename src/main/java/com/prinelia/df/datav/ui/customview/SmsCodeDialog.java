/*
 * Shows a dialog that collects a six-character SMS code to pay one settlement order, and submits
 * that code to the server. onCreate inflates the layout, binds views with ButterKnife and calls
 * initView, which links the EditText etCode to six TextView boxes. Each text change redraws the
 * boxes through updateCodeDisplay. At six characters it opens a loading overlay and calls
 * submitPayment. The reply either shows the server's desc in tvHint and clears the entry for a
 * retry, or shows a toast, notifies paySuccessListener and closes the dialog.
 */
package com.prinelia.df.datav.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.HttpResultBean;
import com.prinelia.df.datav.model.entity.PayBean;
import com.prinelia.df.datav.model.entity.SettlementBean;
import com.prinelia.df.datav.api2.ApiRequester;
import com.prinelia.df.datav.api.ResponseCallback;
import com.prinelia.df.datav.net.observer.CallbackObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmsCodeDialog extends Dialog {

    /**
     * Loading overlay created by showLoading; dismissLoading sets it back to null once it has
     * dismissed a showing overlay.
     */
    private Dialog loadingDialog;

    private Context context;

    private String phone;

    /**
     * Order being paid; submitPayment reads its id, so it must be non-null before the sixth
     * character is typed.
     */
    private SettlementBean settlement;

    @BindView(R.id.ivClose)

    ImageView ivClose;

    @BindView(R.id.tvPhone)

    TextView tvPhone;

    @BindView(R.id.tvCodeOne)

    TextView tvCodeOne;

    @BindView(R.id.tvCodeTwo)

    TextView tvCodeTwo;

    @BindView(R.id.tvCodeThree)

    TextView tvCodeThree;

    @BindView(R.id.tvCodeFour)

    TextView tvCodeFour;

    @BindView(R.id.tvCodeFive)

    TextView tvCodeFive;

    @BindView(R.id.tvCodeSix)

    TextView tvCodeSix;

    @BindView(R.id.tvHint)

    TextView tvHint;

    @BindView(R.id.etCode)

    EditText etCode;

    @BindView(R.id.viewCode)

    LinearLayout viewCode;

    /**
     * The six code boxes in display order; box i shows character i of etCode, so the order of the
     * adds in initView decides the layout of the digits.
     */
    private List<TextView> codeViews = new ArrayList<>();

    private View dialogView;

    /**
     * Notified only when the server returns code 0; it may stay null, which is checked before use.
     */
    public PaySuccessListener paySuccessListener;

    public SmsCodeDialog(Context context, String phone, SettlementBean settlement) {

        super(context);
        this.context = context;
        this.phone = phone;
        this.settlement = settlement;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sms_code, null);
        setContentView(dialogView);
        // Binding must come before initView, which reads the bound views; ButterKnife.bind finds
        // SmsCodeDialog_ViewBinding for this class and fills the fields from dialogView.
        ButterKnife.bind(this, dialogView);
        initView();

    }

    private void initView() {
        tvPhone.setText(phone);
        // Touches outside do not cancel, so the dialog closes through ivClose, a successful
        // payment or the back key.
        setCanceledOnTouchOutside(false);
        codeViews.add(tvCodeOne);
        codeViews.add(tvCodeTwo);
        codeViews.add(tvCodeThree);
        codeViews.add(tvCodeFour);
        codeViews.add(tvCodeFive);
        codeViews.add(tvCodeSix);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the display, with the multiply done first in integer math; a 1080 px
        // display gives 1080 * 8 / 10 = 864 px.
        lp.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() * 8 / 10;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(lp);

        // Focusing etCode and opening the keyboard at once sends typing straight into the
        // hidden-behind-boxes input.
        etCode.requestFocus();
        KeyboardUtils.showSoftInput(etCode);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including a programmatic setText, rebuilds all boxes from the whole
                // current text.
                String code = s.toString();
                updateCodeDisplay(code);
            }
        });
    }

    /**
     * Blanks every box, then fills one box per character, so deletions leave the trailing boxes
     * empty; "123" fills boxes 0 to 2 and blanks 3 to 5.
     */
    private void updateCodeDisplay(String code) {

        for (int i = 0; i < codeViews.size(); i++) {

            codeViews.get(i).setText("");
        }

        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            codeViews.get(i).setText(String.valueOf(c));
        }

        // Reaching six characters submits once: the overlay opens first, with back-key cancel off
        // (false), then the request goes out and the keyboard closes.
        if (code.length() == 6) {

            showLoading("提交中", false);
            submitPayment(code);
            KeyboardUtils.hideSoftInput(etCode);
        }
    }

    /**
     * Does nothing when there is no overlay or it is not showing; it runs at the start of
     * showLoading and in both request callbacks.
     */
    public void dismissLoading() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A tap on the code row refocuses etCode and reopens the keyboard, since input goes to etCode
     * and not to the boxes.
     */
    @OnClick({R.id.ivClose, R.id.viewCode})

    public void click(View v) {

        switch (v.getId()) {

            case R.id.ivClose:
                KeyboardUtils.hideSoftInput(ivClose);
                dismiss();
                break;

            case R.id.viewCode:

                etCode.requestFocus();
                KeyboardUtils.showSoftInput(etCode);
                break;
        }
    }

    /**
     * Builds an "onlinePay" request with the code and a one-element list holding the settlement
     * id, and sends it through ApiRequester; the result comes back through the ResponseCallback
     * below.
     */
    public void submitPayment(String code) {

        PayBean bean = new PayBean();
        bean.setCmd("onlinePay");
        bean.setVerificationCode(code);

        ArrayList<Integer> orderIds = new ArrayList<>();
        orderIds.add(settlement.getId());

        bean.setOrderIds(orderIds);

        ApiRequester.getInstance().payByBean(bean, new CallbackObserver(new ResponseCallback<HttpResultBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onFailure(int actionType, int code, Throwable e) {
                // On failure only the overlay closes; the entered characters stay in place.
                dismissLoading();
            }

            @Override
            public void onSuccess(int actionType, HttpResultBean<String> data) {

                dismissLoading();

                // A non-zero code means the payment was refused: its desc is shown and the entry
                // is cleared, so typing six new characters submits again.
                if (data.getCode() != 0) {
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText(data.getDesc());
                    etCode.setText("");
                    updateCodeDisplay("");
                } else {

                    ToastUtils.showLong("支付完成");

                    if (paySuccessListener != null) {
                        paySuccessListener.onPaySuccess();
                    }

                    dismiss();
                }
            }
        }, 0));
    }

    public void setPaySuccessListener(PaySuccessListener paySuccessListener) {
        this.paySuccessListener = paySuccessListener;
    }

    public interface PaySuccessListener {
        void onPaySuccess();
    }

    /**
     * Replaces any current overlay with a new one: isShowBack decides whether the back key cancels
     * it, a non-empty content replaces the txtTips text, and the window gets a transparent
     * background.
     */
    public void showLoading(String content, boolean isShowBack) {

        dismissLoading();

        loadingDialog = new Dialog(getContext(), R.style.loadingDialog);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(isShowBack);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null, false);
        if (!TextUtils.isEmpty(content)) {
            TextView txtDesc = view.findViewById(R.id.txtTips);
            txtDesc.setText(content);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.getWindow().setBackgroundDrawable(getContext().getDrawable(android.R.color.transparent));
            loadingDialog.getWindow().setContentView(view);
            loadingDialog.show();
        }

    }
}
