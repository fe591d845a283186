/*
 * Handles a code-400 reply by clearing cached data and the stored user, then sending the user back
 * to login. Request 1012 opens the login screen at once; other requests first show a confirm
 * dialog whose button opens it. ApiObserver and CallbackObserver inherit this behavior.
 */
package com.prinelia.df.datav.net.observer;

import android.text.TextUtils;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.util.ActivityStackManager;
import com.prinelia.df.datav.model.util.CacheCleaner;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.customview.CommonDialog;

public class LoginConflictHandler {
    /**
     * 处理用户登录冲突（跳转到登录页面或显示冲突提示）
     */

    private void showConflictDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setTitle("提示");
        builder.setMessage("您的账号在其他设备上登录。如果这不是您的操作，请尽快登录账号修改登录密码。");
        builder.setPositiveButton("确认");
        builder.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm(String s) {
                // Uses the activity on top at the moment of confirming, which may differ from the
                // one that showed the dialog.
                LoginActivity.startFromLogout(ActivityStackManager.getInstance().getTopActivity());
            }

            @Override
            public void onCancel() {
            }
        });
        // The dialog is attached to the fragment manager of the current top activity, with no tag.
        builder.build().show(ActivityStackManager.getInstance().getTopActivity().getSupportFragmentManager(), null);
    }

    /**
     * 检查用户信息并处理登录错误
     */
    public void handleLoginError(int requestCode) {
        UserInfoBean userInfo = MyApplication.userInfo;
        // Runs only while user info with datas is loaded; otherwise a 400 reply has no side effect
        // here.
        if (userInfo != null && userInfo.getDatas() != null &&
                !TextUtils.isEmpty("" + MyApplication.userInfo.getDatas().getUserId())) {
            // Cache and user info are cleared before any navigation, so they are gone before
            // either screen opens.
            CacheCleaner cacheCleaner = new CacheCleaner(MyApplication.baseContext);
            cacheCleaner.clearCache();
            MyApplication.clearUserInfo();

            if (requestCode != 1012) {
                showConflictDialog();
            } else {
                LoginActivity.start2(ActivityStackManager.getInstance().getTopActivity());
            }
        }
    }
}
