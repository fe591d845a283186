/*
 * Runs the launch screen. On first use it shows an agreement dialog whose text links to the user
 * agreement and privacy pages. Agreeing stores the choice, starts JPush and WeChat registration
 * and begins a two-second countdown, while refusing finishes the activity. On later launches the
 * countdown starts directly. The countdown or the skip view leads to goToMain, which opens the
 * shipper main screen and finishes this one, and onDestroy cancels any running countdown.
 */
package com.prinelia.df.datav.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.customview.ColoredClickSpan;
import com.prinelia.df.datav.model.util.ConfirmDialog;
import com.prinelia.df.datav.ui.activity.shipper.ShipperMainActivity;
import com.prinelia.df.datav.ui.common.BaseActivity;

@RequiresApi(api = Build.VERSION_CODES.M)
public class SplashActivity extends BaseActivity {

    TextView skipView;
    private Countdown countdownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * This value is shared by all Countdown instances and never reset. goToMain runs on the tick
     * that takes it from 1 to 0, or in onFinish if that tick is skipped.
     */
    private int remainingSeconds = 2;


    /**
     * Finds every occurrence of each bracketed title, restarting each search just past the
     * previous match, and covers each match with a span that opens the matching page. Example: a
     * six-character title found at 30 gets a span from 30 to 36, and the next search starts at 36;
     * text without the titles stays unstyled.
     */
    private SpannableString buildAgreementText(String content) {
        SpannableString ss = new SpannableString(content);
        int i = 0;
        int key = "《用户协议》".length();
        while (true) {
            int index = content.indexOf("《用户协议》", i);
            if (index <= -1)
                break;
            i = index + key;
            ss.setSpan(new ColoredClickSpan(
                    getResources().getColor(R.color.blue),
                    getResources().getColor(R.color.blue),
                    getResources().getColor(R.color.white),
                    getResources().getColor(R.color.white)) {
                @Override
                public void onViewClick(View v) {
                    openActivity(UserAgreementActivity.class);
                }
            }, index, i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Reset so the second title is searched from the start of the text.
        i = 0;
        key = "《隐私政策》".length();
        while (true) {
            int index = content.indexOf("《隐私政策》", i);
            if (index <= -1)
                break;
            i = index + key;
            ss.setSpan(new ColoredClickSpan(
                    getResources().getColor(R.color.blue),
                    getResources().getColor(R.color.blue),
                    getResources().getColor(R.color.white),
                    getResources().getColor(R.color.white)) {
                @Override
                public void onViewClick(View v) {
                    openActivity(PrivacyActivity.class);
                }
            }, index, i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 隐私政策协议
     */
    private void showAgreement() {
        // Mode 0 is private; isFirstUse defaults to true, so a fresh install takes the dialog
        // path.
        final SharedPreferences first = getSharedPreferences("myPreference", 0);
        if (first.getBoolean("isFirstUse", true)) {
            ConfirmDialog dialog = new ConfirmDialog(this, buildAgreementText("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，您可阅读《用户协议》和《隐私政策》了解接受我们的服务。"), null, "服务协议和隐私政策");
            dialog.setButtonTexts("同意", "拒绝");
            dialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_dialog_ok:
                            // commit writes synchronously, so the flag is stored before the
                            // countdown can move on to the main screen.
                            first.edit().putBoolean("isFirstUse", false).commit();
                            // On first use, JPush and WeChat start only after the user agrees.
                            JPushInterface.setDebugMode(false);
                            JPushInterface.init(SplashActivity.this);
                            ((MyApplication) getApplication()).registerWxApp();
                            countdownTimer = new Countdown(2000, 1000);
                            countdownTimer.start();
                            break;
                        case R.id.tv_dialog_no:
                            finish();
                            break;
                    }
                }
            });
            dialog.show();
        } else { //非第一次使用，直接跳主页

            // Same timing as the agreed path, so both routes reach goToMain after two ticks.
            countdownTimer = new Countdown(2000, 1000);
            countdownTimer.start();
        }

        // 跳过
        skipView = findViewById(R.id.at_splash_tv_into);
        skipView.setVisibility(View.GONE);

        ImageView bgView = findViewById(R.id.at_splash_bg_1);

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户主动点击跳过
                countdownTimer.cancel(); //取消原计时

                goToMain();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ImmersionBar immersionBar2 = ImmersionBar.with(this);
        immersionBar2.init();

        super.onCreate(savedInstanceState);

        showAgreement();
    }

    @Override
    protected void onDestroy() {
        // Stays null while the dialog is unanswered or after refusal, because the timer is created
        // only on agreement or on later launches.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * As an inner class, its callbacks read and change the activity's remainingSeconds and call
     * its goToMain.
     */
    class Countdown extends CountDownTimer {

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * With 2000 ms and 1000 ms ticks, two ticks reach zero. Navigation therefore happens here,
         * and onFinish navigates only if the final tick was skipped.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            remainingSeconds--;
            if (remainingSeconds == 0) {
                // When the tick already runs on the UI thread, runOnUiThread calls goToMain
                // directly rather than posting it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goToMain();
                    }
                }); //主线程执行
            }
        }

        @Override
        public void onFinish() {
            if (remainingSeconds > 0) {
                // Zeroing first records that navigation has happened.
                remainingSeconds = 0;
                goToMain();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void goToMain() {
        Intent intent = new Intent(SplashActivity.this, ShipperMainActivity.class);
        startActivityAndFinish(intent);
    }


}
