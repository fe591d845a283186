/*
 * Shows one web page in a WebView under an optional title bar. start packs a title and a url into
 * the intent. onCreate finds the views, wires the back control to closeActivity and then calls
 * setupWebView. setupWebView reads those extras, enables JavaScript and overview scaling, loads
 * the url, and hides the title layout when no title was passed.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.common.BaseActivity;

public class SimpleWebActivity extends BaseActivity {


    WebView webView;
    TextView titleView;
    RelativeLayout backLayout;
    RelativeLayout titleLayout;
    String url;
    String title;

    /**
     * Every view field is dereferenced here, so this must run after onCreate has assigned them.
     */
    private void setupWebView() {
        Intent intent = getIntent();
        // A missing extra gives null here; a null or empty title takes the branch that hides the
        // whole title layout.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The String overload consumes every navigation and loads the requested url itself. The
        // request overload returns false, so the WebView loads the requested page itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false 会处理系统操作 返回true自己处理url
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        webView.loadUrl(url);

        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }else{
            titleLayout.setVisibility(View.GONE);
        }

        // The back control is shown whether or not the title bar is hidden.
        backLayout.setVisibility(View.VISIBLE);
    }

    //标题+连接地址
    public static void start(Context context,String title,String url){
        // Arguments are title then url, and the extra keys must stay identical to those read in
        // setupWebView.
        Intent intent = new Intent(context,SimpleWebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.at_about_wv);
        backLayout = findViewById(R.id.rl_back);
        titleLayout = findViewById(R.id.at_about_tittle);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        // Called last so the views looked up above are non-null when the WebView is configured.
        setupWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }
}
