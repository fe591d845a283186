/*
 * Hosts the home screen: a bottom bar of four tabs that swap fragments inside fl_main, plus an
 * app-update check and push-notification forwarding. initViews removes tab fragments left from an
 * earlier instance, creates the four fragments and shows the index tab. onClick recolors the bar
 * and calls switchTab, which picks a fragment by tag and has showFragment either add it or reveal
 * it. The presenter reports back through callbacks such as onVersionLoaded, which may open an
 * update dialog. onResume forwards push extras through EventBus and reloads user info when a user
 * is logged in.
 */
package com.prinelia.df.datav.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityMainBinding;
import com.prinelia.df.datav.model.entity.ExtrasBean;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DownloadHelper;
import com.prinelia.df.datav.mvp.view.LedgerCallback;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter3;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.customview.UpdateProgressDialog;
import com.prinelia.df.datav.ui.fragment.IndexFragment;
import com.prinelia.df.datav.ui.fragment.PersonCenterFragment;
import com.prinelia.df.datav.ui.fragment.ShipManageFragment;
import com.prinelia.df.datav.ui.fragment.TransportPriceFragment;

import java.util.HashMap;
import java.util.Map;

import log.core.output.Logger2;
import org.greenrobot.eventbus.EventBus;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/***
 * @describe 首页activity
 */
@RuntimePermissions
public class MainActivity extends BaseActivity implements View.OnClickListener, LedgerCallback, IndexFragment.OnBackListener {
    private Fragment fragment=new Fragment();
    private IndexFragment indexFragment;
    private ShipManageFragment shipFragment;
    private PersonCenterFragment personFragment;
    private TransportPriceFragment priceFragment;
    /**
     * The tab fragment now on screen. It is null until the first switchTab, so that first call
     * only adds and hides nothing.
     */
    private Fragment currentFragment;

    /**
     * Tag-to-fragment cache. The first selection of a tag stores its fragment and adds it. Later
     * selections find it here and are only shown.
     */
    private Map<String,Fragment> fragmentMap=new HashMap<>();
    private ActivityMainBinding binding;
    HomeFragmentPresenter3 presenter;

