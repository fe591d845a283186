/*
 * Base screen for activities. onCreate sets the layout from getLayoutId, binds views and registers
 * the activity with the shared activity stack and the event bus, and onDestroy undoes the stack
 * and event-bus registrations. Push payloads posted on the event bus reach pushEventBus on the
 * main thread, and only while this activity is resumed are they shown as a top banner whose tap
 * opens a screen chosen by the payload type. It also keeps at most one progress dialog, re-applies
 * status-bar styling on every resume, and offers navigation shortcuts and permission-denial
 * messages.
 */
package com.prinelia.df.datav.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.view.MessageCallback;
import com.prinelia.df.datav.model.entity.ExtrasBean;
import com.prinelia.df.datav.model.util.ActivityStackManager;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.WeChatShareHelper;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderDetailActivity;
import com.prinelia.df.datav.ui.activity.OrderListActivity;
import com.prinelia.df.datav.ui.activity.Status5InfoActivity;
import com.prinelia.df.datav.ui.activity.WayBIllUpActivity;
import com.sun.easysnackbar.BaseTransientBar;
import com.sun.easysnackbar.EasySnackBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.core.output.Logger2;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions marks the class for the permissions library's annotation processing, which
 * ties the OnPermissionDenied and OnNeverAskAgain methods below to the camera and storage
 * permissions they list.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
@RuntimePermissions
public class BaseActivity extends FragmentActivity implements MessageCallback {
    /**
     * True only between onResume and onPause; pushEventBus reads it so a paused activity still on
     * the stack shows no banner.
     */
    private boolean resumed = false;
    //immersionBar 实例
    protected ImmersionBar immersionBar;
    /**
     * Holds the single progress dialog; showProgressDialog replaces any current one, and the field
     * is set back to null when a showing dialog is dismissed.
     */
    private Dialog progressDialog;

    /**
     * Hides the soft keyboard for the window holding v, using that view's window token; a missing
     * input manager is silently skipped.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void showMessage(String message) {
        // Implements MessageCallback so presenters can report text; it is shown through
        // CustomToast with the "red" style argument.
        CustomToast.showToastWithDuration(BaseActivity.this, message, 1, "red");
    }

    public void closeActivity() {
        finish();
    }

    public void dismissProgressDialog() {
        // Nothing is dismissed while the activity is finishing; onDestroy dismisses a
        // still-showing dialog itself.
        if (BaseActivity.this.isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Cleared so the next showProgressDialog builds a fresh dialog instead of reusing this
            // one.
            progressDialog = null;
        }
    }

    /**
     * 初始化沉浸式
     * 供子类调用
     */
    protected void initImmersionBar() {
        // Requires immersionBar to have been created in onCreate. rl_toolbar is tried first, then
        // cl_toolbar; with either, setTitleBar pads that view under a transparent status bar, and
        // with neither the page gets a white status bar with dark icons and fits system windows
        // instead.
        View topView = findViewById(R.id.rl_toolbar);
        if (topView == null) {
            topView = findViewById(R.id.cl_toolbar);
            if (topView == null) {
                immersionBar.statusBarColor(R.color.white);
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
            } else {
                ImmersionBar.setTitleBar(this, topView);
                immersionBar.transparentStatusBar();
                immersionBar.init();
            }
        } else {
            ImmersionBar.setTitleBar(this, topView);
            immersionBar.transparentStatusBar();
            immersionBar.init();
        }
    }

    public void showToast(String msg) {
        // Only writes the text to Logger2; nothing is shown on screen, unlike showMessage and
        // showCenterToast.
        Logger2.print(msg);
    }

    /**
     * Subclasses override this with their layout resource; onCreate calls it twice, once for
     * setContentView and once to decide on ButterKnife binding, so an override should return the
     * same value each time.
     */
    public int getLayoutId() {
        return -1;
    }

