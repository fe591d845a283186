/*
 * Runs the shipper's main screen, where four bottom tabs switch among four fragments held in the
 * container fl_main. Each fragment is added once, then hidden and shown rather than recreated,
 * with currentFragment and fragmentMap tracking what is on screen. On create, initView reuses any
 * fragments the FragmentManager kept under their tags, selects the home tab and asks the presenter
 * for the remote version. The answer arrives in onVersionLoaded, which may open an update dialog
 * whose update button leads, through the storage-permission helper, to downloadApk. The order and
 * waybill tabs need a logged-in user, and MessageEvent codes can jump to the waybill tab or
 * refresh a list.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter3;
import com.prinelia.df.datav.mvp.view.LedgerCallback;
import com.prinelia.df.datav.databinding.ActivityShipperMainBinding;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.MessageEvent;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.model.util.StringUtils;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.model.util.DownloadHelper;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.customview.UpdateProgressDialog;
import com.prinelia.df.datav.ui.fragment.shipper.ShipperHomeFragment;
import com.prinelia.df.datav.ui.fragment.shipper.ShipperMineFragment;
import com.prinelia.df.datav.ui.fragment.shipper.ShipperOrderListFragment;
import com.prinelia.df.datav.ui.fragment.shipper.ShipperWayBillListFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ShipperMainActivity extends BaseActivity implements View.OnClickListener, LedgerCallback {
    /**
     * Inflated in onCreate before initView runs; every tab icon and label update goes through it.
     */
    private ActivityShipperMainBinding binding;

    /**
     * These four fields hold either the fragment restored under its tag or a new instance, and
     * onEvent calls methods on them directly.
     */
    private ShipperHomeFragment homeFragment;
    private ShipperOrderListFragment orderListFragment;
    private ShipperWayBillListFragment wayBillListFragment;
    private ShipperMineFragment mineFragment;

    /**
     * The fragment currently visible in fl_main, or null before the first switch; showFragment
     * compares against it to skip switching to the same tab.
     */
    private Fragment currentFragment;
    /**
     * The tags are also the FragmentManager tags that initView looks up after recreation, so they
     * must match those used in showFragment's add.
     */
    private String homeTag = "mainbar.home";
    private String orderTag = "mainbar.order";
    private String wayBillTag = "mainbar.waybill";
    private String mineTag = "mainbar.mine";
    /**
     * Maps a tag to a fragment already placed in the container; a missing key tells switchTab that
     * the fragment still has to be added.
     */
    private Map<String, Fragment> fragmentMap = new HashMap<>();
    HomeFragmentPresenter3 presenter;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 means the first
     * press always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Reads the installed version code, using the long form on API 28 and later and the int field
     * before that; returns -1 if the package lookup fails.
     */
    public static long getVersionCode(Context ctx) {
        long versionCode = 0L;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * Sets all four icons to their unselected images and all labels to #010101, so that the caller
     * can then highlight exactly one tab.
     */
    private void resetTabColors() {
        Glide.with(this).load(R.mipmap.ic_shipper_home_n).into(binding.homeIcon);
        Glide.with(this).load(R.mipmap.ic_shipper_order_n).into(binding.orderIcon);
        Glide.with(this).load(R.mipmap.ic_shipper_way_bill_n).into(binding.wayBillIcon);
        Glide.with(this).load(R.mipmap.ic_shipper_mine_n).into(binding.mineIcon);

        binding.homeText.setTextColor(android.graphics.Color.parseColor("#010101"));
        binding.orderText.setTextColor(android.graphics.Color.parseColor("#010101"));
        binding.wayBillText.setTextColor(android.graphics.Color.parseColor("#010101"));
        binding.mineText.setTextColor(android.graphics.Color.parseColor("#010101"));
    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager re-attaches fragments under their tags; reusing
        // them keeps the fields pointing at the attached fragments, and instanceof is also false
        // for null, which yields a new instance.
        Fragment restored = fm.findFragmentByTag(homeTag);
        homeFragment = restored instanceof ShipperHomeFragment ? (ShipperHomeFragment) restored : new ShipperHomeFragment();
        restored = fm.findFragmentByTag(orderTag);
        orderListFragment = restored instanceof ShipperOrderListFragment ? (ShipperOrderListFragment) restored : new ShipperOrderListFragment();
        restored = fm.findFragmentByTag(wayBillTag);
        wayBillListFragment = restored instanceof ShipperWayBillListFragment ? (ShipperWayBillListFragment) restored : new ShipperWayBillListFragment();
        restored = fm.findFragmentByTag(mineTag);
        mineFragment = restored instanceof ShipperMineFragment ? (ShipperMineFragment) restored : new ShipperMineFragment();
        // Restored fragments go into fragmentMap so switchTab shows them instead of adding them
        // again, and are hidden so they do not overlap before one is chosen.
        FragmentTransaction restoreTransaction = fm.beginTransaction();
        for (String restoredTag : new String[]{homeTag, orderTag, wayBillTag, mineTag}) {
            Fragment f = fm.findFragmentByTag(restoredTag);
            if (f != null) {
                fragmentMap.put(restoredTag, f);
                restoreTransaction.hide(f);
            }
        }
        restoreTransaction.commitAllowingStateLoss();
        // Applies the hides now, so the switch that follows works on the updated fragment state.
        fm.executePendingTransactions();

        // Always starts on the home tab, even if another tab was visible before recreation.
        switchTab(R.id.ll_home);

        binding.homeLayout.setOnClickListener(this);
        binding.orderLayout.setOnClickListener(this);
        binding.wayBillLayout.setOnClickListener(this);
        binding.mineLayout.setOnClickListener(this);

        // The activity serves as both context and callback, so loadVersion's result comes back
        // through onVersionLoaded.
        presenter = new HomeFragmentPresenter3(this, this);
        presenter.loadVersion(StringUtils.getVersionName(this));
    }

    /**
     * Maps a tab id to its tag and fragment. On the first visit it takes the field instance,
     * caches it and sets isReplace so the fragment is added; later visits clear isReplace so it is
     * only shown. An unknown id leaves fragment null, and showFragment then does nothing.
     */
    private void switchTab(@IdRes int id) {
        Fragment fragment = null;
        String tag = "";
        //首次放入缓存的Fragment需要添加到容器
        boolean isReplace = true;
        switch (id) {
            case R.id.ll_home:
                tag = homeTag;
                fragment = fragmentMap.get(homeTag);
                if (fragment == null) {
                    fragment = homeFragment;
                    fragmentMap.put(homeTag, fragment);
                } else {
                    isReplace = false;
                }
                break;
            case R.id.ll_order:
                tag = orderTag;
                fragment = fragmentMap.get(orderTag);
                if (fragment == null) {
                    fragment = orderListFragment;
                    fragmentMap.put(orderTag, fragment);
                } else {
                    isReplace = false;
                }
                break;
            case R.id.ll_way_bill:
                tag = wayBillTag;
                fragment = fragmentMap.get(wayBillTag);
                if (fragment == null) {
                    fragment = wayBillListFragment;
                    fragmentMap.put(wayBillTag, fragment);
                } else {
                    isReplace = false;
                }
                break;
            case R.id.ll_mine:
                tag = mineTag;
                fragment = fragmentMap.get(mineTag);
                if (fragment == null) {
                    fragment = mineFragment;
                    fragmentMap.put(mineTag, fragment);
                } else {
                    isReplace = false;
                }
                break;
            default:
                isReplace = false;
                break;
        }
        showFragment(currentFragment, fragment, tag, isReplace);
    }

    /**
     * Hides the current fragment, then either shows the target or adds it. Example: first tap on
     * order, with home visible, has no map entry, so isReplace is true and order is added; a later
     * tap finds it added, tagged and isReplace false, so it is shown.
     */
    private void showFragment(Fragment curFragment, Fragment fragment, String tag, boolean isReplace) {
        if (fragment == null) {
            return;
        }
        if (curFragment != fragment) {
            currentFragment = fragment;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (fragment.isAdded() && (supportFragmentManager.findFragmentByTag(tag) != null) && !isReplace) {
                if (curFragment != null) {
                    transaction.hide(curFragment);
                }
                transaction.show(fragment);
            } else {
                if (curFragment != null) {
                    transaction.hide(curFragment);
                }
                transaction.add(R.id.fl_main, fragment, tag);
            }
            // commitAllowingStateLoss lets the switch go through even after state is saved, for
            // example when an event arrives in the background. executePendingTransactions applies
            // it at once, so the fragment is attached before the caller goes on.
            transaction.commitAllowingStateLoss();
            supportFragmentManager.executePendingTransactions();
        }

    }

    @Override
    public void onVersionLoaded(VersionBean versionBean) {
        //判断是否需要更新
        long currentVersionCode = ShipperMainActivity.getVersionCode(this);
        // The version goes through String.valueOf and parseLong, so any numeric type works; a
        // non-numeric value throws NumberFormatException.
        long remoteVersion = Long.parseLong(String.valueOf(versionBean.getDatas().getVersion()));
        //服务器版本高于当前版本时置位
        if (remoteVersion > currentVersionCode) {
            // loginFlag depends only on the installed version code, not on the stored one read
            // below.
            MyApplication.loginFlag = true;
        } else {
            MyApplication.loginFlag = false;
        }
        //读取本地保存的版本号
        SharedPreferences sp = getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // -1 when no "version" entry has been saved.
        long localVersion = sp.getLong("version", -1);
        //取本地保存的版本号与当前版本号中较大者来作比较
        currentVersionCode = localVersion > currentVersionCode ? localVersion : currentVersionCode;
        //如果版本号大于当前程序的版本号，就进行新版本弹窗
        if ((currentVersionCode != -1) && (Long.parseLong(String.valueOf(versionBean.getDatas().getVersion())) > currentVersionCode)) {
            // The two boolean arguments are always opposite: isForce 1 gives false then true, and
            // any other value gives true then false.
            UpdateProgressDialog dialog = new UpdateProgressDialog(this,
                    (versionBean.getDatas().getIsForce() == 1) ? false : true,
                    versionBean.getDatas().getVersionDescription(),
                    (versionBean.getDatas().getIsForce() == 1) ? true : false);
            dialog.setOnUpdateClickListener(new UpdateProgressDialog.OnUpdateClickListener() {
                @Override
                public void onUpdateClick(UpdateProgressDialog updateProgressDialog, View view, ProgressBar pb_progress, TextView tv_progress) {
                    // Only the tv_update view starts the download; other clicks reported by the
                    // dialog do nothing here.
                    if (view.getId() == R.id.tv_update) {
                        // The progress bar and text from the dialog are passed along, so the
                        // download reports into the open dialog.
                        ShipperStoragePermissions.uploadWithPermission(ShipperMainActivity.this, versionBean.getDatas().getApkUrl(), versionBean.getDatas().getVersion() + "", pb_progress, tv_progress);
                    }
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * These LedgerCallback methods are empty; the activity acts only on onVersionLoaded.
     */
    @Override
    public void onPageLoading() {

    }

    @Override
    public void onCountLoaded(String type, int count) {

    }

    @Override
    public void onLedgerLoaded(LedgerBean ledgerBean) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {

    }

    @Override
    public void onPasswordError(String str) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onCodeSent(String verifyCode) {

    }

    @Override
    public void onSaveError(String message) {

    }

    /**
     * Home and mine always switch. Order and waybill open LoginActivity without switching when
     * userInfo is null; otherwise LoginChecker decides, and only onSuccess highlights the tab and
     * switches, while onFailure leaves the current tab. Highlighting happens just before
     * switchTab, so icon and fragment change together.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                resetTabColors();
                Glide.with(this).load(R.mipmap.ic_shipper_home_s).into(binding.homeIcon);
                binding.homeText.setTextColor(android.graphics.Color.parseColor("#ff63bafd"));

                switchTab(v.getId());
                break;
            case R.id.ll_order:
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(ShipperMainActivity.this, LoginActivity.class));
                } else {
                    LoginChecker.check(this, new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            resetTabColors();
                            Glide.with(ShipperMainActivity.this).load(R.mipmap.ic_shipper_order_s).into(binding.orderIcon);
                            binding.orderText.setTextColor(android.graphics.Color.parseColor("#ff63bafd"));
                            switchTab(v.getId());
                        }

                        @Override
                        public void onFailure() {

                        }
                    });

                }
                break;
            case R.id.ll_way_bill:
                if (MyApplication.userInfo == null) {
                    startActivity(new Intent(ShipperMainActivity.this, LoginActivity.class));
                } else {
                    LoginChecker.check(this, new LoginChecker.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            resetTabColors();
                            Glide.with(ShipperMainActivity.this).load(R.mipmap.ic_shipper_way_bill_s).into(binding.wayBillIcon);
                            binding.wayBillText.setTextColor(android.graphics.Color.parseColor("#ff63bafd"));
                            switchTab(v.getId());
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
                break;
            case R.id.ll_mine:
                resetTabColors();
                Glide.with(this).load(R.mipmap.ic_shipper_mine_s).into(binding.mineIcon);
                binding.mineText.setTextColor(android.graphics.Color.parseColor("#ff63bafd"));

                switchTab(v.getId());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipper_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initView reads its views, and the content view is set from
        // its root so those views are the ones on screen.
        binding = ActivityShipperMainBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reacts to MessageEvent codes. 10013 reloads the waybill list and 10014 refreshes orders.
     * 10011 and 10012 both jump to the waybill tab without the login check and pass the message as
     * an order number, with 0 and 1 as the first argument to applyScreenDataDelayed.
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 10013:
                wayBillListFragment.loadData();
                break;
            case 10011:
                resetTabColors();
                Glide.with(this).load(R.mipmap.yunjia_sel).into(binding.wayBillIcon);
                binding.wayBillText.setTextColor(android.graphics.Color.parseColor("#ff63bafd"));
                // Switching first makes sure the waybill fragment is attached before the filter is
                // applied to it.
                switchTab(R.id.ll_way_bill);
                ScreenDataBean bean = new ScreenDataBean();
                bean.setOrderNo(messageEvent.getMessage());
                wayBillListFragment.applyScreenDataDelayed(0, bean);
                break;
            case 10012:
                resetTabColors();
                Glide.with(this).load(R.mipmap.yunjia_sel).into(binding.wayBillIcon);
                binding.wayBillText.setTextColor(android.graphics.Color.parseColor("#ff63bafd"));
                switchTab(R.id.ll_way_bill);
                ScreenDataBean bean2 = new ScreenDataBean();
                bean2.setOrderNo(messageEvent.getMessage());
                wayBillListFragment.applyScreenDataDelayed(1, bean2);
                break;
            case 10014:
                orderListFragment.refreshOrders();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts. Example: a press at 10000 ms with the last at
        // 0 shows the toast and stores 10000; a press at 11500 is within 2000 ms and exits, while
        // one at 13000 shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                CustomToast.showToastWithDuration(this, "再按一次退出程序！", Toast.LENGTH_LONG, "red");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // finish closes the activity and System.exit(0) then ends the whole process.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest intent instead of the one that first
        // launched the activity.
        setIntent(intent);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to ShipperStoragePermissions so a request it made can go on once it is
        // answered.
        ShipperStoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows a toast and starts a DownloadHelper that reports into the dialog's progress views. The
     * file name is built from the version; for example, version 15 gives "zjty_datav-15".
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    @RequiresApi(api = Build.VERSION_CODES.M)
    void downloadApk(String url, String version, final ProgressBar miui_pb, final TextView tv_progress) {
        CustomToast.showToastWithDuration(this, "正在下载...！", Toast.LENGTH_LONG, "blue");
        DownloadHelper downloadHelper = new DownloadHelper(this, miui_pb, tv_progress);
        downloadHelper.download(url, "zjty_datav" + "-" + version);
    }
}
