/*
 * Points-mall screen that runs the mall's web login page in a WebView, logged in with the app's
 * own session cookie. initWebView clears the WebView's old cookies, then copies the newest cookie
 * held in OkGo's CookieJarImpl store into the WebView CookieManager for the login URL. It also
 * installs a WebViewClient that keeps navigation in the WebView and hands payment-app links to
 * other apps. Back, whether the key or the bound handler, steps through WebView history before
 * closing the activity.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.OnClick;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.util.ActivityStackManager;
import com.prinelia.df.datav.model.util.CacheCleaner;
import com.prinelia.df.datav.ui.common.ApiUrls;
import com.prinelia.df.datav.ui.common.BaseActivity;

import com.lzy.okgo.cookie.CookieJarImpl;

import okhttp3.Cookie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城
 */
@RequiresApi(api = 23)
public class ShoppingActivity extends BaseActivity {
    WebView wv_shopping;
    TextView titleView;
    RelativeLayout backLayout;
    RelativeLayout closeLayout;

    @OnClick(2131362775)
    public void close() {
        closeActivity();
    }

    private void initWebView() {
        wv_shopping = findViewById(R.id.at_shopping_webview);
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        closeLayout = findViewById(R.id.rl_close);
        // JavaScript and DOM storage are turned on for the web page; wide viewport with overview
        // mode fits the page to the screen width.
        WebSettings setting = wv_shopping.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);//平铺
        wv_shopping.getSettings().setDomStorageEnabled(true);
        // 设置cookie
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Below API 21 every cookie is removed; from 21 on, only session cookies, and the
        // completion callback is ignored.
        if (Build.VERSION.SDK_INT < 21) {
            // 把同步到 CookieSyncManager 中的 Cookie 清除掉
            cookieManager.removeAllCookie();
        } else {
            // 把 session 相关的cookie清除掉
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                }
            });
        }
        cookieManager.setAcceptCookie(true);
        // Reads the cookies saved by the app's OkGo HTTP client, using the context from
        // ActivityStackManager.
        CookieJarImpl myCookieJar = new CookieJarImpl(new CacheCleaner(ActivityStackManager.getInstance().getContext()));
        List<Cookie> cookies = myCookieJar.getCookieStore().getAllCookie();
        // With no stored cookie this returns before the WebViewClient is set and before loadUrl,
        // so the WebView is left empty.
        if (cookies.size() == 0) {
            Log.e("init", "Cookie为空");
            return;
        }
        // Only the last cookie in the list is copied, written as "name=value"; a cookie named sid
        // with value abc becomes "sid=abc".
        Cookie cookie = cookies.get(cookies.size() - 1);
        String value = cookie.name() + "=" + cookie.value();
        // Set for the same URL that is loaded at the end of this method, so the first request
        // carries it.
        cookieManager.setCookie(ApiUrls.apiBaseUrl + "portal/maile/login", value);

        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this).sync();
        } else {
            // From API 21 on, third-party cookies are allowed for this WebView, and flush writes
            // the cookie store out before the page loads.
            cookieManager.setAcceptThirdPartyCookies(wv_shopping, true);
            cookieManager.flush();
        }
        wv_shopping.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 判断是否为微信和支付宝的链接
                if (url.contains("wx.tenpay.com")) {
                    // WeChat Pay pages are reloaded with a Referer header set to the current page
                    // URL.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", view.getUrl());
                    view.loadUrl(url, extraHeaders);
                } else if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("shopping", "No app to handle payment link", e);
                    }
                } else {
                    view.loadUrl(url);// 加载新的url
                }
                // Returns true for every URL, so the WebView never navigates on its own; each
                // branch above has already loaded the page or handed it off.
                return true; // 拦截URL
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer platforms call this overload; it delegates to the string version so both
                // take the same path.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
        wv_shopping.loadUrl(ApiUrls.apiBaseUrl + "portal/maile/login");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWebView assigns the view fields before the lines below use them, including when it
        // returns early for lack of a cookie.
        initWebView();
        backLayout.setVisibility(View.VISIBLE);
        titleView.setText("积分商城");
        closeLayout.setVisibility(View.VISIBLE);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    @OnClick(2131362775)
    public void fin() {
        // Steps back through WebView history first and closes only when there is none.
        if (wv_shopping.canGoBack()) {
            wv_shopping.goBack();
        } else {
            close();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles back on key release with the same history-first rule, and returns true so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            if (wv_shopping.canGoBack()) {
                wv_shopping.goBack();
            } else {
                close();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping;
    }
}