    public void openActivity(Class<?> toActivity) {
        Intent intent = new Intent(this, toActivity);
        startActivity(intent);
    }

    /**
     * The bundle's entries are copied into the new intent with putExtras before the start.
     */
    public void openActivityWithExtras(Class<?> toActivity, Bundle extras) {
        Intent intent = new Intent(this, toActivity);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Starts the target before finishing; finish only schedules this activity's destruction, so
     * the launch is not lost.
     */
    public void openActivityAndFinish(Class<?> toActivity) {
        openActivity(toActivity);
        closeActivity();
    }

    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        closeActivity();
    }

    /**
     * The banner attaches to the content view of the top activity in ActivityStackManager, which
     * is not necessarily this one, while taps launch screens from this activity. The type code
     * picks the icon: 10 and 100 share one, 40 and 120 share another, 20 and 30 each have their
     * own, and any other non-null code gets the overtime icon; a null type keeps the layout's
     * default icon.
     */
    public void showPushNotification(final ExtrasBean bean) {
        View view = ActivityStackManager.getInstance().getTopActivity().getWindow().findViewById(android.R.id.content);
        final View topSnackbar = EasySnackBar.convertToContentView(view, R.layout.sanckbar_top);
        TextView tv_content = (TextView) topSnackbar.findViewById(R.id.sanckbar_top_tv_content);
        TextView tv_tittle = (TextView) topSnackbar.findViewById(R.id.sanckbar_top_tv_tittle);
        ImageView iv_radius = (ImageView) topSnackbar.findViewById(R.id.sanckbar_top_radius);

        String type = bean.getType();
        String tittle = bean.getTittle();
        String message = bean.getMessage();
        final String shipId = bean.getShipId();
        final String takeId = bean.getTakeId();
        if (type != null) {
            switch (type) {
                case "10":
                case "100":
                    iv_radius.setImageResource(R.mipmap.message_jiedan_icon);
                    break;
                case "20":
                    iv_radius.setImageResource(R.mipmap.message_queren_icon);
                    break;
                case "30":
                    iv_radius.setImageResource(R.mipmap.message_guoqi_icon);
                    break;
                case "40":
                    iv_radius.setImageResource(R.mipmap.message_wancheng_icon);
                    break;
                case "120":
                    iv_radius.setImageResource(R.mipmap.message_wancheng_icon);
                    break;
                default:
                    iv_radius.setImageResource(R.mipmap.message_jiedan_icon_overtime);
                    break;
            }
        }
        // Title and message are set even when null, which leaves the text views empty.
        tv_tittle.setText(tittle);
        tv_content.setText(message);
        /**
         * 弹出通知后点击事件处理
         */
        topSnackbar.setOnClickListener(v -> {
            String t = type;
            if (t == null) {
                return;
            }
            switch (t) {
                case "10":
                    Intent myIntent = new Intent(BaseActivity.this, MyShipDetailActivity.class);
                    myIntent.putExtra("id", shipId);
                    myIntent.putExtra("getType", "my");
                    myIntent.putExtra("type", 1);
                    BaseActivity.this.startActivity(myIntent);
                    break;
                case "20":
                    WayBIllUpActivity.start(BaseActivity.this, takeId);
                    break;
                case "100":
                    OrderDetailActivity.start(BaseActivity.this, takeId);
                    break;
                case "40":
                    Intent intent = new Intent(BaseActivity.this, OrderListActivity.class);
                    intent.putExtra("goodsId", bean.getOrderId());
                    intent.putExtra("isAssign", bean.getIsAssign());
                    BaseActivity.this.startActivity(intent);
                    break;
                case "120":
                    Status5InfoActivity.startWithOrder(BaseActivity.this, "已完成", takeId);
                    break;
                default:
                    break;
            }
        });
        // The duration given to make is replaced by setDuration(5000), so the banner stays up for
        // five seconds; the cast is needed because show is called on EasySnackBar.
        BaseTransientBar easysnackbar = EasySnackBar.make(view, topSnackbar, -1, true);
        easysnackbar.setDuration(5000);
        ((EasySnackBar) easysnackbar).show();
    }

