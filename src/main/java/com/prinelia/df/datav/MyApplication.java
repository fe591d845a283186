/*
 * Keeps the logged-in user's session in static fields, registers global pull-to-refresh header and
 * footer creators when the class loads, and sets up third-party SDKs at startup. attachBaseContext
 * stores the context that the static helpers use, so those helpers work from onCreate onward.
 * saveUserInfo fills the session fields, tags the push channel with the user id and persists the
 * bean as JSON under "myInfo". getUserInfo rebuilds the session from that JSON after a restart,
 * and clearUserInfo undoes both.
 */
package com.prinelia.df.datav;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.CityPicker;
import com.prinelia.df.datav.model.util.PreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {
    public static Context baseContext;
    public static long userId=-1;//当前登录人的id
    public static UserInfoBean userInfo;
    public static String userName=" ";
    public static String pushToken =" ";
    public static String dfToken="";//用户token令牌
    /**
     * -949 means no role is set. saveUserInfo may override it with 0 or 1 depending on the role
     * id, and clearUserInfo restores -949.
     */
    public static int userRole =-949;//用户角色
    public static int relevanceId =-1;//关联ID
    public static String deviceToken=" ";
    public static int status=-1;
    public static boolean loginFlag = false;
    public static long timestamp = -1;
    public static boolean wxRegistered;
    /**
     * Stays null unless registerWxApp has run.
     */
    public static IWXAPI wxApi;

    /**
     * 全局注册下拉和上拉
     */
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The library calls this whenever a layout needs a default header. It also sets that
            // layout's primary colors to white and black.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.white, android.R.color.black);
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setDrawableSize((float) 20.0);
                return classicsFooter;
            }
        });
    }

    //清空用户数据
    public static void clearUserInfo() {
        // Resets exactly the fields that saveUserInfo sets back to their initial values; userName,
        // pushToken and the other statics keep their values.
        userInfo = null;
        userRole = -949;
        dfToken = "";
        userId = -1;
        relevanceId = -1;
        // Once the stored JSON is removed, getUserInfo no longer rebuilds the session on a later
        // call or launch.
        PreferenceUtils.removePreference(baseContext, "myInfo");
        // Uses the same sequence number, 0x01, as setAlias in saveUserInfo.
        JPushInterface.deleteAlias(baseContext, 0x01);
    }

    //获取用户数据
    public static UserInfoBean getUserInfo() {
        String myInfo = (String) PreferenceUtils.getPreference(baseContext, "myInfo", "");
        // Rebuilds only when nothing is cached and non-empty JSON was stored. Otherwise it returns
        // the cached value, which is null before any save or after clearUserInfo.
        if (userInfo == null && myInfo != null && !TextUtils.isEmpty(myInfo)) {
            UserInfoBean info = new Gson().fromJson(myInfo, UserInfoBean.class);
            // Going through saveUserInfo restores every session field and the push alias, and
            // writes the JSON back.
            saveUserInfo(info);
        }
        return userInfo;
    }

    public void registerWxApp() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        //将应用的appid注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //注册app
                wxApi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //保存用户信息
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        // getDatas() must be non-null; if it is null, this line throws before any static field
        // changes.
        userId = userInfoBean.getDatas().getUserId();
        userRole = userInfoBean.getUserRole();
        dfToken = userInfoBean.getDfToken();
        relevanceId = userInfoBean.getRelevanceId();
        // Role ids are remapped here. 4 keeps its value and sets userRole to 0. 21 is rewritten to
        // 19 in the bean and sets userRole to 1. Any other id leaves userRole as the bean reported
        // it. The rewritten bean is what gets persisted below.
        if (4 == userInfoBean.getDatas().getRoleId()) {
            userInfoBean.getDatas().setRoleId(4);
            userRole = 0;
        } else if (21 == userInfoBean.getDatas().getRoleId()) {
            userInfoBean.getDatas().setRoleId(19);
            userRole = 1;
        }
        // The alias is the decimal user id; for example, userId 1024 gives the alias "1024".
        JPushInterface.setAlias(baseContext, 0x01, "" + userId);//用用户id唯一标识
        userInfo = userInfoBean;
        // Written after userInfo is assigned, so getUserInfo returns the cached bean from here on.
        PreferenceUtils.putPreference(baseContext, "myInfo", new Gson().toJson(userInfoBean));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before onCreate, so the static helpers called from onCreate, including getUserInfo,
        // have a context.
        baseContext = base;
    }

    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 9, processes cannot share a WebView data directory, so every process other
        // than the main one gets its own suffix. This must happen before any WebView is created in
        // that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9
            String processName = getProcessName(this);  // 获取当前进程名
            if (!"com.prinelia.df.datav".equals(processName)) { // 非主进程时，为 WebView 设置单独的数据目录后缀
                WebView.setDataDirectorySuffix(processName);
            }
        }
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int type, String message) {
                // Returning false for every type silences all Logger output.
                return false;
            }
        });
        CityPicker.getInstance(this);
        SharedPreferences preferences = getSharedPreferences("myPreference", 0);
        // A missing key reads as true, so on a fresh install the push, WeChat and Bugly setup
        // below is skipped during that launch.
        boolean isFirstUse = preferences.getBoolean("isFirstUse", true);
        if (!isFirstUse) {
            // 关闭调试模式
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            registerWxApp();
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
        getUserInfo();
        IjkPlayerManager.setLogLevel(8);
    }
}