    /**
     * Returns the installed app's version code, reading the long form on API 28 and above and the
     * int field before that. It stays -1 if the package lookup fails, and callers compare against
     * that value.
     */
    public static long getVersionCode(Context ctx) {
        long versionCode = -1;
        try {
            PackageInfo pi = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionCode;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding=ActivityMainBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // Uses the binding's root as the content view, so the binding fields point at the views on
        // screen; initViews and the tab handlers rely on this.
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onBack() {
        closeActivity();
    }

    //重置4个按钮的颜色
    private void resetTabColors() {
        // onClick calls this before setting one tab's selected icon and color, so only the chosen
        // tab keeps the highlight.
        Glide.with(this).load(R.mipmap.index_nor).into(binding.ivLocation);
        Glide.with(this).load(R.mipmap.ic_ship_manage_n).into(binding.ivShip);
        Glide.with(this).load(R.mipmap.yunjia_nor).into(binding.ivYunjia);
        Glide.with(this).load(R.mipmap.wode_nor).into(binding.ivMe);
        binding.tvLocation.setTextColor(Color.parseColor("#C3CCD9"));
        binding.tvShip.setTextColor(Color.parseColor("#C3CCD9"));
        binding.tvYunjia.setTextColor(Color.parseColor("#C3CCD9"));
        binding.tvMe.setTextColor(Color.parseColor("#C3CCD9"));
}

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Turns the notification bundle stored under "pushExtra" into an ExtrasBean and posts it on
     * the default EventBus for any subscriber.
     */
    private void handlePushIntent() {
        Bundle bundle = getIntent().getBundleExtra("pushExtra");
        Logger2.debug("收到通知bundle: " + bundle);

        if (bundle != null) {
            String extrasJson = bundle.getString("cn.jpush.android.EXTRA");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String alert = bundle.getString("cn.jpush.android.ALERT");
            // Gson returns null for a null JSON string. In that case a new bean is used, and it
            // still gets the title and alert.
            ExtrasBean extrasBean = new Gson().fromJson(extrasJson, ExtrasBean.class);
            if (extrasBean == null) {
                extrasBean = new ExtrasBean();
            }
            extrasBean.setTittle(title);
            extrasBean.setMessage(alert);
            EventBus.getDefault().post(extrasBean);
            // Removing the extra makes each notification post only once. onResume runs on every
            // return to this screen and would otherwise post it again.
            getIntent().removeExtra("pushExtra");
        }
    }

    private void initViews() {
        presenter=new HomeFragmentPresenter3(this,this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After recreation, the FragmentManager restores tab fragments under their "mainbar."
        // tags. Removing them stops them from stacking under the new instances added below.
        for (Fragment f : manager.getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("mainbar.")) {
                transaction.remove(f);
            }
        }
        // commitNow applies the removal at once, so findFragmentByTag in showFragment no longer
        // finds the old fragments.
        transaction.commitNow();
        indexFragment = new IndexFragment();
        shipFragment = new ShipManageFragment();
        personFragment = new PersonCenterFragment();
        priceFragment= new TransportPriceFragment();
        // Shows the index tab first. The other three fragments are only created here and are added
        // to the container the first time their tab is chosen.
        switchTab(R.id.ll_location);

        binding.llLocation.setOnClickListener(this);
        binding.llShip.setOnClickListener(this);
        binding.llYunjia.setOnClickListener(this);
        binding.llMe.setOnClickListener(this);
        indexFragment.setOnBackListener(this);
    }

    /**
     * 切换开始
     *
     * @param resId 底部标签按钮的id
     */
    private void switchTab(@IdRes int resId) {
        // isAdd stays true only on a tab's first selection, when its fragment is not yet in
        // fragmentMap.
        boolean isAdd=true;
        Fragment newFragment=null;
        String tag="";
        switch (resId) {
            case R.id.ll_ship:
                tag="mainbar.ship";
                newFragment = fragmentMap.get(tag);
                if (newFragment == null) {
                    newFragment = shipFragment;
                    fragmentMap.put(tag,newFragment);
                }else{
                    isAdd=false;
                }
                break;
            case R.id.ll_location:
                tag="mainbar.location";
                newFragment = fragmentMap.get(tag);
                if (newFragment == null) {
                    newFragment = indexFragment;
                    fragmentMap.put(tag,newFragment);
                }else{
                    isAdd=false;
                }
                break;
            case R.id.ll_yunjia:
                tag="mainbar.transportprice";
                newFragment = fragmentMap.get(tag);
                if (newFragment == null) {
                    newFragment = priceFragment;
                    fragmentMap.put(tag,newFragment);
                }else{
                    isAdd=false;
                }
                break;
            case R.id.ll_me:
                tag="mainbar.mine";
                newFragment = fragmentMap.get(tag);
                if (newFragment == null) {
                    newFragment = personFragment;
                    fragmentMap.put(tag,newFragment);
                }else{
                    isAdd=false;
                }
                break;
        }
        // An unknown id leaves newFragment null, and showFragment then does nothing.
        showFragment(currentFragment, newFragment,tag,isAdd);
    }

    /**
     * Adds newFragment under tag or shows it, hiding originFragment in both cases. It returns
     * early when newFragment is null or already current, so tapping the active tab changes
     * nothing.
     */
    private void showFragment(Fragment originFragment,Fragment newFragment,String tag,boolean isAdd) {
        if (newFragment == null) {
            return;
        }
        if (originFragment == newFragment){
            return;
        }
        currentFragment = newFragment;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Showing needs all three conditions: the fragment is attached, the manager still finds
        // the tag, and the cache says it was added before. Otherwise the fragment is added again.
        if (newFragment.isAdded() && manager.findFragmentByTag(tag)!=null && !isAdd){
            if (originFragment != null) {
                transaction.hide(originFragment);
            }
            transaction.show(newFragment);
        }else{
            if (originFragment != null) {
                transaction.hide(originFragment);
            }
            transaction.add(R.id.fl_main, newFragment,tag);
        }
        // The transaction is allowed to commit even after state has been saved, at the cost of
        // possibly losing it on restore. executePendingTransactions then applies it right away
        // instead of waiting.
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /***
     *  onVersionLoaded查询版本回调
     * @param versionBean 服务端返回的版本信息
     */
    @Override
    public void onVersionLoaded(VersionBean versionBean) {
        long appCode = getVersionCode(this);
        // The server version is turned into text and parsed as a long, so any numeric type from
        // getVersion works. Non-numeric text would throw NumberFormatException.
        long serverversionBeanCode = Long.parseLong(String.valueOf(versionBean.getDatas().getVersion()));
        // loginFlag records whether the server has a newer version than the installed one.
        if (serverversionBeanCode > appCode) {
            MyApplication.loginFlag=true;
        } else {
            MyApplication.loginFlag=false;
        }
        SharedPreferences mPreferences = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        long localVersionBeanCode = mPreferences.getLong("version", -1);
        // A stored "version" below the installed code is raised to it, so the dialog only appears
        // for a server version above both. For example, with installed 12 and stored 10, a server
        // version of 13 shows the dialog and 12 does not.
        if (localVersionBeanCode < appCode) {
            localVersionBeanCode = appCode;
        }
        // The value can only still be -1 when nothing was stored and the installed version lookup
        // failed. In that case no dialog is shown.
        if (localVersionBeanCode != -1) {
            long version = Long.parseLong(String.valueOf(versionBean.getDatas().getVersion()));
            if (version > localVersionBeanCode) {
                // An isForce of 1 passes false as the second argument and true as the fourth; any
                // other value swaps both.
                UpdateProgressDialog dialog = new UpdateProgressDialog(this,
                        versionBean.getDatas().getIsForce() == 1 ? false : true,
                        versionBean.getDatas().getVersionDescription(),
                        versionBean.getDatas().getIsForce() == 1 ? true : false);
                dialog.setOnUpdateClickListener(new UpdateProgressDialog.OnUpdateClickListener() {
                    @Override
                    public void onUpdateClick(UpdateProgressDialog dialog, View view, ProgressBar progressBar, TextView tv_speed) {
                        switch (view.getId()) {
                            // Only the update button starts the download path. It passes the APK
                            // URL, the version as text and the dialog's progress views to
                            // MainActivityStoragePermissions.
                            case R.id.tv_update:
                                // 安卓6.0及以上需进行权限动态获取
                               MainActivityStoragePermissions.requestStoragePermission(MainActivity.this,versionBean.getDatas().getApkUrl(),versionBean.getDatas().getVersion() + "",progressBar,tv_speed);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Shows the dialog only if it is not already visible.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 用户信息保存回调
     */
    @Override
    public void onUserInfoLoaded(UserInfoBean info) {
        // Stores the freshly loaded user info in the application-wide state that onClick and
        // onResume check.
        MyApplication.saveUserInfo(info);
    }

    @Override
    public void onSaveError(String msg) {

    }

    /***
     * 用户分页查询回调
     * @param ledgerBean 分页查询结果
     */
    @Override
    public void onLedgerLoaded(LedgerBean ledgerBean) {

    }

    @Override
    public void onLogout() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCodeSent(String msg) {

    }

    @Override
    public void onPageLoading() {

    }

    @Override
    public void onPasswordError(String msg) {

    }

    @Override
    public void onCountLoaded(String msg, int code) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ship:
                // The ship tab needs a logged-in user. Without userInfo it opens LoginActivity and
                // leaves the current tab and colors as they were.
                if (MyApplication.userInfo == null) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    resetTabColors();
                    Glide.with(this).load(R.mipmap.ic_ship_manage_s).into(binding.ivShip);
                    binding.tvShip.setTextColor(Color.parseColor("#ff63bafd"));
                    switchTab(view.getId());
                }
                break;
            case R.id.ll_location:
                resetTabColors();
                Glide.with(this).load(R.mipmap.index_sel).into(binding.ivLocation);
                binding.tvLocation.setTextColor(Color.parseColor("#ff63bafd"));
                switchTab(view.getId());
                break;
            case R.id.ll_yunjia:
                resetTabColors();
                Glide.with(this).load(R.mipmap.yunjia_sel).into(binding.ivYunjia);
                binding.tvYunjia.setTextColor(Color.parseColor("#ff63bafd"));
                switchTab(view.getId());
                break;
            case R.id.ll_me:
                resetTabColors();
                Glide.with(this).load(R.mipmap.wode_sel).into(binding.ivMe);
                binding.tvMe.setTextColor(Color.parseColor("#ff63bafd"));
                switchTab(view.getId());
                break;
        }
    }

    /***
     * 权限申请结果回调
     * @param requestCode 请求码
     * @param permissions 申请的权限
     * @param grantResults 授权结果
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to MainActivityStoragePermissions first; the block below then checks
        // request code 100 on its own.
        MainActivityStoragePermissions.handlePermissionResult(this, requestCode, grantResults);

        if (requestCode == 100) {
            // A single denied permission shows one toast and stops the loop. An empty result
            // array, as from a cancelled request, shows the same toast.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        CustomToast.showToastWithDuration(this, "未拥有相应权限！", 1, "red");
                        return;
                    }
                }
            } else {
                CustomToast.showToastWithDuration(this, "未拥有相应权限！", 1, "red");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a notification delivered through onNewIntent is handled here as
        // well as one from the first launch.
        handlePushIntent();
        //加载个人信息
        if (MyApplication.userInfo != null) {
            // Reloads the logged-in user's info by id; the result comes back through
            // onUserInfoLoaded.
            presenter.loadUserInfo(String.valueOf(MyApplication.userInfo.getDatas().getUserId()));
        }
    }

     @Override
     protected void onNewIntent(Intent intent) {
         super.onNewIntent(intent);
         // setIntent makes getIntent return the new intent, so handlePushIntent in the next
         // onResume reads the new push extras and not the stale ones.
         setIntent(intent);
     }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("CheckResult")
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void downloadApk(String apkUrl, String versionName,ProgressBar progressBar ,TextView tv_speed) {
        CustomToast.showToastWithDuration(this, "正在下载...！", 1, "blue");
        DownloadHelper helper = new DownloadHelper(MainActivity.this,progressBar,tv_speed);

        helper.download(apkUrl, "zjty_datav" + "-" + versionName);

    }
}