    /**
     * 修改TabLayout的按钮字体样式，加粗和普通两种样式
     *
     * @param context
     * @param tabLayout
     */
    public void styleTabLayout(final Context context, TabLayout tabLayout) {
        // Only tabs that change selection get restyled, so each tab keeps its default look until
        // its first switch. A tab without a custom view gets tab_layout_text on that first change,
        // and the layout must contain a TextView with id android.R.id.text1, or the cast result is
        // null and setTextAppearance fails. Reselecting a tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(context, R.style.TabLayoutSelectTextSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(context, R.style.TabLayoutUnSelectTextSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showProgressDialogWithResId(int resId) {
        // The resource id is resolved to its string, and dialogs opened this way are always
        // cancelable.
        this.showProgressDialog(this.getResources().getString(resId), true);
    }

    public void showProgressDialog(String tips, boolean canCancel) {
        // Any showing dialog is dismissed first so only one exists, and nothing new is built once
        // the activity is finishing.
        dismissProgressDialog();
        if (BaseActivity.this.isFinishing()) {
            return;
        }
        progressDialog = new Dialog(this, R.style.loadingDialog);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(canCancel);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_progress, null, false);

        // Null or empty tips keep the default text from dialog_progress.
        if (!TextUtils.isEmpty(tips)) {
            TextView textView = v.findViewById(R.id.txtTips);
            textView.setText(tips);
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            // A transparent window background leaves only the inflated progress view visible over
            // the loadingDialog style.
            progressDialog.getWindow().setBackgroundDrawable(getDrawable(android.R.color.transparent));
            progressDialog.getWindow().setContentView(v);
            progressDialog.show();
        }
    }

    public void showCenterToast(String text) {
        // Unlike showMessage, this is a plain short Toast moved to the centre of the screen.
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 是否启用沉浸式,默认启用 在具体页面重写该方法 实现关闭沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind runs below, and immersionBar must
        // exist before onResume calls initImmersionBar.
        setContentView(this.getLayoutId());
        //创建ImmersionBar实例
        immersionBar = ImmersionBar.with(this);
        ActivityStackManager.getInstance().setContext(this);
        // Each created activity joins the shared stack, which showPushNotification later reads to
        // find the top activity.
        ActivityStackManager.getInstance().addActivity(this);
        // Registration needs a Subscribe method on this class, which pushEventBus provides;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // A non-positive layout id skips ButterKnife binding.
        if (this.getLayoutId() > 0) {
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Styling is re-applied on every resume, not only once, and subclasses can turn it off by
        // overriding isImmersionBarEnabled.
        if (isImmersionBarEnabled()) {
            if (immersionBar != null) {
                initImmersionBar();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so events posted while paused are dropped rather than shown later.
        resumed = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the stack and clears the shared context, then unregisters
        // from the event bus so no further events reach it. It also clears the current custom
        // toast, releases the share helper obtained for this context, and dismisses a dialog that
        // is still showing.
        ActivityStackManager.getInstance().removeActivity(this);
        ActivityStackManager.getInstance().clearContext();
        EventBus.getDefault().unregister(this);
        CustomToast.clearCurrent();
        WeChatShareHelper.getInstance(this).release();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushEventBus(ExtrasBean bean) {
        if (resumed) {
            showPushNotification(bean);
        }
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionDenied() {
        // Shown when the user refuses camera or storage permission.
        showMessage("拒绝权限");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionNeverAskAgain() {
        // Shown when the user refuses with the never-ask-again choice.
        showMessage("拒绝权限，并且设置不再询问！");
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After super, the request code and grant results are forwarded to
        // PermissionResultHandler; the permissions array itself is not passed on.
        PermissionResultHandler.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
