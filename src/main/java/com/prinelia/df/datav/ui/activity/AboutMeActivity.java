/*
 * Shows the about page in a WebView under a title bar whose back button closes the screen.
 * onCreate looks up all three views first, because initWebView writes to the title and back layout
 * after it starts the load.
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
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.ui.common.ApiUrls;
import com.prinelia.df.datav.ui.common.BaseActivity;

public class AboutMeActivity extends BaseActivity {

    TextView titleView;
    RelativeLayout backLayout;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        // 获取WebSettings获取设置并允许JavaScript脚本
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Make page to fit the view, but width will be scaled and not as original
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient(){

            // WebView calls this String overload on Android versions before 7.0; there, any link
            // reloads the bare about page without the query string used on the first load.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 任何跳转都重新加载关于页面
                webView.loadUrl(ApiUrls.protocolUrl + "about.html");
                return true;
            }

            // On Android 7.0 and later WebView calls this overload instead, and returning false
            // lets it load the requested page itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // The first load appends the shipper marker and StringUtils.getQueryParams(this) to the
        // about page address.
        webView.loadUrl(ApiUrls.protocolUrl + "about.html?shipper&" + StringUtils.getQueryParams(this));


        titleView.setText("关于我们");
        backLayout.setVisibility(View.VISIBLE);

    }

    /**
     * onCreate is annotated as requiring API level 23 (M).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.at_about_wv);
        backLayout = findViewById(R.id.rl_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        initWebView();

    }
}
