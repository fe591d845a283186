/*
 * Shows the user agreement page in a WebView inside the activity_about_me layout, titled 用户协议,
 * with a visible back control that closes the activity. onCreate looks up the title, WebView and
 * back views and then calls initWebView. initWebView turns on JavaScript and wide-viewport
 * scaling, installs the link handler and loads ApiUrls.protocolUrl plus useragreement.html.
 */
package com.prinelia.df.datav.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.common.ApiUrls;
import com.prinelia.df.datav.ui.common.BaseActivity;

/**
 * <p> 用户协议 </>
 */
public class UserAgreementActivity extends BaseActivity {
    TextView tvTitleView;
    WebView wvAbout;
    RelativeLayout rlBack;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = wvAbout.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Only the String overload forces a reload of the agreement page. The WebResourceRequest
        // overload returns false, so where the system calls that overload (API 24 and later) a
        // tapped link loads in this WebView as usual.
        wvAbout.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvAbout.loadUrl(ApiUrls.protocolUrl+"useragreement.html");
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        wvAbout.loadUrl(ApiUrls.protocolUrl+"useragreement.html");

        tvTitleView.setText("用户协议");
        rlBack.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitleView = findViewById(R.id.tv_title);
        wvAbout = findViewById(R.id.at_about_wv);
        rlBack = findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        initWebView();
    }
}
