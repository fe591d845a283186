/*
 * Shows the privacy policy page in a WebView with JavaScript on and wide-viewport, overview-mode
 * scaling. The title reads "隐私政策", and a visible back button closes the activity. onCreate finds
 * the views and wires the back button, then loadPrivacyPage sets up the WebView and loads the
 * page.
 */
package com.prinelia.df.datav.ui.activity;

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

public class PrivacyActivity extends BaseActivity {

    WebView webView;
    TextView tvTitle;
    RelativeLayout rlBack;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.at_about_wv);
        rlBack = findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        loadPrivacyPage();
    }

    private void loadPrivacyPage() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//缩放至屏幕大小显示
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(ApiUrls.protocolUrl + "AndroidPrivacy.html");
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // The first page loaded is androidCargoPrivacy.html, a different file from the one the
        // redirect loads.
        webView.loadUrl(ApiUrls.protocolUrl + "androidCargoPrivacy.html");

        tvTitle.setText("隐私政策");
        rlBack.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }
}
